/*
 * Each load adds to the recipes already held, where a Minecraft reload replaces them.
 */
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

/** Stand-in for Minecraft's RecipeManager: the campfire recipes of every mod's data folder, read as a data pack load does. */
public class class_1863 {
    private final List<class_3920> recipes = new ArrayList<>();

    /** Reads data/<namespace>/recipes/*.json beside each mod's fabric.mod.json, each through the serializer its "type" names. */
    public void load() throws IOException, URISyntaxException {
        for (URL mod : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            Path data = Path.of(mod.toURI()).resolveSibling("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> files = Files.walk(data)) {
                // Only files directly inside a recipes folder are read, where Minecraft also reads
                // its subfolders and puts their path in the id.
                for (Path file : files.filter(path -> path.getParent().getFileName().toString().equals("recipes")).toList()) {
                    String name = file.getFileName().toString().replaceFirst("\\.json$", "");
                    try (Reader reader = Files.newBufferedReader(file)) {
                        recipes.add(method_17720(new class_2960(data.relativize(file).getName(0).toString(), name),
                                JsonParser.parseReader(reader).getAsJsonObject()));
                    }
                }
            }
        }
    }

    public static class_3920 method_17720(class_2960 id, JsonObject json) {
        class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960(json.get("type").getAsString()));
        if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type") + "'");
        return serializer.method_8121(id, json);
    }

    public Optional<class_3920> method_8132(class_1263 inventory, class_1937 world) {
        return recipes.stream().filter(recipe -> recipe.method_8115(inventory, world)).findFirst();
    }

    public List<class_3920> method_8126() {
        return recipes;
    }
}
