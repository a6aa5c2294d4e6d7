package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's ClientPlayNetworking on a loopback, to the server's receivers. */
public class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    /**
     * Unlike Fabric API, which sends a packet over the client's connection, this stub calls the
     * server's receiver at once on the same thread, with no connection check.
     */
    public static void send(class_2960 channel, class_2540 buf) {
        ServerPlayNetworking.SENT.add("to server " + channel);
        MinecraftServer server = class_310.method_1551().server;
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(channel);
        if (receiver != null) receiver.receive(server, server.player, server.connection, buf, new PacketSender() { });
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
