package net.minecraft;

/** Stand-in for Minecraft's Inventory: the stacks in its slots. */
public interface class_1263 {
    class_1799 method_5438(int slot);
}
