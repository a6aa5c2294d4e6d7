package net.minecraft;

/** Stand-in for Minecraft's DamageSources: the one source that the mod deals. */
public class class_8109 {
    /**
     * A new source each call, where Minecraft returns one shared instance.
     */
    public class_1282 method_48825() {
        return new class_1282("starve");
    }
}
