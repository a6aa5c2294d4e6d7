package net.minecraft;

/** Stand-in for Minecraft's BlockState: the campfire's, which its tick passes on. */
public class class_2680 {
}
