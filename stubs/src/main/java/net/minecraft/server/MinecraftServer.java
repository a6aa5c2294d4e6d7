package net.minecraft.server;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3924;

/** Stand-in for Minecraft's integrated server: its world, the one joined player, and the tick. */
public class MinecraftServer {
    public final class_1937 world = new class_1937(false);
    public class_3222 player;
    public class_3244 connection;

    public void execute(Runnable task) {
        task.run();
    }

    /** A player joins with its save data, if it has any, and the join event is fired. */
    public class_3222 join(class_2487 saveData) {
        player = new class_3222(world);
        if (saveData != null) player.method_5749(saveData);
        connection = new class_3244(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, new PacketSender() { }, this);
        return player;
    }

    public void tick() {
        world.time++;
        player.method_5773();
        class_3924.method_31666(world, world.campfirePos, new class_2680(), world.campfire);
    }
}
