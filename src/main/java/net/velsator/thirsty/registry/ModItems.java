/*
 * Creates and registers the mod's three items under the "thirsty" namespace while the class loads,
 * so register has an empty body and calling it only triggers that load.
 */
package net.velsator.thirsty.registry;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.items.WaterBowlItem;

public class ModItems {

    public static final class_1792 WATER_CANTEEN = registerItem("water_canteen", new CanteenItem(new FabricItemSettings()));

    /**
     * Both bowls use the same item class and differ only by the flag, true for the plain bowl and
     * false for the pure one; each stacks to 1.
     */
    public static final class_1792 WATER_BOWL = registerItem("water_bowl",
        new WaterBowlItem(new class_1792.class_1793().method_7889(1), true)
    );

    public static final class_1792 PURE_WATER_BOWL = registerItem("pure_water_bowl",
        new WaterBowlItem(new class_1792.class_1793().method_7889(1), false)
    );

    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns the registered item, so each field holds the instance the registry holds.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("thirsty", name), item);
    }

    public static void register() { }
}
