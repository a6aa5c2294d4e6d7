/*
 * Each static tick advances every filled slot's cook time and, at its total, drops the result and
 * empties the slot; unlike Minecraft, it makes no block update or game event.
 */
package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's CampfireBlockEntity: four slots, each cooked by the first matching campfire recipe, as vanilla does. */
public class class_3924 {
    private final class_2371<class_1799> field_17383 = class_2371.method_10213(4, class_1799.field_8037);
    private final int[] field_17384 = new int[4];
    private final int[] field_17385 = new int[4];

    public class_2371<class_1799> method_17505() {
        return field_17383;
    }

    public Optional<class_3920> method_17503(class_1937 world, class_1799 stack) {
        return field_17383.stream().anyMatch(class_1799::method_7960) ? world.method_8433().method_8132(slot -> stack, world) : Optional.empty();
    }

    public boolean method_17502(class_1799 stack, int cookTime) {
        for (int i = 0; i < field_17383.size(); i++) {
            if (field_17383.get(i).method_7960()) {
                class_1799 cooked = stack.method_7972();
                cooked.method_7934(cooked.method_7947() - 1);
                field_17384[i] = 0;
                field_17385[i] = cookTime;
                field_17383.set(i, cooked);
                stack.method_7934(1);
                return true;
            }
        }
        return false;
    }

    public static void method_31666(class_1937 world, class_2338 pos, class_2680 state, class_3924 campfire) {
        for (int i = 0; i < campfire.field_17383.size(); i++) {
            class_1799 stack = campfire.field_17383.get(i);
            if (stack.method_7960()) continue;
            campfire.field_17384[i]++;
            if (campfire.field_17384[i] < campfire.field_17385[i]) continue;
            class_1263 inventory = slot -> stack;
            class_1799 result = world.method_8433().method_8132(inventory, world).map(recipe -> recipe.method_8116(inventory, null)).orElse(stack);
            class_1264.method_5449(world, pos.x(), pos.y(), pos.z(), result);
            campfire.field_17383.set(i, class_1799.field_8037);
        }
    }
}
