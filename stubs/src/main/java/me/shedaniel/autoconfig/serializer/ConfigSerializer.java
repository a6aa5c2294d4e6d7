package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/** Stand-in for Cloth Config's ConfigSerializer: writes a config and reads it back. */
public interface ConfigSerializer<T extends ConfigData> {
    void serialize(T config);

    T deserialize();

    interface Factory<T extends ConfigData> {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
