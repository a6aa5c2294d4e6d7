/*
 * Each HUD frame, this draws ten thirst droplets left of x, using the ThirstData of field_1724,
 * with two points per droplet. Each droplet is layered as background, then full or half thirst,
 * then saturation, then pulsing previews of what the held stack would add. The exhaustion bar is
 * drawn before the droplets so it sits beneath them. textureY picks the icon row and is 9 while
 * the THIRST effect is active, so every layer switches to the second row.
 */
package net.velsator.thirsty.client;

import com.mojang.blaze3d.systems.RenderSystem;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_757;
import net.velsator.thirsty.accessors.PlayerThirstAccessor;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.items.WaterBowlItem;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.thirst.ThirstData;
import net.velsator.thirsty.util.ThirstItemHelper;

public class ThirstHudOverlay implements HudRenderCallback {
    /**
     * The sheet is addressed as 256x256. Row 0 holds the normal icons and row 9 holds the effect
     * or dirty icons, in 9-pixel columns at u 0 background, 9 half, 18 full, 27 half saturation
     * and 36 full saturation.
     */
    private static final class_2960 THIRST_ICONS =
            new class_2960("thirsty", "textures/gui/thirst_icons.png");

    @Override
    public void onHudRender(class_332 guiGraphics, float tickDelta) {
        class_310 client = class_310.method_1551();
        // The null checks run first, so the two player checks never see null; if any check is
        // true, nothing is drawn.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1724.method_7337() || client.field_1724.method_7325())
            return;

        // Reads the current ModConfig settings while in-game.
        ModConfig config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
        // This gates the exhaustion bar, the saturation overlay and both previews; the background
        // and thirst droplets draw regardless.
        var showAppleSkinLikeHudOverlay = config.visual.showHudOverlay;

        // Gets the users Game Size
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        // Gets the users Thirst Data (0-20 points)
        ThirstData thirstData = ((PlayerThirstAccessor) client.field_1724).thirsty$getThirstData();
        int currentThirst = thirstData.getThirstLevel();
        int currentSaturation = thirstData.getSaturation();
        float currentExhaustion = thirstData.getExhaustion();

        // Calculates how much Thirst you would have if you finished drinking your held item.
        class_1799 heldItem = client.field_1724.method_6047();
        // If the first held stack restores no thirst, the second one is used, and whichever is
        // kept also decides the dirty-water row in the preview.
        ThirstItemHelper.ThirstValues previewValues = ThirstItemHelper.getThirstValues(heldItem);
        if (previewValues.thirst == 0) {
            heldItem = client.field_1724.method_6079();
            previewValues = ThirstItemHelper.getThirstValues(heldItem);
        }
        // Both sums are capped at 20, the full bar; for example, thirst 18 plus a 9-point stack
        // previews 20, not 27.
        int previewThirst = Math.min(20, currentThirst + previewValues.thirst);
        int previewSaturation = Math.min(20, currentSaturation + previewValues.saturation);

        // Starts adding onto the Screen
        int x = (width / 2) + 91;
        int y = height - 49;
        int textureY = 0;
        if (client.field_1724.method_6059(ModEffects.THIRST)) textureY = 9;
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_22904(0, 0, 110);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Reset shader color to normal/white to prevent weird color bugs.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Draws Thirst textures (if any) and Pulses the Thirst (if there is a item that gives Thirst)
        boolean showPreview = previewValues.thirst > 0 && currentThirst < 20;
        // Previews draw only when the stack restores thirst and the bar isn't already full.
        double time = client.field_1687.method_8510() + tickDelta;
        float pulseSpeed = 0.2f;
        float sinPulse = class_3532.method_15374((float)(time * pulseSpeed));
        // sin spans -1 to 1, so flashAlpha swings between 0.1 and 0.7; with pulseSpeed 0.2, one
        // full pulse spans 10π, about 31.4 units of time.
        float flashAlpha = 0.1f + 0.3f * (sinPulse + 1.0f);

        // Draws Exhaustion bar
        if (currentExhaustion > 0.0f && showAppleSkinLikeHudOverlay) {
            // Drawn before the loop so the droplets blend on top of the bar.
            drawExhaustionOverlay(currentExhaustion, guiGraphics, x, y);
        }

        // Calculates what Thirst icon to draw on the hotbar
        for (int i = 0; i < 10; i++) {
            // Droplet i covers points 2i+1 and 2i+2 and sits 8 px further left per step, starting
            // 9 px left of x, so ten droplets span 81 px, the exhaustion bar's full width.
            int dropletX = x - i * 8 - 9;

            // These are per-droplet remainders, where 2 or more means full, 1 means half and 0 or
            // less means empty; for example, thirst 13 gives droplet 6 the value 1 (half) and
            // droplet 7 the value -1 (empty).
            int currentDropletValue = currentThirst - i * 2;
            int previewDropletValue = previewThirst - i * 2;
            int saturationForThisDroplet = currentSaturation - i * 2;
            int previewSaturationForThisDroplet = previewSaturation - i * 2;

            // --- BACKGROUND DROPLET is always drawn first ---
            RenderSystem.setShader(class_757::method_34542);
            RenderSystem.setShaderTexture(0, THIRST_ICONS);
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // reset
            guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 0, textureY, 9, 9, 256, 256);

            // --- ACTUAL THIRST DROPLETS ---
            if (currentDropletValue > 0) {
                RenderSystem.setShader(class_757::method_34542);
                RenderSystem.setShaderTexture(0, THIRST_ICONS);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

                if (currentDropletValue >= 2) {
                    guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 18, textureY, 9, 9, 256, 256); // full
                } else {
                    guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 9, textureY, 9, 9, 256, 256); // half
                }
            }

            // --- SATURATION OVERLAY
            if (saturationForThisDroplet > 0 && currentDropletValue > 0 && showAppleSkinLikeHudOverlay) {
                // Saturation is overlaid only on droplets that have thirst, so saturation above
                // the thirst level is not shown.
                RenderSystem.setShader(class_757::method_34542);
                RenderSystem.setShaderTexture(0, THIRST_ICONS);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F); // full alpha for stable blend

                if (saturationForThisDroplet >= 2) {
                    guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 36, textureY, 9, 9, 256, 256); // Full saturation Icon
                } else {
                    guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 27, textureY, 9, 9, 256, 256); // Half saturation Icon
                }
            }

            // --- PREVIEW ON THIRSTY/NO THIRST EFFECT
            if (showPreview && previewDropletValue > currentDropletValue && showAppleSkinLikeHudOverlay) {
                // Only droplets whose preview value exceeds the current value get a pulsing icon.
                RenderSystem.setShader(class_757::method_34542);
                RenderSystem.setShaderTexture(0, THIRST_ICONS);
                RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, flashAlpha); // fade alpha
                // Dirty water previews on the second row even when the effect is absent.
                if (CanteenItem.isDirtyWater(heldItem) || WaterBowlItem.isDirtyWater(heldItem)) {
                    textureY = 9;
                } else {
                    textureY = 0;
                }

                // Example: thirst 13 plus 3 previews 16. Droplet 6 goes from 1 to 4, so a full
                // pulse covers the half icon, and droplet 7 goes from -1 to 2 and also pulses
                // full. Droplet 5 goes from 3 to 6 but is already full, so neither branch draws.
                if (previewDropletValue >= 2 && currentDropletValue < 2) {
                    guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 18, textureY, 9, 9, 256, 256);
                } else if (previewDropletValue == 1 && currentDropletValue < 1) {
                    guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 9, textureY, 9, 9, 256, 256);
                }
                // Restores the effect-based row so later droplets and the saturation preview use
                // it again.
                if (client.field_1724.method_6059(ModEffects.THIRST)) {
                    textureY = 9;
                } else {
                    textureY = 0;
                }
            }

            // --- PREVIEW OVER SATURATION (only after thirst previewed) ---
            if (showPreview && previewSaturationForThisDroplet > saturationForThisDroplet && previewDropletValue > 0 && showAppleSkinLikeHudOverlay) {
                RenderSystem.setShader(class_757::method_34542);
                RenderSystem.setShaderTexture(0, THIRST_ICONS);

                // Both values are floored at 0 first, so only saturation gained on this droplet
                // counts; for example, saturation 0 and preview 3 give droplet 1 the values -2 and
                // 1, so extraSat is 1 and a half icon pulses.
                int extraSat = Math.max(0, previewSaturationForThisDroplet) - Math.max(0, saturationForThisDroplet);
                if (extraSat > 0) {
                    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, flashAlpha);

                    if (extraSat >= 2) {
                        guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 36, textureY, 9, 9, 256, 256);
                    } else {
                        guiGraphics.method_25290(THIRST_ICONS, dropletX, y, 27, textureY, 9, 9, 256, 256);
                    }
                }
            }

            // Reset shader color to normal/white to prevent weird color bugs.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }

        // Resets the colour and disables blending after the loop, so later HUD drawing isn't
        // tinted or blended.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.disableBlend();
        guiGraphics.method_51448().method_22909();
    }

    // Draws Exhaustion bar
    private void drawExhaustionOverlay(float exhaustion, class_332 guiGraphics, int right, int top) {
        // Fills a bar leftward from the right edge in proportion to exhaustion over 4.0, clamped
        // to 0 to 1, at 75% alpha.
        RenderSystem.setShaderTexture(0, THIRST_ICONS);

        float maxExhaustion = 4.0f;
        float ratio = Math.min(1.0f, Math.max(0.0f, exhaustion / maxExhaustion));
        int width = (int) (ratio * 81);
        int height = 9;

        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 0.75f);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        RenderSystem.blendFunc(770, 771);

        // For example, exhaustion 2.0 gives ratio 0.5 and a width of 40 px drawn from right-40
        // with u 104. The bar's right end always samples texture column 144, and more of its left
        // part shows as exhaustion grows.
        guiGraphics.method_25290(THIRST_ICONS, right - width, top, 144 - width, 0.0f, width, height, 256, 256);

        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f); // reset
    }
}
