/*
 * send hands the buffer straight to the client receiver on the calling thread and logs it, where
 * Fabric API sends a packet over the connection.
 */
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ServerPlayNetworking on a loopback, to the client's receivers. */
public class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    /** Every packet sent either way, for the stand-in game to print. */
    public static final List<String> SENT = new ArrayList<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        SENT.add("to client " + channel);
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        if (receiver != null) receiver.receive(class_310.method_1551(), new class_634(), buf, new PacketSender() { });
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
