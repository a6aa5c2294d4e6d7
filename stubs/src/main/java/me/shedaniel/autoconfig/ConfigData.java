package me.shedaniel.autoconfig;

/** Stand-in for Cloth Config's ConfigData: a config class, told when it has been loaded. */
public interface ConfigData {
    default void validatePostLoad() {
    }
}
