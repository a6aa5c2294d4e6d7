package net.velsator.thirsty.items;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.networking.ThirstNetworking;
import net.velsator.thirsty.registry.ModEffects;

public class CanteenItem extends class_1792 {
    /**
     * The config is read once at class load. Later config changes do not reach MAX_USES or the
     * effect settings already captured here.
     */
    private static final ModConfig CONFIG = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
    private static final int MAX_USES = CONFIG.canteen.maxUses; // Number of uses before breaking
    private static final int USE_DURATION = 32; // Same as vanilla water bottle
    private static final String WATER_TYPE_KEY = "WaterType";
    private static final String DIRTY_WATER = "dirty";
    private static final String CLEAN_WATER = "clean";

    /**
     * One per stack, because damage belongs to the stack. Damage counts used drinks: 0 is full,
     * MAX_USES is empty.
     */
    public CanteenItem(class_1793 properties) {
        super(properties
                .method_7889(1) // Set max stack size to 1
                .method_7895(MAX_USES)); // Set max damage to use as durability
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        // Check if player is sneaking and looking at water for manual filling
        class_3965 hitResult = method_7872(level, player, class_3959.class_242.field_36338);
        // Only sneaking triggers a refill. Otherwise the click falls through to drinking, even
        // while looking at water.
        if (hitResult.method_17783() == class_239.class_240.field_1332 && player.method_18276()) {
            class_2338 pos = hitResult.method_17777();
            class_3610 fluidState = level.method_8316(pos);
            
            // Only this fluid refills. Anything else falls through to drinking.
            if (fluidState.method_33659(class_3612.field_15910)) {
                // Only refill if some water has been used
                if (stack.method_7919() > 0) {
                    // Any refill marks the whole canteen dirty, even if clean water is left in it.
                    // One use comes back per click, so damage 3 becomes 2.
                    if (!level.field_9236) {
                        // Fill canteen with "dirty" water
                        setWaterType(stack, DIRTY_WATER);
                        // Restore one use (repair canteen)
                        stack.method_7974(stack.method_7919() - 1);
                        // Play water fill sound
                        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                                class_3417.field_14779, class_3419.field_15248, 1.0F, 1.0F);
                    }
                    // The client returns success too, so both sides agree on the refill.
                    return class_1271.method_29237(stack, level.method_8608());
                }
                // Can't fill - already full
                return class_1271.method_22431(stack);
            }
        }
        
        // Drink if any water is left
        if (stack.method_7919() < stack.method_7936()) {
            player.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        
        // No water left
        return class_1271.method_22431(stack);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        if (entity instanceof class_1657 player) {
            if (!level.field_9236) {
                // Check if this canteen has dirty water effect for this specific canteen
                if (isDirtyWater(stack)) {
                    // Apply thirst effect based on chance from config
                    if (player.method_6051().method_43057() < CONFIG.canteen.dirtyThirstEffectChance) {
                        player.method_6092(new class_1293(ModEffects.THIRST, 
                                CONFIG.canteen.dirtyThirstEffectDurationTicks, 0));
                    }
                }
                
                // Manual durability handling to ensure it's saved
                int newDamage = stack.method_7919() + 1;
                if (newDamage >= stack.method_7936()) {
                    // Clamp at max damage (empty)
                    stack.method_7974(stack.method_7936());
                } else {
                    // Normal durability consumption
                    stack.method_7974(newDamage);
                }
                
                // Send thirst sync immediately
                if (player instanceof class_3222 serverPlayer) {
                    // Only server players get the sync.
                    ThirstNetworking.sendThirstSync(serverPlayer);
                }
                
                // Play drinking sound when finished drinking
                level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_20613, class_3419.field_15248, 0.5F, 1.0F);
            }
        }
        
        // The same stack is returned, so the canteen stays in hand.
        return stack;
    }

    @Override
    public int method_7881(class_1799 stack) {
        return USE_DURATION;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946; // Same as vanilla water bottle
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        // Always show damage bar like tools
        return true;
    }

    @Override
    public int method_31571(class_1799 stack) {
        // Use a different bar color for dirty and clean water
        if (isDirtyWater(stack)) {
            return 0x5B8783; // Dirty water
        } else {
            return 0x56B8FF; // Clean water
        }
    }
    
    @Override
    public int method_31569(class_1799 stack) {
        // Return the correct damage bar length based on current durability
        return Math.round(13.0F * (1.0F - (float)stack.method_7919() / stack.method_7936()));
    }

    public static void setWaterType(class_1799 stack, String waterType) {
        // Creates the tag if the stack has none.
        class_2487 tag = stack.method_7948();
        tag.method_10582(WATER_TYPE_KEY, waterType);
    }

    public static String getWaterType(class_1799 stack) {
        class_2487 tag = stack.method_7969();
        if (tag != null && tag.method_10545(WATER_TYPE_KEY)) {
            return tag.method_10558(WATER_TYPE_KEY);
        }
        // No tag or no key counts as clean, so a fresh canteen is clean.
        return CLEAN_WATER;
    }

    public static boolean isDirtyWater(class_1799 stack) {
        return DIRTY_WATER.equals(getWaterType(stack));
    }

    /**
     * A stored type other than these two counts as neither clean nor dirty.
     */
    public static boolean isCleanWater(class_1799 stack) {
        return CLEAN_WATER.equals(getWaterType(stack));
    }
}
