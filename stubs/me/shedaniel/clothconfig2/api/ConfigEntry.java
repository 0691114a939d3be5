/*
 * Keeps a titled value clamped by its bounds; setDefaultValue ignores its argument, unlike Cloth
 * Config, which keeps a default to reset to.
 */
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

/** Small working replacement for a Cloth Config entry and its builder: a titled value kept within bounds. */
public class ConfigEntry<T> {
    private final String title;
    private final UnaryOperator<T> bounds;
    private T value;
    private Consumer<T> saveConsumer = value -> { };

    ConfigEntry(class_2561 title, T value, UnaryOperator<T> bounds) {
        this.title = title.getString();
        this.bounds = bounds;
        setValue(value);
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) { return this; }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() { return this; }

    public String getTitle() { return title; }
    public T getValue() { return value; }
    public void setValue(T value) { this.value = bounds.apply(value); }

    void save() { saveConsumer.accept(value); }
}
