/*
 * A drinkable bowl whose dirtiness is fixed per item at construction. Right-click starts a use
 * through a shared helper. Finishing after 32 ticks may, on the server and only for a dirty bowl,
 * apply the thirst effect using the configured chance and duration. A wooden bowl is then
 * returned, or the same stack if a player ability flag is set.
 */
package net.velsator.thirsty.items;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_5328;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.registry.ModEffects;

public class WaterBowlItem extends class_1792 {
    /**
     * Config object fetched once at class load and shared by every instance.
     */
    private static final ModConfig CONFIG = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    /**
     * Dirtiness belongs to the item, not to stack data, so every stack of one item shares it.
     */
    private final boolean isDirty;

    public WaterBowlItem(class_1793 properties, boolean isDirty) {
        super(properties);
        this.isDirty = isDirty;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Start using the held item like vanilla consumables
        return class_5328.method_29282(world, player, hand);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity) {
        // Non-player entities get no effect roll but still fall to the wooden-bowl return.
        if (entity instanceof class_1657 player) {
            // Only the server rolls, so the client never applies the effect.
            if (!world.field_9236 && isDirty) {
                // Apply thirst effect based on chance from config
                if (player.method_6051().method_43057() < CONFIG.waterItemSettings.waterBowlThirstEffectChance) {
                    // The effect applies only when the player's random draw falls below the
                    // configured chance; the amplifier is 0.
                    player.method_6092(new class_1293(ModEffects.THIRST, 
                            CONFIG.waterItemSettings.waterBowlThirstEffectDurationTicks, 0));
                }
            }
        }
        
        // Consume the bowl and return empty wooden bowl
        return entity instanceof class_1657 player && player.method_31549().field_7477 
                ? stack 
                : new class_1799(class_1802.field_8428); // Return wooden bowl
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946; // Same as vanilla water bottle
    }

    @Override
    public int method_7881(class_1799 stack) {
        // 32 ticks, equal to CanteenItem's use duration.
        return 32;
    }

    public boolean isDirty() {
        return isDirty;
    }

    /**
     * Check if a WaterBowlItem is dirty
     */
    public static boolean isDirtyWater(class_1799 stack) {
        // Works on any stack, and returns false for items that are not water bowls.
        if (stack.method_7909() instanceof WaterBowlItem bowlItem) {
            return bowlItem.isDirty();
        }
        return false;
    }
}
