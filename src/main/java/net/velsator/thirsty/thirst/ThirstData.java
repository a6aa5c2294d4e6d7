/*
 * Tracks thirst the way hunger is tracked: a level from 0 to 20, a saturation kept no higher than
 * the level, and an exhaustion from 0 to 40. Exhaustion drains one point per 4 it gathers, taking
 * saturation first and the level only after. Drinking raises both level and saturation, and the
 * three values are saved to and loaded from NBT tags.
 */
package net.velsator.thirsty.thirst;

import net.minecraft.class_2487;

public class ThirstData {
    private int thirstLevel = 20;  // Similar to hunger points (0-20)
    private int saturation = 5;    // Starts with some saturation
    private float exhaustion = 0f; // Internal value to track when to reduce thirst

    public void reduceThirst(int amount) {
        if (saturation > 0) {
            // A positive saturation absorbs the whole amount and the rest is dropped: saturation 2
            // with amount 5 leaves saturation 0 and the level unchanged.
            saturation = Math.max(0, saturation - amount);
        } else {
            thirstLevel = Math.max(0, thirstLevel - amount);
        }
    }

    public void addExhaustion(float amount) {
        // Example: exhaustion 3.5 plus 9 is 12.5, and the loop removes 4 three times, leaving 0.5
        // and three points taken from saturation or level.
        exhaustion = Math.min(exhaustion + amount, 40.0F); // Similar to hunger system cap
        updateThirstFromExhaustion();
    }

    private void updateThirstFromExhaustion() {
        // Like hunger, every 4 points of exhaustion reduces thirst by 1
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            if (saturation > 0) {
                saturation = Math.max(0, saturation - 1);
            } else if (thirstLevel > 0) {
                thirstLevel = Math.max(0, thirstLevel - 1);
            }
        }
    }

    public void addThirst(int thirstAmount, int saturationAmount) {
        thirstLevel = Math.min(20, thirstLevel + thirstAmount);
        // The new level caps saturation: level 18 and saturation 17 with addThirst(1, 5) give
        // level 19 and saturation 19.
        saturation = Math.min(thirstLevel, saturation + saturationAmount);
    }

    // Convenience method for consuming water with default saturation
    public void addThirst(int amount) {
        addThirst(amount, 0);
    }

    public int getThirstLevel() {
        return thirstLevel;
    }

    public void setThirstLevel(int level) {
        this.thirstLevel = Math.max(0, Math.min(20, level));
        // Lowering the level pulls saturation down with it, so saturation never exceeds the level.
        this.saturation = Math.min(this.saturation, this.thirstLevel);
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = Math.max(0, Math.min(thirstLevel, saturation));
    }

    public float getExhaustion() {
        return exhaustion;
    }

    public void setExhaustion(float exhaustion) {
        // Setting exhaustion does not run the 4-point conversion, so a stored 40 stays until the
        // next addExhaustion.
        this.exhaustion = Math.max(0, Math.min(40.0F, exhaustion));
    }

    public void saveNBT(class_2487 tag) {
        tag.method_10569("ThirstLevel", thirstLevel);
        tag.method_10569("ThirstSaturation", saturation);
        tag.method_10548("ThirstExhaustion", exhaustion);
    }

    public void loadNBT(class_2487 tag) {
        // A missing key keeps the current value. The loaded level is not clamped to 0–20; only
        // saturation is cut down to the level afterwards.
        if (tag.method_10545("ThirstLevel")) {
            thirstLevel = tag.method_10550("ThirstLevel");
        }
        if (tag.method_10545("ThirstSaturation")) {
            saturation = tag.method_10550("ThirstSaturation");
        }
        if (tag.method_10545("ThirstExhaustion")) {
            exhaustion = tag.method_10583("ThirstExhaustion");
        }
        // Ensure values are within bounds
        this.saturation = Math.min(this.saturation, this.thirstLevel);
    }
}
