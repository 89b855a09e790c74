package coroutine;

/** The continuation that a suspended collect or emit resumes later. */
public interface Resumable {
}
