package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's TagKey: a tag's id and what it holds. */
public record class_6862<T>(class_2960 id, Set<T> entries) {
}
