package me.shedaniel.clothconfig2.api;

import java.util.List;

/** Small working replacement for Cloth Config's category: adds its entries to the screen's. */
public class ConfigCategory {
    private final List<ConfigEntry<?>> entries;

    ConfigCategory(List<ConfigEntry<?>> entries) { this.entries = entries; }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
