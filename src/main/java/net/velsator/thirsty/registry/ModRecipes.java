/*
 * Holds the one purification recipe serializer and registers it under
 * thirsty:canteen_purification_campfire. It is built with 600 as the cooking time used when a
 * recipe sets none.
 */
package net.velsator.thirsty.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.velsator.thirsty.recipe.CanteenPurificationCampfireSerializer;

public class ModRecipes {

    public static final CanteenPurificationCampfireSerializer CANTEEN_CAMPFIRE_SERIALIZER = new CanteenPurificationCampfireSerializer(600);

    public static void registerRecipes() {

        class_2378.method_10230(class_7923.field_41189, new class_2960("thirsty", "canteen_purification_campfire"), CANTEEN_CAMPFIRE_SERIALIZER);
    }
}
