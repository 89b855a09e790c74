/*
 * Keeps the storage base Uri in a mutable static field that callers may reassign.
 */
package storage;

import android.net.Uri;

public final class StorageEndpoints {
    /** The storage service's public v0 API. */
    public static Uri defaultBaseUri = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
