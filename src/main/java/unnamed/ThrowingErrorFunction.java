/*
 * Single-instance function that casts its argument to Throwable and passes it to
 * SQLiteEventStore.M; if that call returns, throw null raises a NullPointerException, so apply
 * never returns.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ThrowingErrorFunction implements SQLiteEventStore.Function {
    public static final ThrowingErrorFunction INSTANCE = new ThrowingErrorFunction();

    private ThrowingErrorFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore.M((Throwable) obj);
        throw null;
    }
}
