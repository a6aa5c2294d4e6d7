/*
 * No random offset or splitting, unlike Minecraft's scatterer.
 */
package net.minecraft;

/** Stand-in for Minecraft's ItemScatterer. */
public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        world.drop(x, y, z, stack);
    }
}
