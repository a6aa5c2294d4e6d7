package net.minecraft;

/** Stand-in for Minecraft's SoundEvents: the sounds that the mod plays. */
public class class_3417 {
    public static final class_3414 field_20613 = new class_3414(new class_2960("minecraft", "entity.generic.drink"));
    public static final class_3414 field_14779 = new class_3414(new class_2960("minecraft", "item.bucket.fill"));
}
