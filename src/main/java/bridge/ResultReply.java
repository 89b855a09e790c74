/*
 * Turns the channel's reply callbacks into a CompletableFuture, so a caller can block on the
 * outcome or compose it.
 */
package bridge;

import channel.Reply;
import java.util.concurrent.CompletableFuture;

/**
 * The concrete reply: completes with the outcome, so whoever waits on get() receives it. An error
 * fails with an exception whose message is the error code and, when given, the message.
 */
public class ResultReply extends CompletableFuture<Object> implements Reply {
    @Override
    public void success(Object result) {
        // Only the first completion counts; a later success or error on the same future has no
        // effect.
        complete(result);
    }

    @Override
    public void error(String errorCode, Object errorMessage, Object errorDetails) {
        // errorDetails is dropped: code E with message m gives the message E: m, and a null
        // message leaves only E.
        completeExceptionally(new IllegalStateException(errorMessage == null ? errorCode : errorCode + ": " + errorMessage));
    }

    @Override
    public void notImplemented() {
        completeExceptionally(new UnsupportedOperationException("notImplemented"));
    }
}
