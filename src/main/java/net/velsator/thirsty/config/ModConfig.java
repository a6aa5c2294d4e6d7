/*
 * AutoConfig settings, serialized with Jankson, covering visual toggles, water-source chances,
 * canteen amounts, water-item effect chances and a list of per-item thirst and saturation values.
 * After each load, validatePostLoad seeds that list with defaults if it is empty and rebuilds a
 * transient map from item id to ThirstEntry, which getCustomThirst reads. Callers get the live
 * instance through getInstance, which needs AutoConfig.register to have run first.
 */
package net.velsator.thirsty.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

/**
 * Each TransitiveObject section below shows its fields directly in its own category tab.
 */
@Config(name = "thirsty")
public class ModConfig implements ConfigData {

    @ConfigEntry.Category("visual")
    @ConfigEntry.Gui.TransitiveObject
    public VisualSettings visual = new VisualSettings();

    @ConfigEntry.Category("water_source")
    @ConfigEntry.Gui.TransitiveObject
    public WaterSourceSettings waterSource = new WaterSourceSettings();

    @ConfigEntry.Category("canteen")
    @ConfigEntry.Gui.TransitiveObject
    public CanteenSettings canteen = new CanteenSettings();

    @ConfigEntry.Category("water_item_settings")
    @ConfigEntry.Gui.TransitiveObject
    public WaterItemSettings waterItemSettings = new WaterItemSettings();

    /**
     * Without TransitiveObject, the list itself is the entry in its tab; each element supplies an
     * item id plus thirst and saturation points.
     */
    @ConfigEntry.Category("custom_items")
    public List<ItemEntry> customItems = new ArrayList<>();

    /**
     * Marked transient and hidden from the screen. Only rebuildCache fills it, so edits to
     * customItems reach lookups only after the next validatePostLoad.
     */
    @ConfigEntry.Gui.Excluded
    private transient Map<String, ThirstEntry> cache = new HashMap<>();

    @Override
    public void validatePostLoad() {
        // An empty list, even one emptied on purpose, is refilled with the seven defaults on every
        // load.
        if (customItems.isEmpty()) addDefaultItems();
        rebuildCache();
    }

    public static class VisualSettings {
        @Comment("Whether to show the AppleSkin-like Thirst HUD overlays on the screen.")
        public boolean showHudOverlay = true;

        @Comment("Whether to show AppleSkin-like thirst restoration values on item tooltips.")
        public boolean showItemTooltips = true;
    }

    public static class WaterSourceSettings {
        @Comment("Chance (0.0 to 1.0) to gain the Thirst Effect from drinking directly from water sources.")
        public float thirstChance = 1.0f;

        @Comment("Chance (0.0 to 1.0) to gain the Poison Effect from drinking directly from water sources.")
        public float poisonChance = 0.1f;
    }

    public static class CanteenSettings {

        @Comment("How much Thirst should Water Canteen items restore per use.")
        public int thirstAmount = 9;

        @Comment("How much Thirst Saturation should Water Canteen items restore per use.")
        public int saturationAmount = 3;

        @Comment("How much Thirst should DIRTY Water Canteen items restore per use.")
        public int dirtyThirstAmount = 6;

        @Comment("How much Thirst Saturation should DIRTY Water Canteen items restore per use.")
        public int dirtySaturationAmount = 0;

        @Comment("Chance (0.0 to 1.0) to gain the Thirst Effect from a DIRTY Water Canteen.")
        public float dirtyThirstEffectChance = 0.3f;

        @Comment("The duration of the Thirst Effect gained from a DIRTY Water Canteen in ticks (1sec = 20ticks).")
        public int dirtyThirstEffectDurationTicks = 300;

        @Comment("The amount of uses Water Canteen items should have.")
        public int maxUses = 12;

    }

    public static class WaterItemSettings {

        @Comment("Chance (0.0 to 1.0) to gain the Thirst Effect from DIRTY Water Bowl items.")
        public float waterBowlThirstEffectChance = 0.3f;

        @Comment("The duration of the Thirst Effect gained from a DIRTY Water Bowl in ticks (1sec = 20ticks).")
        public int waterBowlThirstEffectDurationTicks = 300;

        @Comment("Chance (0.0 to 1.0) to gain the Thirst Effect from VANILLA Water Bottle items.")
        public float waterBottleThirstEffectChance = 0.3f;

        @Comment("The duration of the Thirst Effect gained from a VANILLA Water Bottle in ticks (1sec = 20ticks).")
        public int waterBottleThirstEffectDurationTicks = 300;

    }

    public static class ItemEntry {
        public String itemId;
        public int thirst;
        public int saturation;

        /**
         * Gives new entries an empty id and zero values.
         */
        public ItemEntry() {
            this("", 0, 0);
        }

        public ItemEntry(String itemId, int thirst, int saturation) {
            this.itemId = itemId;
            this.thirst = thirst;
            this.saturation = saturation;
        }
    }

    /**
     * The lookup form of an ItemEntry, without the id, as stored in the cache.
     */
    public static class ThirstEntry {
        public int thirst;
        public int saturation;

        public ThirstEntry(int thirst, int saturation) {
            this.thirst = thirst;
            this.saturation = saturation;
        }
    }

    // ===== Utility Methods =====

    public static ModConfig getInstance() {
        // Depends on AutoConfig.register having run, as it does at the start of server-side init.
        return AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    }

    public ThirstEntry getCustomThirst(String itemId) {
        // Unknown ids get a new zero entry on each call; known ids return the cached object
        // itself, which later callers share.
        return cache.getOrDefault(itemId, new ThirstEntry(0, 0));
    }

    private void addDefaultItems() {
        // Of these defaults, the mod's own two bowls restore the most thirst.
        customItems.add(new ItemEntry("minecraft:apple", 3, 1));
        customItems.add(new ItemEntry("minecraft:melon_slice", 1, 0));
        customItems.add(new ItemEntry("minecraft:sweet_berries", 1, 0));
        customItems.add(new ItemEntry("minecraft:milk_bucket", 6, 3));
        customItems.add(new ItemEntry("minecraft:potion", 3, 0));
        customItems.add(new ItemEntry("thirsty:water_bowl", 9, 0));
        customItems.add(new ItemEntry("thirsty:pure_water_bowl", 12, 5));
    }

    private void rebuildCache() {
        // Cleared first so that ids removed from the list stop resolving.
        cache.clear();
        for (ItemEntry entry : customItems) {
            // With duplicate ids, the later entry overwrites the earlier one.
            cache.put(entry.itemId, new ThirstEntry(entry.thirst, entry.saturation));
        }
    }

}
