package net.minecraft;

/** Stand-in for Minecraft's CookingRecipeCategory. */
public enum class_7709 {
    field_40242, // food
    field_40243, // blocks
    field_40244  // misc
}
