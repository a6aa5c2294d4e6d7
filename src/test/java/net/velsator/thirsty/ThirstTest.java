/*
 * Checks the server-side thirst rules with ticks run through the game. Exhaustion drains
 * saturation before thirst, and drains faster when sprinting on the ground or under the thirst
 * effect. Zero thirst hurts, low thirst stops sprinting, and thirst survives a save and load.
 */
package net.velsator.thirsty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1293;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.thirst.ThirstData;

import org.junit.jupiter.api.Test;

class ThirstTest extends GameTest {
    /**
     * Zeroes exhaustion after the commands and returns what 50 ticks add.
     */
    private float exhaustionAfter50Ticks(String... commands) {
        play(20, 5, commands);
        thirst(player).setExhaustion(0);
        game.run("tick 50");
        return thirst(player).getExhaustion();
    }

    @Test
    void restingDrainsSaturationThenThirstAndTheClientCopyFollows() {
        play(20, 1);
        // 3.995 + 5 × 0.002 = 4.005 passes 4, taking one saturation point. The second time
        // saturation is 0, so the level drops instead.
        thirst(player).setExhaustion(3.995F);
        game.run("tick 5");
        assertEquals(0, thirst(player).getSaturation());
        assertEquals(20, thirst(player).getThirstLevel());
        thirst(player).setExhaustion(3.995F);
        game.run("tick 5");
        assertEquals(19, thirst(player).getThirstLevel());
        assertEquals(19, thirst(game.client.field_1724).getThirstLevel());
    }

    @Test
    void sprintingAndTheThirstEffectDrainFaster() {
        // Resting adds 0.1 per 50 ticks (0.002 a tick). Sprinting on the ground makes it 1.6, 0.03
        // a tick more.
        assertEquals(0.1F, exhaustionAfter50Ticks(), 1e-4);
        assertEquals(1.6F, exhaustionAfter50Ticks("sprint on"), 1e-4);
        // In the air sprinting adds nothing, and the player stays off the ground for the rest of
        // this test.
        player.onGround = false;
        assertEquals(0.1F, exhaustionAfter50Ticks("sprint on"), 1e-4);
        player.method_6092(new class_1293(ModEffects.THIRST, 100, 0));
        // The effect at amplifier 0 makes it 2.6, 0.05 a tick more than resting.
        assertEquals(2.6F, exhaustionAfter50Ticks("sprint off"), 1e-4);
    }

    @Test
    void noThirstHurtsEvery80TicksAndLowThirstStopsSprinting() {
        play(0, 0, "tick 160");
        // 18 health after 160 ticks, two 80-tick periods at zero thirst.
        assertEquals(18.0F, player.method_6032());
        // Sprinting holds at 7 thirst but stops at 6.
        play(7, 0, "sprint on", "tick 1");
        assertTrue(player.method_5624());
        play(6, 0, "tick 1");
        assertFalse(player.method_5624());
    }

    @Test
    void thirstIsKeptInTheSaveData() {
        play(13, 4);
        thirst(player).setExhaustion(1.5F);
        game.run("save");
        game.run("load");
        // Read through game.server.player after the load. Exhaustion 1.5 must survive along with
        // level and saturation, and the client copy shows 13 again.
        ThirstData loaded = thirst(game.server.player);
        assertEquals(13, loaded.getThirstLevel());
        assertEquals(4, loaded.getSaturation());
        assertEquals(1.5F, loaded.getExhaustion());
        assertEquals(13, thirst(game.client.field_1724).getThirstLevel());
    }
}
