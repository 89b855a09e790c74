package eax;

/** An AES-EAX key that passed its builder's checks. */
public class EaxKey {
}
