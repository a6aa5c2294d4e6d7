package net.minecraft;

/** Stand-in for Minecraft's TooltipData: what an item shows in its tooltip besides text. */
public interface class_5632 {
}
