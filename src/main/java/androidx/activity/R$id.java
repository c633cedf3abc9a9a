/*
 * Holds a single static integer identifier constant for this package.
 */
package androidx.activity;

public final class R$id {
    /**
     * As a compile-time constant, its value is inlined wherever referenced.
     */
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362819;
}
