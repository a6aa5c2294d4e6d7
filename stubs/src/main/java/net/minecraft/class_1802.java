/*
 * Registers only these ten items, unlike Minecraft's Items, which registers every vanilla item.
 */
package net.minecraft;

/** Stand-in for Minecraft's Items: the vanilla items that the mod's code and config name, and bread, which they do not. */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    public static final class_1792 field_8428 = register("bowl", new class_1792.class_1793());
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792.class_1793());
    public static final class_1792 field_8550 = register("bucket", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8279 = register("apple", new class_1792.class_1793().consumable(null));
    public static final class_1792 field_8497 = register("melon_slice", new class_1792.class_1793().consumable(null));
    public static final class_1792 field_16998 = register("sweet_berries", new class_1792.class_1793().consumable(null));
    public static final class_1792 field_8229 = register("bread", new class_1792.class_1793().consumable(null));
    public static final class_1792 field_8103 = register("milk_bucket", new class_1792.class_1793().method_7889(1).consumable(field_8550));
    public static final class_1792 field_8574 = register("potion", new class_1792.class_1793().method_7889(1).consumable(field_8469));

    private static class_1792 register(String name, class_1792.class_1793 settings) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", name), new class_1792(settings));
    }
}
