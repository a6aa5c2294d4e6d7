package net.minecraft;

/** Stand-in for Minecraft's GameRenderer; the stand-in game has no shaders to give. */
public class class_757 {
    /**
     * Always null here, where Minecraft's returns a shader program.
     */
    public static Object method_34542() {
        return null;
    }
}
