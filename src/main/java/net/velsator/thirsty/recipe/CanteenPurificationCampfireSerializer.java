/*
 * Loads the canteen purification recipe from JSON and writes and reads it for the network. JSON
 * can set only the group, category, experience and cooking time. The ingredient is always a water
 * canteen, and the result is always a canteen tagged clean. The network write and read must keep
 * the same field order: group, category, ingredient, result, experience, cooking time.
 */
package net.velsator.thirsty.recipe;

import com.google.gson.JsonObject;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7709;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.registry.ModItems;

import org.jetbrains.annotations.Nullable;

public class CanteenPurificationCampfireSerializer implements class_1865<CanteenPurificationCampfireRecipe> {

    /**
     * Used when the JSON has no "cookingtime" key; ModRecipes passes 600.
     */
    private final int defaultCookingTime;

    public CanteenPurificationCampfireSerializer(int defaultCookingTime) {

        this.defaultCookingTime = defaultCookingTime;
    }

    @Override
    public CanteenPurificationCampfireRecipe method_8121(class_2960 id, JsonObject json) {

        String group = json.has("group") ? json.get("group").getAsString() : "";
        class_7709 category = class_7709.field_40242;
        if (json.has("category")) {

            String cat = json.get("category").getAsString();
            // Any string other than "food" or "blocks" falls to the third constant, so a
            // misspelled "fod" is accepted as that category rather than rejected.
            category = cat.equals("food") ? class_7709.field_40242 : cat.equals("blocks") ? class_7709.field_40243 : class_7709.field_40244;
        }
        float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.1f;
        int cookingTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : this.defaultCookingTime;

        // Any ingredient or result keys in the JSON are ignored; both are fixed here.
        class_1856 ingredient = class_1856.method_8091(ModItems.WATER_CANTEEN);
        class_1799 result = new class_1799(ModItems.WATER_CANTEEN);
        CanteenItem.setWaterType(result, "clean");

        return new CanteenPurificationCampfireRecipe(id, group, category, ingredient, result, experience, cookingTime);
    }

    @Override
    @Nullable
    public CanteenPurificationCampfireRecipe method_8122(class_2960 id, class_2540 buffer) {

        String group = buffer.method_19772();
        class_7709 category = buffer.method_10818(class_7709.class);
        class_1856 ingredient = class_1856.method_8086(buffer);
        class_1799 result = buffer.method_10819();
        float experience = buffer.readFloat();
        // Read as a var-int to match method_10804 in the write method.
        int cookingTime = buffer.method_10816();

        return new CanteenPurificationCampfireRecipe(id, group, category, ingredient, result, experience, cookingTime);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void method_8124(class_2540 buffer, CanteenPurificationCampfireRecipe recipe) {

        buffer.method_10814(recipe.method_8112()); // Group
        buffer.method_10817(recipe.method_45438()); // Category
        recipe.method_8117().get(0).method_8088(buffer); // Ingredient
        // The result comes from the recipe's method_8110, which never reads its argument, so
        // passing null is harmless there. It is a fresh clean canteen with damage 0.
        buffer.method_10793(recipe.method_8110(null)); // Result
        buffer.writeFloat(recipe.method_8171()); // Experience
        buffer.method_10804(recipe.method_8167()); // Cooking time
    }
}
