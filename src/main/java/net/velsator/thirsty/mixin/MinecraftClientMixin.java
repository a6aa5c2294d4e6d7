/*
 * At the head of class_310's startUseItem, runs DrinkWaterHandler.handleManualClick for the
 * client's field_1724 player with class_1268.field_5808, then lets that method go on unchanged,
 * since the callback is never cancelled.
 */
package net.velsator.thirsty.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_310;
import net.velsator.thirsty.event.DrinkWaterHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {

    // The use key: lets the player drink from the water they are looking at
    @Inject(method = "startUseItem", at = @At("HEAD"))
    private void onStartUseItem(CallbackInfo ci) {
        // The mixin's body runs inside class_310, so the cast through Object reaches the client
        // instance.
        class_310 client = (class_310) (Object) this;
        if (client.field_1724 != null) {
            DrinkWaterHandler.handleManualClick(client.field_1724, class_1268.field_5808);
        }
    }
}
