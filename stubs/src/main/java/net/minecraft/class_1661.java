package net.minecraft;

/** Stand-in for Minecraft's PlayerInventory: 36 slots, the first of them held in the main hand, and the off hand. */
public class class_1661 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);

    /**
     * Only empty slots; the game also merges stacks.
     */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
