/*
 * Holds the recipe's parts and tests the inventory's slot 0 against its one ingredient; unlike
 * Minecraft's concrete class, it is abstract, leaving one method to subclasses.
 */
package net.minecraft;

/** Stand-in for Minecraft's CampfireCookingRecipe: one ingredient cooked into a result on a campfire. */
public abstract class class_3920 {
    private final class_2960 id;
    private final String group;
    private final class_7709 category;
    private final class_1856 input;
    private final class_1799 output;
    private final float experience;
    private final int cookTime;

    public class_3920(class_2960 id, String group, class_7709 category, class_1856 input, class_1799 output, float experience, int cookTime) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.input = input;
        this.output = output;
        this.experience = experience;
        this.cookTime = cookTime;
    }

    public boolean method_8115(class_1263 inventory, class_1937 world) {
        return input.test(inventory.method_5438(0));
    }

    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) {
        return output.method_7972();
    }

    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    public boolean method_8118() {
        return false;
    }

    public abstract class_1865<?> method_8119();

    public class_2960 method_8114() {
        return id;
    }

    public String method_8112() {
        return group;
    }

    public class_7709 method_45438() {
        return category;
    }

    public class_2371<class_1856> method_8117() {
        return class_2371.method_10213(1, input);
    }

    public float method_8171() {
        return experience;
    }

    public int method_8167() {
        return cookTime;
    }
}
