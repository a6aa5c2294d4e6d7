package net.minecraft;

/** Stand-in for Minecraft's Potion: a kind of potion, known by its id. */
public class class_1842 {
    /**
     * Minecraft's Potion keeps Object's toString; this one gives the registry id.
     */
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41179.method_10221(this));
    }
}
