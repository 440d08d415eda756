/*
 * Sets a shared flag when a row's first column equals BUILD_OVERLAYS; a caller passes one consumer
 * to forEach and reads the flag afterwards. A parse failure is reported through Checks.fail.
 */
package app.dispatch;

import android.database.Cursor;

import base.Checks;

import util.Consumer;

public final class MigrationRowConsumer implements Consumer {
    /**
     * A one-element array shared with the caller, so the result outlives the callback.
     */
    public final Boolean[] found;

    public MigrationRowConsumer(Boolean[] found) {
        this.found = found;
    }

    @Override // util.Consumer
    public final void accept(Object obj) {
        Boolean[] found = this.found;
        Cursor cursor = (Cursor) obj;
        try {
            if ("BUILD_OVERLAYS".equals(cursor.getString(0))) {
                found[0] = Boolean.TRUE;
            }
        } catch (IllegalArgumentException e) {
            Checks.fail("SQLitePersistence.DataMigration failed to parse: %s", e);
            throw null;
        }
    }
}
