/*
 * Strings print between quotes without escaping, where Minecraft escapes quotes and backslashes
 * inside them.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** Stand-in for Minecraft's NbtCompound: named int, float and string values, printed as SNBT. */
public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public float method_10583(String key) {
        return values.get(key) instanceof Number number ? number.floatValue() : 0.0F;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String string ? string : "";
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.entrySet().stream().map(entry -> entry.getKey() + ":" + (entry.getValue() instanceof String string
                ? '"' + string + '"' : entry.getValue() instanceof Float ? entry.getValue() + "f" : entry.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
