/*
 * Server-side entry point that loads the config first, then registers effects, items, recipes,
 * event handlers, the server receiver, tooltips, creative tabs and bowl filling. It also hooks
 * player joins so that each joining connection's field_14140 gets a thirst sync.
 */
package net.velsator.thirsty;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.event.BowlFillEvent;
import net.velsator.thirsty.event.DrinkWaterHandler;
import net.velsator.thirsty.event.ThirstTooltipHandler;
import net.velsator.thirsty.networking.ThirstNetworking;
import net.velsator.thirsty.registry.ModCreativeTabs;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.registry.ModItems;
import net.velsator.thirsty.registry.ModRecipes;

public class Thirsty implements ModInitializer{
    @Override
    public void onInitialize() {
        // Registers Cloth Config
        AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);
        // Runs after config registration, so every call below can read ModConfig through
        // getInstance.
        CommonClass.init();
        ModEffects.register();
        ModItems.register();
        ModRecipes.registerRecipes();
        DrinkWaterHandler.register();
        ThirstNetworking.registerServerReceiver();
        ThirstTooltipHandler.register();
        ModCreativeTabs.registerTabs();
        BowlFillEvent.register();

        // When a player joins, send their thirst data to their Client!
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Syncing on join makes the client's thirst copy match the server's from the first
            // frame the HUD draws.
            ThirstNetworking.sendThirstSync(handler.field_14140);
        });
    }
}
