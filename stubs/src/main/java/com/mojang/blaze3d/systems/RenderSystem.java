/*
 * Keeps only the shader colour; unlike in Minecraft, blend and shader calls set nothing.
 */
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/** Stand-in for Minecraft's RenderSystem: keeps the shader colour; there is no GPU to set up. */
public class RenderSystem {
    private static final float[] shaderColor = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void blendFunc(int sourceFactor, int destinationFactor) {
    }

    public static void setShader(Supplier<?> shader) {
    }

    public static void setShaderTexture(int unit, class_2960 texture) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }
}
