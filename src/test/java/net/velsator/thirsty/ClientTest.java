/*
 * Checks that starting the mod, inside the game GameTest starts for each test, registers its
 * effect, items, recipe serializer and creative tab and writes its config file. It also checks
 * what the client side then shows: the thirst copy synced from the server, the thirst icons on the
 * HUD and tooltip data for drinks. HUD checks render into a fresh class_332 and filter its
 * recorded draws by texture path and atlas offset. They therefore break if an icon moves within
 * its texture.
 */
package net.velsator.thirsty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1293;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_332;
import net.minecraft.class_5632;
import net.minecraft.class_2960;
import net.minecraft.class_5684;
import net.minecraft.class_7923;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.event.ThirstTooltipHandler.ThirstTooltipData;
import net.velsator.thirsty.event.ThirstTooltipHandler.ThirstTooltipRender;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.networking.ThirstNetworking;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.registry.ModItems;
import net.velsator.thirsty.registry.ModRecipes;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The start, through the stand-in game's main class, and what the client shows. */
class ClientTest extends GameTest {
    private static final Path CONFIG = Path.of("config", "thirsty.json5");

    @BeforeAll
    static void firstStart() throws Exception {
        // Deleted before any test runs, so the start in the first test's join has to write the
        // file anew, and the first test can then expect to find it.
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Renders the HUD once into a new context and keeps only draws whose texture path contains the
     * given text. An empty string keeps every draw, since String.contains("") is true.
     */
    private List<class_332.Draw> hud(String texture) {
        class_332 context = new class_332();
        game.client.field_1705.method_1753(context, 0.0F);
        return context.draws.stream().filter(draw -> draw.texture().path().contains(texture)).toList();
    }

    /**
     * A draw counts as pulsing when its alpha is below 1, so solid and pulsing icons at the same
     * offset are counted apart.
     */
    private static long count(List<class_332.Draw> draws, int u, int v, boolean pulsing) {
        return draws.stream().filter(draw -> draw.u() == u && draw.v() == v && (draw.alpha() < 1.0F) == pulsing).count();
    }

    @Test
    void theStartRegistersEverythingAndWritesTheConfig() {
        assertTrue(Files.exists(CONFIG));
        // Each lookup by id must return the same object the mod's registry class holds, which
        // proves the namespace and path used at registration.
        assertEquals(ModEffects.THIRST, class_7923.field_41174.method_10223(new class_2960("thirsty:thirst")));
        assertEquals(ModItems.PURE_WATER_BOWL, class_7923.field_41178.method_10223(new class_2960("thirsty:pure_water_bowl")));
        assertEquals(ModRecipes.CANTEEN_CAMPFIRE_SERIALIZER, class_7923.field_41189.method_10223(new class_2960("thirsty:canteen_purification_campfire")));
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("thirsty:main_tab"));
        assertEquals("itemGroup.thirsty.main_tab", tab.method_7737().key());
        // The tab lists the canteen, the water bowl and the pure water bowl in that order. The
        // canteen enters it at damage 0 of 12.
        assertEquals("[1 thirsty:water_canteen damage 0/12, 1 thirsty:water_bowl, 1 thirsty:pure_water_bowl]", tab.method_47313().toString());
    }

    @Test
    void theClientDrawsTheHudAndGetsTheServersThirst() {
        thirst(player).setThirstLevel(7);
        // One sync call is enough for the client player's copy to read 7 right after it, so
        // delivery here is synchronous.
        ThirstNetworking.sendThirstSync(player);
        assertEquals(7, thirst(game.client.field_1724).getThirstLevel());
        // Ten draws at u 0, the same count the bar test expects at level 13, so that offset does
        // not depend on the thirst level.
        assertEquals(10, hud("thirst_icons").stream().filter(draw -> draw.u() == 0).count());
    }

    @Test
    void itemsThatRestoreThirstHaveTooltipData() {
        class_1799 canteen = new class_1799(ModItems.WATER_CANTEEN);
        // A new canteen carries 9 thirst and 3 saturation, the thirstAmount and saturationAmount
        // defaults that ConfigTest reads back. The third field is false for clean water.
        assertEquals(Optional.of(new ThirstTooltipData(9, 3, false)), canteen.method_32347());
        // The test expects class_5684.method_32663 to turn this data into a ThirstTooltipRender.
        assertInstanceOf(ThirstTooltipRender.class, class_5684.method_32663(canteen.method_32347().get()));
        CanteenItem.setWaterType(canteen, "dirty");
        // Dirty water drops to 6 thirst and no saturation, and the third field turns true.
        assertEquals(Optional.of(new ThirstTooltipData(6, 0, true)), canteen.method_32347());
        // The plain water bowl keeps 9 thirst but gives no saturation, and it is flagged like
        // dirty water.
        assertEquals(Optional.of(new ThirstTooltipData(9, 0, true)), new class_1799(ModItems.WATER_BOWL).method_32347());
        // An item with no thirst value gives no tooltip data at all.
        assertEquals(Optional.empty(), new class_1799(class_1802.field_8229).method_32347());
        // With showItemTooltips off even the canteen yields empty. The flag is set back afterwards
        // because every later test reads the same config instance.
        ModConfig.getInstance().visual.showItemTooltips = false;
        assertEquals(Optional.<class_5632>empty(), canteen.method_32347());
        ModConfig.getInstance().visual.showItemTooltips = true;
    }

    @Test
    void theThirstBarShowsThirstSaturationAndThePreviewOfTheHeldDrink() {
        // At 13 thirst the expected counts are six full droplets (u 18, 6 × 2 = 12) and one half
        // droplet (u 9) for the odd point. Saturation 3 expects one draw each at u 36 and u 27.
        play(13, 3, "tick 0");
        List<class_332.Draw> draws = hud("thirst_icons");
        assertEquals(10, count(draws, 0, 0, false));
        assertEquals(6, count(draws, 18, 0, false));
        assertEquals(1, count(draws, 9, 0, false));
        assertEquals(1, count(draws, 36, 0, false));
        assertEquals(1, count(draws, 27, 0, false));
        // Holding a canteen at 13/3 previews the drink with pulsing draws. Thirst 13 + 9 is capped
        // at 20, so the half droplet and the three empty ones show full, giving four at u 18.
        // Saturation 3 + 3 = 6 gives three at u 36.
        play(13, 3, "give thirsty:water_canteen");
        assertEquals(4, count(hud("thirst_icons"), 18, 0, true));
        assertEquals(3, count(hud("thirst_icons"), 36, 0, true));
        play(13, 3, "creative on");
        // In creative mode the HUD records no draws at all, whatever the texture.
        assertEquals(List.of(), hud(""));
        play(13, 3, "creative off");
        // Under the thirst effect, one tick later, all ten u 0 draws are expected on the v 9 row
        // instead of v 0.
        player.method_6092(new class_1293(ModEffects.THIRST, 100, 0));
        game.run("tick 1");
        assertEquals(10, count(hud("thirst_icons"), 0, 9, false));
    }

    @Test
    void airBubblesAreDrawnAboveTheThirstBar() {
        // After 30 ticks underwater, nine draws at v 18 are expected at y 181 and ten at v 27 at y
        // 201, 20 pixels lower.
        play(20, 5, "underwater on", "tick 30");
        List<class_332.Draw> icons = hud("gui/icons.png");
        assertEquals(9, icons.stream().filter(draw -> draw.v() == 18 && draw.y() == 181).count());
        assertEquals(10, icons.stream().filter(draw -> draw.v() == 27 && draw.y() == 201).count());
    }
}
