package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's @Unique: a member that the mixin adds to its target. */
public @interface Unique {
}
