package net.minecraft;

/** Stand-in for Minecraft's RaycastContext: the segment of a raycast and which fluids stop it. */
public class class_3959 {
    final class_243 start;
    final class_243 end;
    final class_242 fluidHandling;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1657 entity) {
        this.start = start;
        this.end = end;
        this.fluidHandling = fluidHandling;
    }

    public enum class_3960 {
        field_17559 // block outlines
    }

    public enum class_242 {
        field_36338 // stopped by water
    }
}
