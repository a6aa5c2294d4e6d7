package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's @Shadow: a member that the target class already has. */
public @interface Shadow {
}
