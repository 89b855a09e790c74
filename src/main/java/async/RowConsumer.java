/*
 * Declares a callback that receives a database cursor positioned on a row.
 */
package async;

import android.database.Cursor;

public interface RowConsumer {
    void accept(Cursor row);
}
