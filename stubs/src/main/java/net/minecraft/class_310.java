package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MinecraftClient: its player and world, its window and HUD, its task queue and the use key. */
public class class_310 {
    private static class_310 instance;
    public final MinecraftServer server;
    public final class_1937 field_1687 = new class_1937(true);
    public class_1657 field_1724;
    public final class_329 field_1705 = new class_329(this);
    private final class_1041 window = new class_1041();

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** The use key: each hand in turn, the server's use of it (as the use packet asks) and the client's own, until one is taken. */
    public void method_1583() {
        for (class_1268 hand : class_1268.values()) {
            server.player.interactItem(hand);
            class_1269 result = field_1724.interactItem(hand).method_5467();
            if (result == class_1269.field_5812) field_1724.method_6104(hand);
            if (result.method_23665()) return;
        }
    }
}
