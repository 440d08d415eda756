/*
 * Builds SQLite cursors for a query whose arguments are supplied up front: newCursor binds the
 * stored bindArgs onto the compiled query through SqlBinding, then wraps that query in a standard
 * SQLiteCursor.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final Object[] bindArgs;

    public CursorFactoryAdapter(Object[] bindArgs) {
        this.bindArgs = bindArgs;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        SqlBinding.bind(query, this.bindArgs);
        return new SQLiteCursor(driver, editTable, query);
    }
}
