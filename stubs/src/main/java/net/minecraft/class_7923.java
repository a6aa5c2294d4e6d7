package net.minecraft;

/** Stand-in for Minecraft's Registries: the registries that the mod and the stand-in game use. */
public class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378<>(); // status effects
    public static final class_2378<class_1792> field_41178 = new class_2378<>(); // items
    public static final class_2378<class_1842> field_41179 = new class_2378<>(); // potions
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(); // recipe serializers
    public static final class_2378<class_1761> field_44687 = new class_2378<>(); // creative tabs
}
