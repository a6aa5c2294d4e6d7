package org.spongepowered.asm.mixin.injection.callback;

/** Stand-in for Mixin's CallbackInfoReturnable: a CallbackInfo whose handler may set the value that the method returns. */
public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable(boolean cancellable) {
        super(cancellable);
    }

    public void setReturnValue(R returnValue) {
        cancel();
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }
}
