package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance: an effect, its ticks left and its amplifier. */
public class class_1293 {
    private final class_1291 type;
    /**
     * Unlike Minecraft's, this stub gives no duration getter and never counts the duration down
     * itself.
     */
    int duration;
    private final int amplifier;

    public class_1293(class_1291 type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1291 method_5579() {
        return type;
    }

    public int method_5578() {
        return amplifier;
    }

    @Override
    public String toString() {
        return type + " " + duration + " ticks" + (amplifier > 0 ? " level " + (amplifier + 1) : "");
    }
}
