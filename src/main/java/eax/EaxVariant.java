/*
 * Lists the EAX variants; unlike CmacVariant, there is no LEGACY.
 */
package eax;

public enum EaxVariant {
    NO_PREFIX, CRUNCHY, TINK
}
