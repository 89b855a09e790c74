/*
 * Executes tasks on the main thread by posting each one to a Handler bound to the main looper.
 */
package engine;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Switches work to the main thread: each task is posted to the main looper. */
public class SwitchHandler implements Executor {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SwitchHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        // post always queues the task, so even a call made on the main thread runs the task later,
        // not inline.
        handler.post(task);
    }
}
