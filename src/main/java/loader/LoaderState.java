/*
 * Holds a loader's mutable initialized flag, its FlutterJNI instance and its executor service.
 */
package loader;

import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;

public class LoaderState {
    public boolean initialized;
    public FlutterJNI flutterJni;
    public ExecutorService executorService;
}
