/*
 * Shared function that casts its argument to Throwable and hands it to SQLiteEventStore.N. Should
 * that call return, throw null raises a NullPointerException, so apply never yields a value.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class ThrowingThrowableFunction implements SQLiteEventStore.Function {
    public static final ThrowingThrowableFunction INSTANCE = new ThrowingThrowableFunction();

    private ThrowingThrowableFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore.N((Throwable) obj);
        throw null;
    }
}
