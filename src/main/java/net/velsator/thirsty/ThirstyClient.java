/*
 * Client entry point that registers the thirst HUD overlay for HUD rendering and the receiver for
 * thirst syncs sent by the server.
 */
package net.velsator.thirsty;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.velsator.thirsty.client.ThirstHudOverlay;
import net.velsator.thirsty.networking.ThirstNetworking;

public class ThirstyClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(new ThirstHudOverlay());
        ThirstNetworking.registerClientReceiver();
    }
}
