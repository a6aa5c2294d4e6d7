/*
 * Hooks item stacks so that finishing the use of a stack on the server feeds the player's thirst,
 * and so that stacks can carry a thirst tooltip image. onFinishUsing runs at the head of
 * finishUsingItem, before the vanilla body, so it still sees the stack as it was before use. It
 * looks up thirst values through ThirstItemHelper, adds them to the player's ThirstData, may give
 * the THIRST effect for water bottles, and then pushes a sync packet. onGetTooltipImage replaces
 * the vanilla tooltip image whenever ThirstTooltipHandler returns one.
 */
package net.velsator.thirsty.mixin;

import java.util.Optional;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5632;
import net.velsator.thirsty.accessors.PlayerThirstAccessor;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.event.ThirstTooltipHandler;
import net.velsator.thirsty.networking.ThirstNetworking;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.util.ThirstItemHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemMixin {

    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void onFinishUsing(class_1937 level, class_1309 user, CallbackInfoReturnable<class_1799> cir) {
        // field_9236 marks the client side, so thirst gain and the random effect roll happen only
        // on the server. Users that are not players are ignored.
        if (user instanceof class_1657 player && !level.field_9236) {
            // Get config
            ModConfig config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();

            // At runtime this mixin instance is the target stack itself, hence the cast through
            // Object.
            class_1799 stack = (class_1799)(Object) this;
            
            // Get thirst values for this item
            ThirstItemHelper.ThirstValues thirstValues = ThirstItemHelper.getThirstValues(stack);
            
            // Only process if the item has thirst values
            if (thirstValues.thirst > 0) {
                PlayerThirstAccessor thirstAccess = (PlayerThirstAccessor) player;
                
                // Add thirst
                thirstAccess.thirsty$getThirstData().addThirst(thirstValues.thirst, thirstValues.saturation);

                // Water bottles may apply the thirst effect
                if (class_1844.method_8063(stack) == class_1847.field_8991) {
                    // The effect applies when the player's random draw falls below
                    // waterBottleThirstEffectChance. Amplifier 0 is the effect's lowest level, and
                    // its length comes from the config in ticks.
                    if (player.method_6051().method_43057() < config.waterItemSettings.waterBottleThirstEffectChance) {
                        player.method_6092(new class_1293(
                            ModEffects.THIRST, 
                            config.waterItemSettings.waterBottleThirstEffectDurationTicks, 
                            0));
                    }
                }
                
                // Sync thirst data with client
                if (player instanceof class_3222 serverPlayer) {
                    // The new level, saturation and exhaustion are sent at once rather than
                    // waiting for the sync that the player tick sends.
                    ThirstNetworking.sendThirstSync(serverPlayer);
                }
            }
        }
    }

    @Inject(method = "getTooltipImage", at = @At("HEAD"), cancellable = true)
    private void onGetTooltipImage(CallbackInfoReturnable<Optional<class_5632>> cir) {
        // Hands the thirst tooltip to the game, so that TooltipComponentCallback can draw it
        Optional<class_5632> thirstData = ThirstTooltipHandler.getThirstTooltipData((class_1799)(Object) this);
        if (thirstData.isPresent()) {
            // Setting a return value cancels the vanilla method, so the thirst image replaces any
            // vanilla one. When the Optional is empty, vanilla runs as usual.
            cir.setReturnValue(thirstData);
        }
    }
}
