/*
 * Gives each player a ThirstData instance, which the rest of the mod reaches by casting the player
 * to PlayerThirstAccessor. The data is read from and written into the player's save compound after
 * vanilla handles its own fields. Each tick on both sides, sprinting is cleared when thirst is
 * low. On the server, the tick also deals damage at zero thirst, adds exhaustion, and sends a sync
 * packet.
 */
package net.velsator.thirsty.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.velsator.thirsty.accessors.PlayerThirstAccessor;
import net.velsator.thirsty.networking.ThirstNetworking;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.thirst.ThirstData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin implements PlayerThirstAccessor {
    /**
     * One instance lives as long as the player, so any caller holding this reference sees later
     * changes.
     */
    @Unique
    private final ThirstData thirstData = new ThirstData();

    @Override
    public ThirstData thirsty$getThirstData() {
        return thirstData;
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void readThirstData(class_2487 compound, CallbackInfo ci) {
        // Injected at TAIL, so thirst keys are read from the same compound after vanilla has read
        // its own data.
        this.thirstData.loadNBT(compound);
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void writeThirstData(class_2487 compound, CallbackInfo ci) {
        this.thirstData.saveNBT(compound);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tickThirst(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Force sprinting off when thirst <= 6
        if (this.thirstData.getThirstLevel() <= 6) {
            // This runs on client and server alike, so sprinting is cleared on both while thirst
            // is 6 or lower. On the client, the check uses the synced level.
            player.method_5728(false);
        }

        // Server-side thirst processing logic
        if (!player.method_37908().field_9236) {
            // At zero thirst, 1.0 damage is dealt whenever field_6012 is a multiple of 80, for
            // example at 80, 160 and 240.
            if (this.thirstData.getThirstLevel() == 0 && player.field_6012 % 80 == 0) {
                player.method_5643(player.method_48923().method_48825(), 1.0F);
            }

            // The amounts add up within one tick: with both extra conditions true, a tick adds
            // 0.002 + 0.03 + 0.03 = 0.062.
            this.thirstData.addExhaustion(0.002F);

            if (player.method_5624() && player.method_24828()) {
                this.thirstData.addExhaustion(0.03F);
            }

            if (player.method_5681()) {
                this.thirstData.addExhaustion(0.03F);
            }

            class_1293 thirstEffect = player.method_6112(ModEffects.THIRST);

            if (thirstEffect != null) {
                int effectLevel = thirstEffect.method_5578();
                // The added exhaustion grows with the amplifier: amplifier 0 adds 0.05, and
                // amplifier 2 adds 0.05 + 0.02 = 0.07.
                float exhaustionIncrease = 0.05F + effectLevel / 100.0F;
                this.thirstData.addExhaustion(exhaustionIncrease);
            }

            if (player instanceof class_3222 serverPlayer) {
                // A packet every server tick keeps the client copy current, and the client-side
                // sprint check above relies on that copy.
                ThirstNetworking.sendThirstSync(serverPlayer);
            }
        }
    }
}
