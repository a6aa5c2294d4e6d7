/*
 * Plain effect type whose colour value matches the canteen's dirty-water bar colour.
 */
package net.velsator.thirsty.effects;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class ThirstEffect extends class_1291 {
    public ThirstEffect() {
        super(class_4081.field_18272, 0x5B8783);
    }
}
