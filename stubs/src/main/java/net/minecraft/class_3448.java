package net.minecraft;

/** Stand-in for Minecraft's StatType: a kind of statistic, kept per item. */
public record class_3448<T>(String name) {
    public String method_14956(T value) {
        return name + ":" + value;
    }
}
