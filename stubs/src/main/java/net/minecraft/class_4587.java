package net.minecraft;

/** Stand-in for Minecraft's MatrixStack; the stand-in game draws no pixels, so it only keeps how deep it is pushed. */
public class class_4587 {
    private int depth;

    public void method_22903() {
        depth++;
    }

    public void method_22904(double x, double y, double z) {
    }

    public void method_22909() {
        if (--depth < 0) throw new IllegalStateException("Pose stack is empty");
    }
}
