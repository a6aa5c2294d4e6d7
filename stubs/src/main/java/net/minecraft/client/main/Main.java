/*
 * Unlike Minecraft's Main, which parses launch options and opens the game window, start runs the
 * mods itself, sets one fluid state on a 3 by 3 patch at y -1 in both worlds and joins a player;
 * main then answers one command a line from standard input until it ends. Each command acts on the
 * server player; afterwards the client player is refreshed from it, and both worlds' events and
 * the sent packets, repeats counted, are printed and cleared.
 */
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_3920;
import net.minecraft.class_3924;
import net.minecraft.class_5632;
import net.minecraft.class_5684;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the game, Minecraft 1.20.1 with Fabric Loader: starts the mods, lets a player join and plays commands. */
public class Main {
    private static Main game;
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310(server);
    private class_2487 saved;

    public static void main(String[] args) throws Exception {
        Main game = start();
        System.out.println("The stand-in game has started; type commands, one a line (see the README)");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) System.out.print(game.run(line.trim()));
        }
    }

    public static synchronized Main start() throws Exception {
        if (game != null) return game;
        // Minecraft bootstraps its registries before any mod runs; here only these three classes
        // are initialized first, by name.
        for (Class<?> vanilla : List.of(class_1802.class, class_1294.class, class_1847.class)) {
            Class.forName(vanilla.getName());
        }
        for (Object entrypoint : entrypoints("main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
        game = new Main();
        game.server.world.method_8433().load();
        for (class_1937 world : List.of(game.server.world, game.client.field_1687)) {
            for (int x = -1; x <= 1; x++) {
                for (int z = 2; z <= 4; z++) {
                    world.fluids.put(new class_2338(x, -1, z), class_3612.field_15910.method_15785());
                }
            }
        }
        game.join(null);
        return game;
    }

    private static List<Object> entrypoints(String kind) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        for (URL mod : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(mod.openStream())) {
                // Fabric Loader also accepts object entries with an adapter and treats a missing
                // entrypoints object or kind as none; here each entry must be a class-name string
                // with a no-argument constructor, and a missing object or array stops start with a
                // NullPointerException.
                for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
                }
            }
        }
        return entrypoints;
    }

    /** A player joins the server, with save data if it has any, and the client gets a copy of it. */
    public class_3222 join(class_2487 saveData) {
        client.field_1724 = new class_1657(client.field_1687);
        class_3222 player = server.join(saveData);
        client.field_1724.copyFrom(player);
        return player;
    }

    /** Plays one command and gives back what the game answers, with the sounds, drops and packets that it caused. */
    public String run(String command) {
        StringBuilder out = new StringBuilder();
        String[] args = command.split("\\s+");
        class_3222 player = server.player;
        try {
            switch (args[0]) {
                case "give" -> player.method_6122(class_1268.field_5808, new class_1799(lookup(class_7923.field_41178, args[1]),
                        args.length > 2 ? Integer.parseInt(args[2]) : 1));
                case "offhand" -> player.method_6122(class_1268.field_5810, new class_1799(lookup(class_7923.field_41178, args[1])));
                case "potion" -> player.method_6122(class_1268.field_5808,
                        class_1844.method_8061(new class_1799(class_1802.field_8574), lookup(class_7923.field_41179, args[1])));
                case "look" -> {
                    player.pitch = Float.parseFloat(args[1]);
                    player.yaw = Float.parseFloat(args[2]);
                }
                case "sneak" -> player.sneaking = on(args[1]);
                case "sprint" -> player.method_5728(on(args[1]));
                case "swim" -> player.swimming = on(args[1]);
                case "underwater" -> player.submerged = on(args[1]);
                case "creative" -> player.method_31549().field_7477 = on(args[1]);
                case "use" -> {
                    client.method_1583();
                    while (player.method_6115()) server.tick();
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(args[1]); i > 0; i--) server.tick();
                }
                case "campfire" -> {
                    class_3924 campfire = server.world.campfire;
                    class_1799 held = player.method_6047();
                    class_3920 recipe = campfire.method_17503(server.world, held)
                            .orElseThrow(() -> new IllegalArgumentException("nothing cooks " + held + " on the campfire"));
                    campfire.method_17502(player.method_7337() ? held.method_7972() : held, recipe.method_8167());
                    while (!campfire.method_17505().stream().allMatch(class_1799::method_7960)) server.tick();
                }
                case "hud" -> {
                    class_332 context = new class_332();
                    client.field_1705.method_1753(context, 0.0F);
                    print(out, context);
                }
                case "tooltip" -> {
                    Optional<class_5632> data = client.field_1724.method_6047().method_32347();
                    out.append("tooltip data: ").append(data.map(Object::toString).orElse("none")).append('\n');
                    if (data.isPresent()) {
                        class_5684 component = class_5684.method_32663(data.get());
                        class_332 context = new class_332();
                        component.method_32666(new class_327(), 0, 0, context);
                        out.append("size ").append(component.method_32664(new class_327())).append('x').append(component.method_32661()).append('\n');
                        print(out, context);
                    }
                }
                case "save" -> {
                    saved = new class_2487();
                    player.method_5652(saved);
                    out.append("saved ").append(saved).append('\n');
                }
                case "load" -> {
                    join(saved);
                    out.append("a new player joined with the saved data\n");
                }
                case "status" -> {
                    class_2487 data = new class_2487();
                    player.method_5652(data);
                    out.append("data: ").append(data).append("\nhealth: ").append(player.method_6032())
                            .append("\neffects: ").append(player.effects.values()).append("\nsprinting: ").append(player.method_5624())
                            .append("\nmain hand: ").append(describe(player.method_6047()))
                            .append("\noff hand: ").append(describe(player.method_6079()))
                            .append("\ninventory: ").append(player.method_31548().field_7547.stream().skip(1).filter(stack -> !stack.method_7960())
                                    .map(Main::describe).toList()).append('\n');
                }
                default -> throw new IllegalArgumentException("unknown command: " + args[0]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            out.append("error: ").append(args[0]).append(" needs more arguments\n");
        } catch (IllegalArgumentException e) {
            out.append("error: ").append(e.getMessage()).append('\n');
        }
        // After each command the client player is refreshed by copying the server player, where
        // Minecraft sends such updates as packets while it ticks.
        client.field_1724.copyFrom(server.player);
        for (class_1937 world : List.of(server.world, client.field_1687)) {
            world.events.forEach(event -> out.append(world.field_9236 ? "client: " : "server: ").append(event).append('\n'));
            world.events.clear();
        }
        Map<String, Long> packets = ServerPlayNetworking.SENT.stream().collect(Collectors.groupingBy(Function.identity(), LinkedHashMap::new, Collectors.counting()));
        packets.forEach((packet, count) -> out.append("packet ").append(packet).append(count > 1 ? " x" + count : "").append('\n'));
        ServerPlayNetworking.SENT.clear();
        return out.toString();
    }

    /** The draws, those that differ only in x on one line. */
    private static void print(StringBuilder out, class_332 context) {
        Map<String, List<Integer>> rows = new LinkedHashMap<>();
        for (class_332.Draw draw : context.draws) {
            rows.computeIfAbsent(String.format("draw %s from %d,%d size %dx%d alpha %.2f at y %d, x", draw.texture(), draw.u(), draw.v(),
                    draw.width(), draw.height(), draw.alpha(), draw.y()), row -> new ArrayList<>()).add(draw.x());
        }
        rows.forEach((row, xs) -> out.append(row).append(' ').append(xs).append('\n'));
    }

    private static <T> T lookup(class_2378<T> registry, String id) {
        T value = registry.method_10223(new class_2960(id));
        if (value == null) throw new IllegalArgumentException("unknown id: " + id);
        return value;
    }

    private static boolean on(String value) {
        if (!value.equals("on") && !value.equals("off")) throw new IllegalArgumentException("say on or off, not " + value);
        return value.equals("on");
    }

    private static String describe(class_1799 stack) {
        boolean bar = !stack.method_7960() && stack.method_31578();
        return stack + (bar ? String.format(" (bar %d/13, colour #%06X)", stack.method_31579(), stack.method_31580()) : "");
    }
}
