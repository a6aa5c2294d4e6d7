package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's @At: where in the target method a handler is called, HEAD, TAIL or INVOKE of the target method. */
public @interface At {
    String value();

    String target() default "";
}
