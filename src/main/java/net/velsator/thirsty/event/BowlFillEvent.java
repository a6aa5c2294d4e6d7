/*
 * Turns a wooden bowl aimed at water into a water bowl by hooking the item-use callback, which
 * runs on both client and server. The callback ray-casts 4.5 blocks from the eyes and checks the
 * hit block, build permission and water fluid. Only the server plays the sound, increments the
 * stat and changes the inventory. Every case that fails a check falls through to the same result
 * as a non-bowl item.
 */
package net.velsator.thirsty.event;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3486;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.velsator.thirsty.registry.ModItems;

public class BowlFillEvent {

    public static void register() {
        // The lambda must return a result on every path; the non-filling paths hand back the
        // unchanged stack.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            class_1799 itemStack = player.method_5998(hand);
            
            // Check if player is holding a Wooden Bowl
            if (itemStack.method_31574(class_1802.field_8428)) {
                // Get the block the player is looking at
                class_243 eyePos = player.method_33571();
                // The unit look vector is scaled by 4.5 to get the ray end, so looking straight
                // down with (0, -1, 0) ends the ray 4.5 blocks below the eyes.
                class_243 lookVec = player.method_5828(1.0f);
                class_243 targetVec = eyePos.method_1031(
                    lookVec.field_1352 * 4.5,
                    lookVec.field_1351 * 4.5,
                    lookVec.field_1350 * 4.5
                );
                
                // The fluid option here is the same one CanteenItem passes when checking for
                // water, so the ray can stop on a water surface.
                class_3965 hitResult = level.method_17742(
                    new class_3959(
                        eyePos,
                        targetVec,
                        class_3959.class_3960.field_17559,
                        class_3959.class_242.field_36338,
                        player
                    )
                );
                
                // A miss, or a hit on anything other than a block, skips filling and reaches the
                // final return.
                if (hitResult.method_17783() == class_239.class_240.field_1332) {
                    class_2338 blockPos = hitResult.method_17777();
                    
                    // Check if player can interact with this block
                    if (!level.method_8505(player, blockPos)) {
                        // Without permission at that position nothing fills, and the result
                        // matches the fall-through at the end.
                        return class_1271.method_22430(itemStack);
                    }
                    
                    // Check if the block contains water
                    if (level.method_8316(blockPos).method_15767(class_3486.field_15517)) {
                        // The client reaches the return below without touching the inventory, so
                        // the stack is changed only by the server.
                        if (!level.field_9236) { // Server side only
                            // Play water fill sound
                            level.method_43128(
                                null,
                                player.method_23317(),
                                player.method_23318(),
                                player.method_23321(),
                                class_3417.field_14779, // ITEM_BUCKET_FILL
                                class_3419.field_15254,
                                1.0f,
                                1.0f
                            );
                            
                            // Increment stat
                            player.method_7259(class_3468.field_15372.method_14956(itemStack.method_7909()));
                            
                            // Create the water bowl item
                            class_1799 waterBowl = new class_1799(ModItems.WATER_BOWL);
                            
                            // Replace the bowl directly if it is the last one in the stack
                            if (itemStack.method_7947() == 1) {
                                // With exactly one bowl, the hand slot is overwritten, so the
                                // empty bowl vanishes and the water bowl takes its place.
                                player.method_6122(hand, waterBowl);
                            } else {
                                // A stack of 5 keeps 4 empty bowls in the hand, and the new water
                                // bowl goes elsewhere in the inventory.
                                itemStack.method_7934(1); // Remove one bowl from stack
                                if (!player.method_31548().method_7394(waterBowl)) {
                                    // The water bowl is dropped only when the inventory insert
                                    // reports failure, so it is not lost.
                                    player.method_7328(waterBowl, false); // Drop water bowl if inventory is full
                                }
                            }
                        }
                        
                        // Both sides return this result with the level's client flag, so no other
                        // handling runs for this click.
                        return class_1271.method_29237(itemStack, level.method_8608());
                    }
                }
            }
            
            return class_1271.method_22430(itemStack);
        });
    }
}
