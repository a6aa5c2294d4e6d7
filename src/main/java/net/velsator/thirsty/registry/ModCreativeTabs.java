/*
 * Registers a single creative tab that uses a water bowl as its icon. The tab lists the canteen,
 * the water bowl and the pure water bowl, in that order. Registration runs as soon as the class
 * loads, so registerTabs is empty and calling it only forces that load.
 */
package net.velsator.thirsty.registry;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModCreativeTabs {

    public static final class_1761 THIRSTY_TAB = class_2378.method_10230(
        class_7923.field_44687,
        new class_2960("thirsty", "main_tab"),
        class_1761.method_47307(class_1761.class_7915.field_41049, 1)
            .method_47321(class_2561.method_43471("itemGroup.thirsty.main_tab"))
            .method_47320(() -> new class_1799(ModItems.WATER_BOWL))
            .method_47317((displayContext, entries) -> {

                // Add items in the order you want them to appear in the creative tab
                entries.method_45421(ModItems.WATER_CANTEEN);
                entries.method_45421(ModItems.WATER_BOWL);
                entries.method_45421(ModItems.PURE_WATER_BOWL);
            })
            .method_47324()
    );

    public static void registerTabs() { }
}
