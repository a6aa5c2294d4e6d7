package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's @Mixin: the class that a mixin is applied to. */
public @interface Mixin {
    Class<?> value();
}
