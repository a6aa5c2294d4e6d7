package net.velsator.thirsty.event;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5632;
import net.minecraft.class_5684;
import net.minecraft.class_757;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.registry.ModItems;
import net.velsator.thirsty.util.ThirstItemHelper;

import org.jetbrains.annotations.NotNull;

public class ThirstTooltipHandler {
    private static final class_2960 THIRST_ICONS = new class_2960("thirsty", "textures/gui/thirst_icons.png");
    
    public static void register() {
        // Null for any other data type leaves it to other registered factories.
        TooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof ThirstTooltipData thirstData) {
                return new ThirstTooltipRender(thirstData);
            }
            return null;
        });
    }

    /**
     * Empty when tooltips are turned off or the item restores no thirst.
     */
    public static Optional<class_5632> getThirstTooltipData(class_1799 stack) {
        // Check if item tooltips are enabled in config
        ModConfig config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
        if (!config.visual.showItemTooltips) {
            return Optional.empty();
        }
        
        ThirstItemHelper.ThirstValues values = ThirstItemHelper.getThirstValues(stack);
        if (values.thirst > 0) {
            // Check if the item is dirty (canteen with dirty water, water bottle or water bowl)
            boolean isDirty = false;
            if (stack.method_7909() instanceof CanteenItem) {
                isDirty = CanteenItem.isDirtyWater(stack);
            } else if (class_1844.method_8063(stack) == class_1847.field_8991) {
                // Check if water bottle has thirst effect for this specific bottle
                if (config.waterItemSettings.waterBottleThirstEffectChance == 0) {
                    isDirty = false; // 0% chance = clean water
                } else {
                    isDirty = true; // 1-100% chance = dirty water
                }
            } else if (stack.method_7909() == ModItems.WATER_BOWL) {
                // Check if water bowl has thirst effect for this specific bowl
                if (config.waterItemSettings.waterBowlThirstEffectChance == 0) {
                    isDirty = false; // 0% chance = clean water
                } else {
                    isDirty = true; // 1-100% chance = dirty water
                }
            }
            return Optional.of(new ThirstTooltipData(values.thirst, values.saturation, isDirty));
        }
        return Optional.empty();
    }

    public record ThirstTooltipData(int thirst, int saturation, boolean isDirty) implements class_5632 {
    }

    public static class ThirstTooltipRender implements class_5684 {
        private final int thirst;
        private final int saturation;
        private final boolean isDirty;

        public ThirstTooltipRender(ThirstTooltipData data) {
            this.thirst = data.thirst;
            this.saturation = data.saturation;
            this.isDirty = data.isDirty;
        }

        @Override
        public int method_32661() {
            // Height: 9 pixels for thirst row + 10 pixels for saturation row (if present) + 2 pixels spacing
            return saturation > 0 ? 21 : 11;
        }

        @Override
        public int method_32664(@NotNull class_327 font) {
            // Width based on the maximum of thirst and saturation icons
            int thirstIcons = (thirst + 1) / 2;
            int saturationIcons = saturation > 0 ? (saturation + 1) / 2 : 0;
            int maxIcons = Math.max(thirstIcons, saturationIcons);
            return maxIcons * 9;
        }

        @Override
        public void method_32666(@NotNull class_327 font, int x, int y, @NotNull class_332 graphics) {
            // Enable blending for transparency
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(class_757::method_34542);
            RenderSystem.setShaderTexture(0, THIRST_ICONS);
            // The colour is reset to white so a tint left from earlier drawing does not carry
            // over.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            // Thirst row
            int textureY = isDirty ? 9 : 0; // Dirty thirst icons are at y=9
            int currentX = x;
            int remainingThirst = thirst;

            // An odd value draws one half icon (u=9) first, then full icons (u=18). Thirst 5 gives
            // one half and two full, matching the width above.
            if (remainingThirst % 2 == 1) {
                graphics.method_25290(THIRST_ICONS, currentX, y, 9.0f, textureY, 9, 9, 256, 256);
                remainingThirst--;
                currentX += 9;
            }

            while (remainingThirst > 0) {
                graphics.method_25290(THIRST_ICONS, currentX, y, 18.0f, textureY, 9, 9, 256, 256);
                remainingThirst -= 2;
                currentX += 9;
            }

            // Saturation row (if present)
            if (saturation > 0) {
                currentX = x;
                // Matches the 10-pixel row step counted in the height.
                int currentY = y + 10; // 10 pixels below thirst row (9 + 1 pixel spacing)
                int remainingSaturation = saturation;

                if (remainingSaturation % 2 == 1) {
                    // Saturation uses u=45 for a half icon and u=54 for a full one.
                    graphics.method_25290(THIRST_ICONS, currentX, currentY, 45.0f, textureY, 9, 9, 256, 256);
                    remainingSaturation--;
                    currentX += 9;
                }

                while (remainingSaturation > 0) {
                    graphics.method_25290(THIRST_ICONS, currentX, currentY, 54.0f, textureY, 9, 9, 256, 256);
                    remainingSaturation -= 2;
                    currentX += 9;
                }
            }

            // Reset color and disable blend after rendering
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.disableBlend();
        }
    }
}
