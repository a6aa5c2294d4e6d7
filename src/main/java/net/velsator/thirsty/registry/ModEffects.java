/*
 * Creates the thirst effect when the class loads and adds it to the registry under thirsty:thirst
 * once register is called.
 */
package net.velsator.thirsty.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.velsator.thirsty.effects.ThirstEffect;

public class ModEffects {

    public static final class_1291 THIRST = new ThirstEffect();

    public static void register() {

        class_2378.method_10230(class_7923.field_41174, new class_2960("thirsty", "thirst"), THIRST);
    }
}
