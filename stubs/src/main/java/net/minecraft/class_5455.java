package net.minecraft;

/** Stand-in for Minecraft's DynamicRegistryManager; the stand-in game's recipes need none. */
public interface class_5455 {
}
