/*
 * Drives a joined player through drink actions with commands and checks thirst as
 * "level/saturation" afterwards. Covered are a sip at water with an empty hand while sneaking,
 * filling and drinking bowls, canteen use and refill, and foods listed in the config. thirstAfter
 * sets saturation to 0 through play, so each result's saturation comes only from the drink.
 */
package net.velsator.thirsty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.registry.ModItems;

import org.junit.jupiter.api.Test;

class DrinkTest extends GameTest {
    private String thirstAfter(int thirstLevel, String... commands) {
        play(thirstLevel, 0, commands);
        return thirst(player).getThirstLevel() + "/" + thirst(player).getSaturation();
    }

    private class_1799 hand() {
        return player.method_6047();
    }

    @Test
    void sneakingWithAnEmptyHandAtStillWaterDrinksOnePoint() {
        // After "look 45 0" the use reaches water. The client copy must also reach 11, and the
        // client must swing the main hand.
        String out = play(10, 0, "sneak on", "look 45 0", "use");
        assertEquals(11, thirst(player).getThirstLevel());
        assertEquals(11, thirst(game.client.field_1724).getThirstLevel());
        assertTrue(out.contains("client: player swings the main hand"), out);
        // Without sneaking, or with bread in hand, the same use drinks nothing.
        assertEquals("10/0", thirstAfter(10, "sneak off", "use"));
        assertEquals("10/0", thirstAfter(10, "sneak on", "give minecraft:bread", "look 45 0", "use"));
        // At a full 20 nothing is drunk and the hand does not swing.
        out = play(20, 0, "look 45 0", "use");
        assertEquals(20, thirst(player).getThirstLevel());
        assertFalse(out.contains("swings"), out);
    }

    @Test
    void aWoodenBowlIsFilledAtWater() {
        // Without looking at water the bowl stays an empty bowl.
        play(20, 5, "give minecraft:bowl", "use");
        assertEquals(class_1802.field_8428, hand().method_7909());
        play(20, 5, "look 45 0", "use");
        assertEquals(ModItems.WATER_BOWL, hand().method_7909());
        // From a stack of 3, one bowl is filled and put in slot 1, the next free one, leaving 2 in
        // hand.
        game.run("give minecraft:bowl 3");
        game.run("use");
        assertEquals(2, hand().method_7947());
        assertEquals(ModItems.WATER_BOWL, player.method_31548().field_7547.get(1).method_7909());
        // Every other slot is filled so the next water bowl has nowhere to go and must be dropped.
        for (int slot = 2; slot < 36; slot++) player.method_31548().field_7547.set(slot, new class_1799(class_1802.field_8229));
        String out = game.run("use");
        assertEquals(1, hand().method_7947());
        assertTrue(out.contains("server: dropped 1 thirsty:water_bowl"), out);
        // Three fillings in this test, one per use, the dropped bowl included.
        assertEquals(3, player.stats.get("minecraft.used:minecraft:bowl"));
    }

    @Test
    void waterBowlsGiveThirstAndAnEmptyBowlBack() {
        // Water bowl: 5 + 9 = 14 with no saturation. Pure water bowl: 5 + 12 = 17 with 5
        // saturation. Each leaves an empty bowl.
        assertEquals("14/0", thirstAfter(5, "give thirsty:water_bowl", "use"));
        assertEquals(class_1802.field_8428, hand().method_7909());
        assertEquals("17/5", thirstAfter(5, "give thirsty:pure_water_bowl", "use"));
        assertEquals(class_1802.field_8428, hand().method_7909());
        // In creative mode thirst still rises, but the pure bowl stays in hand.
        assertEquals("17/5", thirstAfter(5, "creative on", "give thirsty:pure_water_bowl", "use"));
        assertEquals(ModItems.PURE_WATER_BOWL, hand().method_7909());
    }

    @Test
    void theCanteenDrinksCleanOrDirtyAndRefillsDirtyAtWater() {
        // Clean canteen: 5 + 9 = 14 with 3 saturation, and each drink adds 1 damage.
        assertEquals("14/3", thirstAfter(5, "give thirsty:water_canteen", "use"));
        assertEquals(1, hand().method_7919());
        CanteenItem.setWaterType(hand(), "dirty");
        // Dirty canteen: 5 + 6 = 11 with no saturation, and damage reaches 2.
        assertEquals("11/0", thirstAfter(5, "use"));
        assertEquals(2, hand().method_7919());
        // With a canteen in hand, sneak-using at water refills one use (damage 2 → 1) with dirty
        // water instead of sipping.
        play(11, 0, "sneak on", "look 45 0", "use");
        assertEquals(1, hand().method_7919());
        assertTrue(CanteenItem.isDirtyWater(hand()));
        game.run("sneak off");
        // At damage 12 the canteen is empty: using it changes nothing and starts no use.
        hand().method_7974(12);
        assertEquals("5/0", thirstAfter(5, "use"));
        assertFalse(player.method_6115());
    }

    @Test
    void otherDrinksFromTheConfigGiveThirst() {
        // Apple, listed in the config: 5 + 3 = 8 with 1 saturation.
        assertEquals("8/1", thirstAfter(5, "give minecraft:apple", "use"));
        assertEquals("5/0", thirstAfter(5, "give minecraft:bread", "use"));
    }
}
