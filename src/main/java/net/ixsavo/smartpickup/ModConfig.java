/*
 * Settings held as mutable static fields; the settings screen writes them, and PickupItem and
 * PickupRenderer read them on each tick or frame.
 */
package net.ixsavo.smartpickup;

public class ModConfig {
    public static boolean enabled = true;
    public static boolean showIcon = true;
    public static boolean showItemName = true;
    public static boolean dropShadow = true;
    public static boolean positionOnRight = true;
    public static int displayDurationTicks = 60;
    public static float scale = 1.0f;
    public static float maxOpacity = 1.0f;
}
