/*
 * A single static helper walks the argument array and binds each element with the SQLiteProgram
 * call for its runtime type.
 */
package app.dispatch;

import android.database.sqlite.SQLiteProgram;

/** Binds query arguments by their type, 1-based as SQLite counts them. */
public final class SqlBinding {
    private SqlBinding() {}

    /**
     * Integer and Long bind as long, and Float and Double as double. Any other type, such as
     * Boolean, throws with its 1-based position, so args[2] reports 3. An empty array binds
     * nothing.
     */
    public static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) program.bindNull(i + 1);
            else if (arg instanceof String) program.bindString(i + 1, (String) arg);
            else if (arg instanceof Integer || arg instanceof Long) program.bindLong(i + 1, ((Number) arg).longValue());
            else if (arg instanceof Double || arg instanceof Float) program.bindDouble(i + 1, ((Number) arg).doubleValue());
            else if (arg instanceof byte[]) program.bindBlob(i + 1, (byte[]) arg);
            else throw new IllegalArgumentException("Unsupported type " + arg.getClass() + " at " + (i + 1));
        }
    }
}
