package net.minecraft;

/** Stand-in for Minecraft's StatusEffect; its category and colour only matter to a renderer. */
public class class_1291 {
    public class_1291(class_4081 category, int color) {
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41174.method_10221(this));
    }
}
