package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity: the player on the server side. */
public class class_3222 extends class_1657 {
    public class_3222(class_1937 world) {
        super(world);
    }
}
