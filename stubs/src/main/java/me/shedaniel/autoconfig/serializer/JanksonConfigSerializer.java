/*
 * The file resolves against a config folder in the working directory rather than Fabric's config
 * directory, and failures throw unchecked exceptions where Cloth Config throws its checked
 * SerializationException.
 */
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

/** Stand-in for Cloth Config's JanksonConfigSerializer on the real Jankson: config/<name>.json5, commented. */
public class JanksonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Class<T> configClass;
    private final Path path;
    private final Jankson jankson = Jankson.builder().build();

    public JanksonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.path = Path.of("config", definition.name() + ".json5");
    }

    @Override
    public void serialize(T config) {
        JsonObject json = (JsonObject) jankson.toJson(config);
        comment(json, config.getClass());
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, json.toJson(true, true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void comment(JsonObject json, Class<?> type) {
        for (Field field : type.getFields()) {
            Comment comment = field.getAnnotation(Comment.class);
            if (comment != null) json.setComment(field.getName(), comment.value());
            if (json.get(field.getName()) instanceof JsonObject child) comment(child, field.getType());
        }
    }

    @Override
    public T deserialize() {
        try {
            if (Files.exists(path)) return jankson.fromJson(jankson.load(path.toFile()), configClass);
            return configClass.getDeclaredConstructor().newInstance();
        } catch (IOException | SyntaxError | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
    }
}
