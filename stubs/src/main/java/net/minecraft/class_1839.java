package net.minecraft;

/** Stand-in for Minecraft's UseAction. */
public enum class_1839 {
    /**
     * Only two values here; Minecraft's UseAction has eat, bow and more.
     */
    field_8952, // none
    field_8946  // drink
}
