/*
 * Task continuation that hands the held CountDownLatch and the finished Task to Utils.a, then
 * yields null as the continuation's result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;

public final class LatchCountDownContinuation implements Continuation {
    public final CountDownLatch latch;

    public LatchCountDownContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object then(Task task) {
        Utils.a(this.latch, task);
        return null;
    }
}
