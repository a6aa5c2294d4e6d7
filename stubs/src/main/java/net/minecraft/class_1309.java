package net.minecraft;

/** Stand-in for Minecraft's LivingEntity; players, the only ones here, hold it all. */
public abstract class class_1309 {
}
