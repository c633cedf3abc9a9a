/*
 * Wraps a BiConsumer and forwards each accept call with its two arguments reversed, so accept(a,
 * b) invokes accept(b, a).
 */
package unnamed;

import java.util.function.BiConsumer;

public final class SwappedBiConsumer implements BiConsumer {
    public final BiConsumer consumer;

    public SwappedBiConsumer(BiConsumer biConsumer) {
        this.consumer = biConsumer;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.consumer.accept(obj2, obj);
    }
}
