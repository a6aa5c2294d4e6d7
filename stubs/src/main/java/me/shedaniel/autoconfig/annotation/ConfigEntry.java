package me.shedaniel.autoconfig.annotation;

/** Stand-in for Cloth Config's ConfigEntry annotations; they only shape Cloth's config screen. */
public class ConfigEntry {
    public @interface Category {
        String value();
    }

    public static class Gui {
        public @interface TransitiveObject {
        }

        public @interface Excluded {
        }
    }
}
