package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's DrawContext: draws no pixels, but records each texture draw with the shader alpha of the moment. */
public class class_332 {
    public final List<Draw> draws = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Records u and v truncated to whole numbers.
        draws.add(new Draw(texture, x, y, (int) u, (int) v, width, height, RenderSystem.getShaderColor()[3]));
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        draws.add(new Draw(texture, x, y, u, v, width, height, RenderSystem.getShaderColor()[3]));
    }

    public record Draw(class_2960 texture, int x, int y, int u, int v, int width, int height, float alpha) {
    }
}
