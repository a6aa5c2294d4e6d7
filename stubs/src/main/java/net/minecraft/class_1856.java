/*
 * An ingredient with no items matches nothing here, where Minecraft's matches an empty stack.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Stand-in for Minecraft's Ingredient: the items that a recipe takes, and their network form. */
public class class_1856 implements Predicate<class_1799> {
    private final List<class_1799> stacks;

    private class_1856(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1799::new).toList());
    }

    public static class_1856 method_8086(class_2540 buf) {
        List<class_1799> stacks = new ArrayList<>();
        for (int i = buf.method_10816(); i > 0; i--) {
            stacks.add(buf.method_10819());
        }
        return new class_1856(stacks);
    }

    public void method_8088(class_2540 buf) {
        buf.method_10804(stacks.size());
        stacks.forEach(buf::method_10793);
    }

    @Override
    public boolean test(class_1799 stack) {
        return stacks.stream().anyMatch(ingredient -> stack.method_31574(ingredient.method_7909()));
    }
}
