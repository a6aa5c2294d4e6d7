package net.minecraft;

import java.util.Set;

/** Stand-in for Minecraft's FluidTags. */
public class class_3486 {
    /**
     * Holds only still water, unlike Minecraft's water tag, which also holds flowing water.
     */
    public static final class_6862<class_3611> field_15517 = new class_6862<>(new class_2960("minecraft", "water"), Set.of(class_3612.field_15910));
}
