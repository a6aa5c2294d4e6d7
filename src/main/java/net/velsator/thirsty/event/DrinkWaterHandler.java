package net.velsator.thirsty.event;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.velsator.thirsty.accessors.PlayerThirstAccessor;
import net.velsator.thirsty.networking.ThirstNetworking;

public class DrinkWaterHandler {

    /**
     * Kept empty. The work happens in handleManualClick.
     */
    public static void register() {
        // Nothing to register
    }

    /**
     * Client-side trigger. It needs sneaking, an empty hand and a still fluid within 3 blocks. The
     * server decides what drinking does.
     */
    public static void handleManualClick(class_1657 player, class_1268 hand) {
        class_1937 level = player.method_37908();
        
        // Only when the player is sneaking with an empty hand
        if (!player.method_5715() || !player.method_5998(hand).method_7960()) {
            return;
        }

        // Check if player is looking at a still fluid block
        class_243 eyePos = player.method_33571();
        class_243 lookVec = player.method_5828(1.0F);
        class_243 targetVec = eyePos.method_1031(lookVec.field_1352 * 3.0, lookVec.field_1351 * 3.0, lookVec.field_1350 * 3.0);
        
        class_3965 hitResult = level.method_17742(new class_3959(eyePos, targetVec, class_3959.class_3960.field_17559, class_3959.class_242.field_36338, player));
        
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = hitResult.method_17777();
            // Still fluid of any kind qualifies, not only water.
            if (level.method_8316(pos).method_15771() && level.field_9236) {
                // Only swing if player needs water
                var thirstData = ((PlayerThirstAccessor) player).thirsty$getThirstData();
                // 20 counts as full. The swing is cosmetic, and the packet below is sent even when
                // full.
                if (thirstData.getThirstLevel() < 20) { // Player needs water
                    // The main hand swings even when the click came from the off hand.
                    player.method_6104(class_1268.field_5808); // Swing main hand
                }
                
                // Client side: send packet to server
                ThirstNetworking.sendDrinkPacket();
            }
        }
    }
}
