package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/** Small working replacement for Cloth Config's builder: its categories' entries, built into a settings screen. */
public class ConfigBuilder {
    private final List<ConfigEntry<?>> entries = new ArrayList<>();
    private class_2561 title;

    /** The settings screen: lists its entries by title; saving hands each value to its save consumer. */
    public class Screen extends class_437 {
        public String getTitle() { return title.getString(); }

        @SuppressWarnings("unchecked")
        public <T> ConfigEntry<T> entry(String title) {
            return (ConfigEntry<T>) entries.stream().filter(e -> e.getTitle().equals(title)).findFirst().orElseThrow();
        }

        public void save() { entries.forEach(ConfigEntry::save); }
    }

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    /**
     * Parent ignored here; Cloth Config returns to it on closing.
     */
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) { return new ConfigCategory(entries); }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public Screen build() { return new Screen(); }
}
