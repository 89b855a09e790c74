/*
 * Declares a function that turns the cursor's current row into an untyped value.
 */
package async;

import android.database.Cursor;

public interface RowMapper {
    Object apply(Cursor row);
}
