/*
 * Exposes ThirstData from any implementing object; the HUD reaches it by casting.
 */
package net.velsator.thirsty.accessors;

import net.velsator.thirsty.thirst.ThirstData;

public interface PlayerThirstAccessor {
    ThirstData thirsty$getThirstData();
}
