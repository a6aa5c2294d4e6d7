package org.spongepowered.asm.mixin;

/** Stand-in for Mixin's @Final: a shadowed field that is final in the target. */
public @interface Final {
}
