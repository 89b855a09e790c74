/*
 * Declares the three outcomes that a call handler reports; ResultReply turns them into a completed
 * future.
 */
package channel;

/** The answer to a method-channel call: exactly one of these is called once. */
public interface Reply {
    void success(Object result);

    void error(String errorCode, Object errorMessage, Object errorDetails);

    void notImplemented();
}
