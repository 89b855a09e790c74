/*
 * Binds positional arguments onto the compiled query when a cursor is created, choosing the bind
 * method from each argument's runtime type, and then wraps the query in a plain SQLiteCursor. The
 * argument count must match the query's placeholders, and the args array is read on every cursor
 * made by this factory.
 */
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

/** Binds each argument to the query by its type, then gives the cursor. */
public class BindArgsCursorFactory implements SQLiteDatabase.CursorFactory {
    private final Object[] args;
    public final int kind;

    public BindArgsCursorFactory(Object[] args, int kind) {
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // SQLite numbers its parameters from 1, so args[0] fills the first placeholder through
        // index i + 1.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            // A null argument binds SQL NULL instead of being rejected.
            if (arg == null) {
                query.bindNull(i + 1);
            } else if (arg instanceof String) {
                query.bindString(i + 1, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long) {
                query.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Number) {
                query.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof byte[]) {
                query.bindBlob(i + 1, (byte[]) arg);
            } else {
                // Any other type, such as Boolean, stops cursor creation with
                // IllegalArgumentException, naming the value and its class.
                throw new IllegalArgumentException("Unknown argument " + arg + " of " + arg.getClass());
            }
        }
        return new SQLiteCursor(driver, editTable, query);
    }
}
