/*
 * Ties a Runnable to the handler of a coroutine HandlerContext. Disposing the handle removes every
 * pending post of that exact Runnable from the handler's queue, while a callback that already ran
 * is unaffected.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerCallbackHandle implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable callback;

    @Override
    public final void dispose() {
        HandlerContext handlerContext = this.handlerContext;
        Runnable callback = this.callback;
        handlerContext.handler.removeCallbacks(callback);
    }

    public HandlerCallbackHandle(HandlerContext handlerContext, Runnable runnable) {
        this.handlerContext = handlerContext;
        this.callback = runnable;
    }
}
