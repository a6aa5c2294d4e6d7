package net.minecraft;

/** Stand-in for Minecraft's Fluids: no fluid and still water. */
public class class_3612 {
    public static final class_3611 field_15906 = new class_3611(false);
    public static final class_3611 field_15910 = new class_3611(true);
}
