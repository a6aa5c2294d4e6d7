package org.spongepowered.asm.mixin.injection.invoke.arg;

/** Stand-in for Mixin's Args: the arguments of a call, which a @ModifyArgs handler may read and change. */
public class Args {
    private final Object[] values;

    public Args(Object[] values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        return (T) values[index];
    }

    public <T> void set(int index, T value) {
        values[index] = value;
    }
}
