/*
 * When the observed Task completes, whether it succeeds or not, cancels the held scheduled future;
 * cancel(false) lets a run already in progress finish without interrupting it.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class FutureCancelListener implements OnCompleteListener {
    public final ScheduledFuture future;

    @Override
    public final void onComplete(Task task) {
        this.future.cancel(false);
    }

    public FutureCancelListener(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }
}
