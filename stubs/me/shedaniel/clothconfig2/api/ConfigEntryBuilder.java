package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

/** Small working replacement for Cloth Config's entry builder: toggles and sliders. */
public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(class_2561 title, boolean value) {
        return new ConfigEntry<>(title, value, v -> v);
    }

    /** A slider keeps its value within min and max. */
    public ConfigEntry<Integer> startIntSlider(class_2561 title, int value, int min, int max) {
        return new ConfigEntry<>(title, value, v -> Math.max(min, Math.min(max, v)));
    }
}
