package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's @Inject: a handler called at a point of a method, with its arguments and a CallbackInfo. */
public @interface Inject {
    String method();

    At at();

    boolean cancellable() default false;
}
