/*
 * Unlike Minecraft's item, toString gives the full identifier with its namespace rather than only
 * the path; class_2540 writes that text and parses it back as an identifier.
 */
package net.minecraft;

import java.awt.Color;
import java.util.Optional;

/** Stand-in for Minecraft's Item: its settings, use, the end of a use, the durability bar and the raycast from the eyes. */
public class class_1792 implements class_1935 {
    final int maxCount;
    final int maxDamage;
    private final int useTicks;
    private final class_1792 remainder;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
        useTicks = settings.useTicks;
        remainder = settings.remainder;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return useTicks > 0 ? class_5328.method_29282(world, player, hand) : class_1271.method_22430(player.method_5998(hand));
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (useTicks > 0 && !(user instanceof class_1657 player && player.method_31549().field_7477)) {
            stack.method_7934(1);
        }
        return stack.method_7960() && remainder != null ? new class_1799(remainder) : stack;
    }

    public int method_7881(class_1799 stack) {
        return useTicks;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public Optional<class_5632> method_32346(class_1799 stack) {
        return Optional.empty();
    }

    public boolean method_31567(class_1799 stack) {
        return stack.method_7919() > 0;
    }

    public int method_31569(class_1799 stack) {
        return Math.round(13.0F - stack.method_7919() * 13.0F / maxDamage);
    }

    public int method_31571(class_1799 stack) {
        float left = Math.max(0.0F, (maxDamage - stack.method_7919()) / (float) maxDamage);
        return Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_243 eyes = player.method_33571();
        class_243 look = player.method_5828(1.0F);
        class_243 end = eyes.method_1031(look.field_1352 * 5.0, look.field_1351 * 5.0, look.field_1350 * 5.0);
        return world.method_17742(new class_3959(eyes, end, class_3959.class_3960.field_17559, fluidHandling, player));
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;
        private int useTicks;
        private class_1792 remainder;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        /** The stand-in game's foods and drinks: used for 32 ticks, one taken, the remainder (a bottle, a bucket) given back. */
        public class_1793 consumable(class_1792 remainder) {
            this.useTicks = 32;
            this.remainder = remainder;
            return this;
        }
    }
}
