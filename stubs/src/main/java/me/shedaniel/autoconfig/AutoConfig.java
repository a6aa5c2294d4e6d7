/*
 * Registering the same class twice replaces its holder here, where Cloth Config throws instead.
 */
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

/** Stand-in for Cloth Config's AutoConfig: a config is read through its serializer, validated and written back when it is registered. */
public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> holders = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        ConfigSerializer<T> serializer = serializerFactory.create(configClass.getAnnotation(Config.class), configClass);
        T config = serializer.deserialize();
        config.validatePostLoad();
        serializer.serialize(config);
        ConfigHolder<T> holder = () -> config;
        holders.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        ConfigHolder<T> holder = (ConfigHolder<T>) holders.get(configClass);
        if (holder == null) throw new RuntimeException("Config '" + configClass + "' has not been registered!");
        return holder;
    }
}
