/*
 * Works out how much thirst and saturation a stack restores. A canteen gives the clean or dirty
 * amounts from the config's canteen section, chosen by its water tag, and gives nothing once its
 * damage reaches the maximum. Any other item is looked up by its registry id in the custom thirst
 * table. An empty stack, or an item without a positive thirst value, gives zero for both.
 */
package net.velsator.thirsty.util;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.registry.ModItems;

public class ThirstItemHelper {

    public static class ThirstValues {
        public final int thirst;
        public final int saturation;

        public ThirstValues(int thirst, int saturation) {

            this.thirst = thirst;
            this.saturation = saturation;
        }
    }

    public static ThirstValues getThirstValues(class_1799 stack) {

        if (stack.method_7960()) {

            return new ThirstValues(0, 0);
        }

        // Canteen amounts come from the AutoConfig holder, while custom item entries come from
        // ModConfig.getInstance further down.
        ModConfig config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

        if (stack.method_7909() == ModItems.WATER_CANTEEN) {

            if (stack.method_7919() < stack.method_7936()) {

                if (CanteenItem.isDirtyWater(stack)) {

                    return new ThirstValues(config.canteen.dirtyThirstAmount, config.canteen.dirtySaturationAmount);
                }
                else {

                    return new ThirstValues(config.canteen.thirstAmount, config.canteen.saturationAmount);
                }
            }
            return new ThirstValues(0, 0);
        }

        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        if (itemId != null) {

            ModConfig configInstance = ModConfig.getInstance();
            ModConfig.ThirstEntry entry = configInstance.getCustomThirst(itemId.toString());

            // An entry with thirst 0 gives zero for both, even if its saturation is positive:
            // thirst 0 and saturation 3 restores nothing.
            if (entry.thirst > 0) {

                return new ThirstValues(entry.thirst, entry.saturation);
            }
        }
        return new ThirstValues(0, 0);
    }

    public static int getThirstRestoration(class_1799 stack) {

        // Gives only the thirst part and drops the saturation.
        return getThirstValues(stack).thirst;
    }
}
