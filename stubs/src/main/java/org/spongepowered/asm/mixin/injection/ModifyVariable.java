package org.spongepowered.asm.mixin.injection;

/** Stand-in for Mixin's @ModifyVariable: a handler whose result replaces a local variable at a point of a method. */
public @interface ModifyVariable {
    String method();

    At at();

    int ordinal() default -1;
}
