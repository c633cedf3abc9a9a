/*
 * Shared, stateless TransportScheduleCallback whose onSchedule ignores the outcome, including any
 * exception passed in; the private constructor keeps INSTANCE the only object.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;

public final class NoOpScheduleCallback implements TransportScheduleCallback {
    public static final NoOpScheduleCallback INSTANCE = new NoOpScheduleCallback();

    private NoOpScheduleCallback() {
    }

    @Override
    public final void onSchedule(Exception exc) {
    }
}
