package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

/** Stand-in for Minecraft's TooltipComponent: the drawn part of a tooltip, made from its data as Fabric API makes it. */
public interface class_5684 {
    int method_32661();

    int method_32664(class_327 textRenderer);

    void method_32666(class_327 textRenderer, int x, int y, class_332 context);

    /**
     * Vanilla's bundle tooltip data is not handled here; only the callback can answer.
     */
    static class_5684 method_32663(class_5632 data) {
        class_5684 component = TooltipComponentCallback.EVENT.invoker().getComponent(data);
        if (component == null) throw new IllegalArgumentException("Unknown TooltipComponent");
        return component;
    }
}
