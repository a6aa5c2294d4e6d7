package net.minecraft;

/** Stand-in for Minecraft's TextRenderer; the stand-in game draws no text. */
public class class_327 {
}
