/*
 * Gives Mod Menu a factory for a Cloth Config screen that edits ModConfig. Each call of the
 * factory builds a new screen from the current static values, so reopening it shows whatever was
 * last saved. Each entry's save consumer writes straight back into ModConfig, and PickupItem and
 * PickupRenderer pick up the new value on their next tick or frame. Opacity and scale are stored
 * as floats but edited as whole-number percentages.
 */
package net.ixsavo.smartpickup;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43470("Smart Pickup Preview Settings"));

            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));
            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Material Icon"), ModConfig.showIcon)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ModConfig.showIcon = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Full Item Name"), ModConfig.showItemName)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ModConfig.showItemName = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Text Drop Shadow"), ModConfig.dropShadow)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ModConfig.dropShadow = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Position: Right Side of Crosshair"), ModConfig.positionOnRight)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ModConfig.positionOnRight = newValue)
                    .build());

            // The slider limits the lifetime to 20..120 ticks; PickupItem measures its age against
            // this value, and the last 15 ticks of it are the fade-out.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Display Lifetime (Ticks)"), ModConfig.displayDurationTicks, 20, 120)
                    .setDefaultValue(60)
                    .setSaveConsumer(newValue -> ModConfig.displayDurationTicks = newValue)
                    .build());

            // Stored as a 0..1 fraction but shown as a percentage: 1.0 rounds to 100, and saving
            // 40 stores 0.4f. The slider allows nothing under 10.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Max Opacity (%)"), Math.round(ModConfig.maxOpacity * 100), 10, 100)
                    .setDefaultValue(100)
                    .setSaveConsumer(newValue -> ModConfig.maxOpacity = newValue / 100.0f)
                    .build());

            // Same percentage mapping as opacity: a value in 50..200 becomes a scale of
            // 0.5f..2.0f, which the renderer applies to both axes after moving to the screen
            // centre.
            general.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Text Size Scale (%)"), Math.round(ModConfig.scale * 100), 50, 200)
                    .setDefaultValue(100)
                    .setSaveConsumer(newValue -> ModConfig.scale = newValue / 100.0f)
                    .build());

            return builder.build();
        };
    }
}
