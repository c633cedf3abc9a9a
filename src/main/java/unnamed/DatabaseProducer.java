/*
 * Adapts a stored SQLiteDatabase to the event store's Producer interface: produce passes the
 * database to SQLiteEventStore.K and always returns null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class DatabaseProducer implements SQLiteEventStore.Producer {
    public final SQLiteDatabase database;

    public DatabaseProducer(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    @Override
    public final Object produce() {
        SQLiteEventStore.K(this.database);
        return null;
    }
}
