/*
 * Stays at 0.5, 0, 0.5, where a Minecraft player moves.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.event.player.UseItemCallback;

/** Stand-in for Minecraft's PlayerEntity, with the parts of Entity and LivingEntity that the mod and the game use. */
public class class_1657 extends class_1309 {
    private final class_1937 world;
    private final double x = 0.5;
    private final double y = 0.0;
    private final double z = 0.5;
    public float pitch;
    public float yaw;
    public boolean sneaking;
    public boolean swimming;
    public boolean submerged;
    public boolean onGround = true;
    private boolean sprinting;
    public int field_6012; // age in ticks
    private int air = 300;
    private float health = 20.0F;
    private final class_5819 random = new class_5819();
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public final Map<String, Integer> stats = new TreeMap<>();
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_33571() {
        return new class_243(x, y + 1.62, z);
    }

    /**
     * tickDelta is ignored, where Minecraft interpolates the rotation with it.
     */
    public class_243 method_5828(float tickDelta) {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(yaw);
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians),
                Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_18276() {
        return sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5681() {
        return swimming;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5777(class_6862<class_3611> fluidTag) {
        return submerged && fluidTag == class_3486.field_15517;
    }

    public int method_5669() {
        return air;
    }

    public int method_5748() {
        return 300;
    }

    public class_5819 method_6051() {
        return random;
    }

    /**
     * Replaces any held effect of that type and returns true, where Minecraft merges with the held
     * one and may refuse the new one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    /**
     * Only a set field_7477 in the abilities refuses damage; the amount otherwise comes straight
     * off health, without the armour, invulnerability time or death that Minecraft applies.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (abilities.field_7477) return false;
        health = Math.max(0.0F, health - amount);
        world.events.add("player hurt (" + source.name() + "): " + amount);
        return true;
    }

    public float method_6032() {
        return health;
    }

    /**
     * The main hand always reads slot 0 of field_7547, where Minecraft reads the selected hotbar
     * slot.
     */
    public class_1799 method_5998(class_1268 hand) {
        return (hand == class_1268.field_5808 ? inventory.field_7547 : inventory.field_7544).get(0);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        (hand == class_1268.field_5808 ? inventory.field_7547 : inventory.field_7544).set(0, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public void method_6104(class_1268 hand) {
        world.events.add("player swings the " + (hand == class_1268.field_5808 ? "main" : "off") + " hand");
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        itemUseTimeLeft = method_5998(hand).method_7935();
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    public boolean method_7325() {
        return false; // the stand-in game has no spectator mode
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * retainOwnership is ignored and nothing is returned, where Minecraft throws the item with a
     * velocity and returns the entity.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        class_1264.method_5449(world, x, y + 1.32, z, stack);
    }

    public void method_7259(String stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void method_5773() {
        field_6012++;
        // Air stops at 0 and never hurts, where Minecraft deals drowning damage once air runs out.
        air = submerged ? Math.max(0, air - 1) : Math.min(method_5748(), air + 4);
        effects.values().removeIf(effect -> --effect.duration <= 0);
        if (activeHand != null && --itemUseTimeLeft <= 0) {
            method_6122(activeHand, method_5998(activeHand).method_7910(world, this));
            activeHand = null;
        }
    }

    public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        nbt.method_10569("Air", air);
    }

    public void method_5749(class_2487 nbt) {
        health = nbt.method_10583("Health");
        air = nbt.method_10550("Air");
    }

    /** The use of the item in a hand, as the game's interaction manager does it: the use-item event, then the item's own use. */
    public class_1271<class_1799> interactItem(class_1268 hand) {
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(this, world, hand);
        class_1799 stack = method_5998(hand);
        if (result.method_5467() != class_1269.field_5811 || stack.method_7960()) return result;
        result = stack.method_7913(world, this, hand);
        method_6122(hand, result.method_5466());
        return result;
    }

    /** Keeps this client copy in step with the server's player: what it holds, where it looks, how it moves. */
    public void copyFrom(class_1657 player) {
        pitch = player.pitch;
        yaw = player.yaw;
        sneaking = player.sneaking;
        swimming = player.swimming;
        submerged = player.submerged;
        onGround = player.onGround;
        sprinting = player.sprinting;
        air = player.air;
        health = player.health;
        abilities.field_7477 = player.abilities.field_7477;
        effects.clear();
        player.effects.forEach((type, effect) -> effects.put(type, new class_1293(type, effect.duration, effect.method_5578())));
        for (int i = 0; i < inventory.field_7547.size(); i++) {
            inventory.field_7547.set(i, player.inventory.field_7547.get(i).method_7972());
        }
        inventory.field_7544.set(0, player.method_6079().method_7972());
    }
}
