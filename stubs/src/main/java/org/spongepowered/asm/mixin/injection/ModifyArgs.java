package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's @ModifyArgs: a handler that may change the arguments of a call in a method. */
public @interface ModifyArgs {
    String method();

    At at();
}
