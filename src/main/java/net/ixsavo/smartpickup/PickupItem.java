/*
 * One display line: a stack, a running count, an age in ticks, and a tilt and text colour fixed at
 * construction. PickupManager creates it, merges repeats through addExtraCount and ticks it once
 * per client tick. PickupRenderer reads opacity, offset, tilt and colour each frame, and age
 * drives both the fade and the upward drift.
 */
package net.ixsavo.smartpickup;

import java.util.Random;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;

public class PickupItem {
    private final class_1799 itemStack;
    private int count;
    private int ageTicks;
    private final float rotation;
    private final int textColor;

    private static final Random RANDOM = new Random();

    public PickupItem(class_1799 stack, int initialCount) {
        this.itemStack = stack.method_7972();
        this.count = initialCount;
        this.ageTicks = 0;
        // Uniform in [-2, 2); the renderer rotates the line by this many degrees.
        this.rotation = (RANDOM.nextFloat() * 4.0f) - 2.0f;
        this.textColor = calculateItemColor(stack);
    }

    public void addExtraCount(int extra) {
        this.count += extra;
        // Restarting the age returns the line to full opacity and its start height while more of
        // the same item keeps arriving.
        this.ageTicks = 0;
    }

    public void tick() {
        this.ageTicks++;
    }

    public boolean isExpired() {
        return this.ageTicks >= ModConfig.displayDurationTicks;
    }

    public float getOpacity() {
        int remaining = ModConfig.displayDurationTicks - this.ageTicks;
        // Linear fade over the last 15 ticks: with a 60-tick lifetime at age 50, remaining is 10,
        // giving 10/15 of maxOpacity.
        if (remaining < 15) {
            return (remaining / 15.0f) * ModConfig.maxOpacity;
        }
        return ModConfig.maxOpacity;
    }

    public float getYOffset() {
        // Age to the power 0.65, negated so lines rise: age 10 gives about -5.8, age 60 about
        // -18.6.
        return (float) Math.pow(this.ageTicks, 0.65) * -1.3f;
    }

    /**
     * Tiers are checked in order and the first match wins; results are 24-bit RGB, and the
     * renderer puts alpha in the top byte.
     */
    private int calculateItemColor(class_1799 stack) {
        class_1792 item = stack.method_7909();
        String itemName = item.method_7876().toLowerCase();

        if (itemName.contains("netherite") || itemName.contains("elytra") || itemName.contains("dragon") || itemName.contains("mace") || itemName.contains("star") || item == class_1802.field_8288 || stack.method_7932() == class_1814.field_8904) {
            return 0xFFAA00;
        }
        if (itemName.contains("diamond") || itemName.contains("beacon") || itemName.contains("trident") || itemName.contains("conduit") || item == class_1802.field_8207 || item == class_1802.field_8367 || stack.method_7932() == class_1814.field_8903) {
            return 0x55FFFF;
        }
        if (itemName.contains("gold") || itemName.contains("emerald") || itemName.contains("amethyst") || item == class_1802.field_8598 || item == class_1802.field_8287 || item == class_1802.field_8634 || stack.method_7932() == class_1814.field_8907) {
            return 0xFFFF55;
        }

        return 0xFFFFFF;
    }

    public class_1799 getItemStack() { return itemStack; }
    public int getCount() { return count; }
    public float getRotation() { return rotation; }
    public int getTextColor() { return textColor; }
}
