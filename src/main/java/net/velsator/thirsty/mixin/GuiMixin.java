/*
 * Raises some sprites by 10 pixels while the player health area is drawn. Each blit call made
 * inside renderPlayerHealth passes its arguments through moveAirBubblesUp, which reads the player
 * from the shadowed field_2035. It rewrites the y argument only for sprites at v 18 with u 16 or
 * 25, and leaves all other blits unchanged.
 */
package net.velsator.thirsty.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_3486;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_329.class)
public class GuiMixin {

    @Shadow @Final private class_310 field_2035;

    @ModifyArgs(
            method = "renderPlayerHealth",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIIIII)V"
            ))
    private void moveAirBubblesUp(Args args) {
        class_1657 player = field_2035.field_1724;
        // Nothing is moved unless method_5669 is below method_5748 or method_5777 holds for
        // class_3486.field_15517. A null player also leaves every argument untouched.
        if (player != null && (player.method_5669() < player.method_5748() || player.method_5777(class_3486.field_15517))) {
            int u = args.get(3);  // u offset
            int v = args.get(4);  // v offset

            // Only shift bubbles (v = 18)
            if (v == 18 && (u == 16 || u == 25)) {
                int currentY = args.get(2);
                // Argument 2 is y in this blit signature (texture, x, y, u, v, width, height), so
                // a bubble drawn at y 200 is drawn at 190 instead.
                args.set(2, currentY - 10);
            }
        } 
    }
}
