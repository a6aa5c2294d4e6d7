/*
 * Raycasts test 101 evenly spaced points, 0.05 blocks apart on the 5-block ray from class_1792,
 * instead of visiting every block the ray crosses as Minecraft does.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's World: flat ground below y 0 with fluids in it, a campfire, and a log of sounds and drops. */
public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final Map<class_2338, class_3610> fluids = new HashMap<>();
    public final class_2338 campfirePos = new class_2338(0, 0, -2);
    public final class_3924 campfire = new class_3924();
    private final class_1863 recipes = new class_1863();
    public final List<String> events = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8510() {
        return time;
    }

    public class_1863 method_8433() {
        return recipes;
    }

    public class_3610 method_8316(class_2338 pos) {
        return fluids.getOrDefault(pos, class_3612.field_15906.method_15785());
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return true; // the stand-in world has no spawn protection
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.id() + " (" + category + ", volume " + volume + ", pitch " + pitch + ")");
    }

    public class_3965 method_17742(class_3959 context) {
        for (int step = 0; step <= 100; step++) {
            double t = step / 100.0;
            class_2338 pos = new class_2338((int) Math.floor(context.start.field_1352 + (context.end.field_1352 - context.start.field_1352) * t),
                    (int) Math.floor(context.start.field_1351 + (context.end.field_1351 - context.start.field_1351) * t),
                    (int) Math.floor(context.start.field_1350 + (context.end.field_1350 - context.start.field_1350) * t));
            boolean water = context.fluidHandling == class_3959.class_242.field_36338 && method_8316(pos).method_15767(class_3486.field_15517);
            if (water || (pos.y() < 0 && !fluids.containsKey(pos))) {
                return new class_3965(class_239.class_240.field_1332, pos);
            }
        }
        // A miss has a null position here; Minecraft's miss holds the block at the ray's end.
        return new class_3965(class_239.class_240.field_1333, null);
    }

    /** An item entity appearing in the world: kept, and logged. */
    public void drop(double x, double y, double z, class_1799 stack) {
        drops.add(stack);
        events.add("dropped " + stack + " at " + x + " " + y + " " + z);
    }
}
