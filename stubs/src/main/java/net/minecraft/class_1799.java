/*
 * Prints "empty" for an empty stack and appends NBT and damage, where Minecraft prints only the
 * count and item.
 */
package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's ItemStack: an item, a count, a damage and NBT. */
public class class_1799 {
    /**
     * This empty stack holds a null item, where Minecraft's empty stack holds air.
     */
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.nbt = nbt == null ? null : nbt.method_10553();
        return copy;
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return item.method_7836(world, user, hand);
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return item.method_7861(this, world, user);
    }

    public int method_7935() {
        return item.method_7881(this);
    }

    public Optional<class_5632> method_32347() {
        return item.method_32346(this);
    }

    public boolean method_31578() {
        return item.method_31567(this);
    }

    public int method_31579() {
        return item.method_31569(this);
    }

    public int method_31580() {
        return item.method_31571(this);
    }

    @Override
    public String toString() {
        if (method_7960()) return "empty";
        return count + " " + item + (nbt == null ? "" : nbt) + (item.maxDamage > 0 ? " damage " + damage + "/" + item.maxDamage : "");
    }
}
