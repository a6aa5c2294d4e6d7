package net.minecraft;

/** Stand-in for Minecraft's FluidState: the fluid in a block. */
public record class_3610(class_3611 fluid) {
    public boolean method_33659(class_3611 fluid) {
        return this.fluid == fluid;
    }

    public boolean method_15771() {
        return fluid.still;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return tag.entries().contains(fluid);
    }
}
