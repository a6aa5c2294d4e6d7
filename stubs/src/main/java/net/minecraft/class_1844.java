package net.minecraft;

/** Stand-in for Minecraft's PotionUtil: the kind of a potion kept in its stack's NBT. */
public class class_1844 {
    public static class_1842 method_8063(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        class_1842 potion = nbt == null ? null : class_7923.field_41179.method_10223(new class_2960(nbt.method_10558("Potion")));
        return potion == null ? class_1847.field_8984 : potion;
    }

    /**
     * Minecraft removes the Potion tag for the empty potion; this stub always writes the id.
     */
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) {
        stack.method_7948().method_10582("Potion", potion.toString());
        return stack;
    }
}
