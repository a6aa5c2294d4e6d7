/*
 * Draws one fixed icon ten times for the food row whatever the hunger, and no hearts or armour,
 * unlike Minecraft; air bubbles follow.
 */
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/** Stand-in for Minecraft's InGameHud: the food row and air bubbles, then Fabric's HUD callbacks. */
public class class_329 {
    private static final class_2960 ICONS = new class_2960("minecraft", "textures/gui/icons.png");
    private final class_310 field_2035;

    public class_329(class_310 client) {
        field_2035 = client;
    }

    public void method_1753(class_332 context, float tickDelta) {
        if (!field_2035.field_1724.method_7337() && !field_2035.field_1724.method_7325()) {
            method_1760(context);
        }
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }

    private void method_1760(class_332 context) {
        class_1657 player = field_2035.field_1724;
        int right = field_2035.method_22683().method_4486() / 2 + 91;
        int top = field_2035.method_22683().method_4502() - 39;
        for (int i = 0; i < 10; i++) {
            context.method_25302(ICONS, right - i * 8 - 9, top, 52, 27, 9, 9);
        }
        int air = player.method_5669();
        int maxAir = player.method_5748();
        if (player.method_5777(class_3486.field_15517) || air < maxAir) {
            int full = (int) Math.ceil((air - 2) * 10.0 / maxAir);
            int bursting = (int) Math.ceil(air * 10.0 / maxAir) - full;
            for (int i = 0; i < full + bursting; i++) {
                context.method_25302(ICONS, right - i * 8 - 9, top - 10, i < full ? 16 : 25, 18, 9, 9);
            }
        }
    }
}
