package net.minecraft;

/** Stand-in for Minecraft's Fluid: still or flowing, and its one fluid state. */
public class class_3611 {
    final boolean still;
    private final class_3610 state = new class_3610(this);

    public class_3611(boolean still) {
        this.still = still;
    }

    public class_3610 method_15785() {
        return state;
    }
}
