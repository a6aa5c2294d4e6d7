/*
 * Checks the canteen purification campfire recipe loaded from its recipe file: what it matches and
 * what it makes. It also checks that its serializer writes it to a packet buffer and reads back
 * the same values. Finally a "campfire" command must turn a held dirty canteen into a dropped
 * clean one.
 */
package net.velsator.thirsty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2540;
import net.minecraft.class_3920;
import net.minecraft.class_7709;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.recipe.CanteenPurificationCampfireRecipe;
import net.velsator.thirsty.registry.ModItems;
import net.velsator.thirsty.registry.ModRecipes;

import org.junit.jupiter.api.Test;

class RecipeTest extends GameTest {
    /**
     * A clean canteen still at damage 4 of 12, the expected result of purifying a dirty canteen at
     * damage 4.
     */
    private static final String CLEAN_4 = "1 thirsty:water_canteen{WaterType:\"clean\"} damage 4/12";

    private static class_1799 canteen(String waterType, int damage) {
        class_1799 canteen = new class_1799(ModItems.WATER_CANTEEN);
        CanteenItem.setWaterType(canteen, waterType);
        canteen.method_7974(damage);
        return canteen;
    }

    private boolean matches(class_3920 recipe, class_1799 stack) {
        // The input lookup returns the same stack for every slot.
        return recipe.method_8115(slot -> stack, game.server.world);
    }

    @Test
    void theRecipeFileMatchesOnlyADirtyCanteenWithUsesLeftAndKeepsItsDamage() {
        // Takes the first recipe in the world's recipe manager list, which this test expects to be
        // the purification recipe.
        class_3920 recipe = game.server.world.method_8433().method_8126().get(0);
        assertTrue(matches(recipe, canteen("dirty", 4)));
        assertFalse(matches(recipe, canteen("clean", 4)));
        // Damage 12 of 12 leaves no uses, so even a dirty canteen does not match.
        assertFalse(matches(recipe, canteen("dirty", 12)));
        assertFalse(matches(recipe, new class_1799(class_1802.field_8428)));
        // Crafting keeps the input's damage and only changes the water type.
        assertEquals(CLEAN_4, recipe.method_8116(slot -> canteen("dirty", 4), null).toString());

        class_2540 buf = PacketByteBufs.create();
        ModRecipes.CANTEEN_CAMPFIRE_SERIALIZER.method_8124(buf, (CanteenPurificationCampfireRecipe) recipe);
        // Read back under the original id. Group, category, ingredient, result, 0.1 experience and
        // 600 ticks of cooking must all survive the round trip.
        class_3920 read = ModRecipes.CANTEEN_CAMPFIRE_SERIALIZER.method_8122(recipe.method_8114(), buf);
        assertEquals("", read.method_8112());
        assertEquals(class_7709.field_40242, read.method_45438());
        assertTrue(read.method_8117().get(0).test(canteen("dirty", 4)));
        assertTrue(CanteenItem.isCleanWater(read.method_8110(null)));
        assertEquals(0.1f, read.method_8171());
        assertEquals(600, read.method_8167());
    }

    @Test
    void aDirtyCanteenOnTheCampfireIsDroppedCleanWithItsDamage() {
        player.method_6122(net.minecraft.class_1268.field_5808, canteen("dirty", 4));
        game.run("campfire");
        // The newest world drop must be the clean canteen at damage 4.
        assertEquals(CLEAN_4, game.server.world.drops.get(game.server.world.drops.size() - 1).toString());
    }
}
