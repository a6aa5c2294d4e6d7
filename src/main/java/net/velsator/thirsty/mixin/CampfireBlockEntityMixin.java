package net.velsator.thirsty.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2680;
import net.minecraft.class_3924;
import net.velsator.thirsty.items.CanteenItem;
import net.velsator.thirsty.registry.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Saves each slot's canteen damage at the start of cookTick and puts it back on the stack about to
 * be dropped, so the cooked result keeps the input's damage instead of its own.
 */
@Mixin(class_3924.class)
public abstract class CampfireBlockEntityMixin {
    @Shadow
    private class_2371<class_1799> field_17383;

    @Shadow
    private int[] field_17384;

    @Shadow
    private int[] field_17385;

    /**
     * Indexed by slot, so slot indexes must stay below 4. Entries are written only for dirty-water
     * canteens and are never reset here, so a slot can still hold a value from an earlier canteen.
     */
    @Unique
    private final int[] thirsty$storedDurabilities = new int[4]; // One entry per campfire slot

    /**
     * At HEAD, before the same tick's cooking replaces the inputs with results, so the saved
     * values come from the inputs.
     */
    @Inject(method = "cookTick", at = @At("HEAD"))
    private static void rememberDurabilities(class_1937 world, class_2338 pos, class_2680 state,
                                             class_3924 blockEntity, CallbackInfo ci) {
        // Store canteen durabilities BEFORE cooking logic
        CampfireBlockEntityMixin mixin = (CampfireBlockEntityMixin) (Object) blockEntity;
        for (int i = 0; i < blockEntity.method_17505().size(); i++) {
            class_1799 stack = blockEntity.method_17505().get(i);
            if (!stack.method_7960() && stack.method_7909() == ModItems.WATER_CANTEEN) {
                if (CanteenItem.isDirtyWater(stack)) { // Store durability for dirty water specifically
                    mixin.thirsty$storedDurabilities[i] = stack.method_7919(); // Store durability
                }
            }
        }
    }

    // Target the dropItemStack call that happens for vanilla cooking
    // This gives us a chance to fix the result before it's dropped
    @ModifyVariable(method = "cookTick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/Containers;dropItemStack(Lnet/minecraft/world/level/Level;DDDLnet/minecraft/world/item/ItemStack;)V"),
            ordinal = 0)
    private static class_1799 fixCanteenDurabilityBeforeDrop(class_1799 result, class_1937 world, class_2338 pos, class_2680 state, class_3924 blockEntity) {
        // The injector is static, so the block entity argument is cast to this mixin type to reach
        // the shadowed and stored fields.
        CampfireBlockEntityMixin mixin = (CampfireBlockEntityMixin) (Object) blockEntity;

        // Find which slot/item just finished cooking to get its original durability
        // This check will be true if an item finished cooking in this tick.
        for (int slot = 0; slot < blockEntity.method_17505().size(); slot++) {
            // This condition checks:
            // 1. If its cooking timer has reached/exceeded the total required time (meaning it just finished).
            // 2. If the input item at this slot is NOT empty
            if (mixin.field_17384[slot] >= mixin.field_17385[slot] && !mixin.field_17383.get(slot).method_7960()) {

                // Only the first slot that counts as finished is used, so every drop in one tick
                // reads that slot's saved value.
                if (result.method_7909() == ModItems.WATER_CANTEEN) {
                    // This is a canteen! Retrieve its original durability from our stored array.
                    int originalDurability = mixin.thirsty$storedDurabilities[slot];

                    // A value of 0 means undamaged or never saved; the result then keeps its own
                    // damage and water type.
                    if (originalDurability > 0) { // Only restore if there was prior damage
                        result.method_7974(originalDurability); // Set the durability to the original damage
                        // The stack turns clean only when damage was restored.
                        CanteenItem.setWaterType(result, "clean"); // Convert dirty to clean
                        System.out.println("[CAMPFIRE MIXIN] Fixed canteen durability to: " + originalDurability);
                    }
                }
                // Break after finding the first finished item and processing it.
                break;
            }
        }
        return result; // Return the (potentially modified) result stack
    }
}
