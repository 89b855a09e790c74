/*
 * Declares the handler that receives each call and answers it through the given reply.
 */
package channel;

public interface CallHandler {
    void onMethodCall(Call call, Reply reply);
}
