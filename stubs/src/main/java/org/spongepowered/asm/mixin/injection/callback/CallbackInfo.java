package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's CallbackInfo: handed to an injected handler, which may cancel the rest of the method if it is cancellable. */
public class CallbackInfo {
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        if (!cancellable) throw new IllegalStateException("The injection is not cancellable");
        cancelled = true;
    }
}
