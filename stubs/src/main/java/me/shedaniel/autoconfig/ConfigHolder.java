package me.shedaniel.autoconfig;

/** Stand-in for Cloth Config's ConfigHolder: the one loaded instance of a config. */
public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
