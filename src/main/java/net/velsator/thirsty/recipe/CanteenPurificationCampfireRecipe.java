/*
 * Campfire recipe that turns a water canteen holding dirty water into one holding clean water
 * without changing how full it is. Matching looks only at the stack in the first slot. Crafting
 * builds a fresh canteen, copies the input's damage onto it and tags it "clean".
 */
package net.velsator.thirsty.recipe;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3920;
import net.minecraft.class_5455;
import net.minecraft.class_7709;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.registry.ModItems;
import net.velsator.thirsty.registry.ModRecipes;

public class CanteenPurificationCampfireRecipe extends class_3920 {

    public CanteenPurificationCampfireRecipe(class_2960 id, String group, class_7709 category, class_1856 input, class_1799 output, float experience, int cookTime) {

        super(id, group, category, input, output, experience, cookTime);
    }

    @Override
    public boolean method_8115(class_1263 inv, class_1937 world) {

        class_1799 input = inv.method_5438(0);
        // A canteen whose damage has reached its maximum is refused, so an empty dirty canteen
        // never matches.
        return input.method_7909() == ModItems.WATER_CANTEEN && CanteenItem.isDirtyWater(input) && input.method_7919() < input.method_7936();
    }

    @Override
    public class_1799 method_8116(class_1263 inv, class_5455 registryAccess) {

        class_1799 input = inv.method_5438(0);
        // An empty slot or any other item gives the empty stack instead of a canteen.
        if (input.method_7960() || input.method_7909() != ModItems.WATER_CANTEEN) {

            return class_1799.field_8037;
        }

        class_1799 output = new class_1799(ModItems.WATER_CANTEEN);
        // Copying the damage keeps the fill level, so a canteen with damage 3 comes out with
        // damage 3 and is not refilled by purifying.
        output.method_7974(input.method_7919()); // Preserve the current damage level

        CanteenItem.setWaterType(output, "clean");
        return output;
    }

    @Override
    public class_1799 method_8110(class_5455 registryAccess) {

        class_1799 result = new class_1799(ModItems.WATER_CANTEEN);
        CanteenItem.setWaterType(result, "clean");
        // The shown result always has damage 0, whatever canteen is actually cooked.
        result.method_7974(0); // Set to max durability when viewing the recipe
        return result;
    }

    @Override
    public boolean method_8118() {

        return true;
    }

    @Override
    public class_1865<?> method_8119() {

        return ModRecipes.CANTEEN_CAMPFIRE_SERIALIZER;
    }
}
