/*
 * Checks that registering ModConfig with the Jankson serializer writes the file with defaults and
 * field comments when none exists. It also checks that a hand-edited file is read back with its
 * missing values filled from defaults. The file is deleted after each test, so the next one starts
 * with no file.
 */
package net.velsator.thirsty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import net.velsator.thirsty.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
    private static final Path FILE = Path.of("config", "thirsty.json5");

    @AfterEach
    void removeFile() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void firstStartWritesDefaultsWithComments() throws Exception {
        // Removed first as well, because starting the game in other test classes also writes this
        // file.
        Files.deleteIfExists(FILE);
        AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);
        String text = Files.readString(FILE);
        // Each comment sits on the line above its field, indented two tabs, so the canteen values
        // are one object deep.
        assertTrue(text.contains("// How much Thirst should Water Canteen items restore per use.\n\t\t\"thirstAmount\": 9"), text);
        // Splitting on the key gives one piece more than there are matches, so this means seven
        // default custom items.
        assertEquals(7, text.split("\"itemId\"").length - 1);
        assertEquals(3, ModConfig.getInstance().getCustomThirst("minecraft:apple").thirst);
    }

    @Test
    void editedValuesAreReadBackAndAnEmptyItemListIsRefilled() throws Exception {
        Files.createDirectories(FILE.getParent());
        // An empty customItems list is refilled with the defaults, as the pure water bowl entry
        // below shows.
        Files.writeString(FILE, "{ canteen: { thirstAmount: 4 }, customItems: [] }");
        AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);
        ModConfig config = ModConfig.getInstance();
        assertEquals(4, config.canteen.thirstAmount);
        assertEquals(3, config.canteen.saturationAmount);
        // 12 thirst and 5 saturation, matching the 5 → 17/5 drink in DrinkTest.
        assertEquals(12, config.getCustomThirst("thirsty:pure_water_bowl").thirst);
        assertEquals(5, config.getCustomThirst("thirsty:pure_water_bowl").saturation);
        // Bread gives zero for both values rather than failing.
        assertEquals(0, config.getCustomThirst("minecraft:bread").thirst + config.getCustomThirst("minecraft:bread").saturation);
        // Loading also writes the merged result back, keeping the edited 4.
        assertTrue(Files.readString(FILE).contains("\"thirstAmount\": 4"));
    }
}
