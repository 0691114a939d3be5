/*
 * Drives the mod through the example host, checking what a pickup packet leads to: the list of
 * active pickup counts, the HUD draws recorded for one frame, and the values saved from the
 * settings screen. The mod is loaded once for all tests. Before each test, reset puts the
 * ModConfig fields, PickupManager's list, the HUD flag and the world back, because these are
 * static and shared between tests. Each test sends packets from a network thread, runs client
 * ticks and then inspects the state or a rendered frame.
 */
package net.ixsavo.smartpickup;

import static example.ExampleHost.PLAYER_ID;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import example.ExampleHost;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_310;
import net.minecraft.class_332.Draw;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmartPickupTest {
    private static final ExampleHost HOST = new ExampleHost();
    private static final class_310 CLIENT = class_310.method_1551();
    private static final int CX = ExampleHost.WIDTH / 2;
    private static final class_1792 DIAMOND = item("Diamond Shard");
    /**
     * Starts at 100 and only grows, so each pickup adds a new entity id to the world; 1 is the
     * player and 99 is used as another collector.
     */
    private static int nextEntityId = 100;

    @BeforeAll
    static void load() throws Exception {
        HOST.loadMod();
    }

    @BeforeEach
    void reset() {
        ModConfig.enabled = ModConfig.showIcon = ModConfig.showItemName = ModConfig.dropShadow = ModConfig.positionOnRight = true;
        ModConfig.displayDurationTicks = 60;
        ModConfig.scale = ModConfig.maxOpacity = 1.0f;
        PickupManager.getActivePickups().clear();
        CLIENT.field_1690.field_1842 = false;
        // Also brings back a player, because one test sets it to null.
        HOST.joinWorld();
    }

    private static class_1792 item(String name) { return new class_1792(name, class_1814.field_8906); }

    private static void pickUp(class_1792 item, int count) throws Exception {
        // The packet amount equals the stack count here, so the count shown is the same either
        // way.
        HOST.pickup(nextEntityId++, new class_1799(item, count), PLAYER_ID, count);
    }

    /** Count client ticks, then the frame after them. */
    private static List<Draw> ticks(int count) throws Exception {
        for (int i = 0; i < count; i++) HOST.tick();
        return HOST.renderFrame();
    }

    private static List<Integer> counts() {
        return PickupManager.getActivePickups().stream().map(PickupItem::getCount).toList();
    }

    private static int colour(class_1792 item) { return new PickupItem(new class_1799(item, 1), 1).getTextColor(); }

    @Test
    void pickupByLocalPlayerAddsLineWithPacketCountOnClientThread() throws Exception {
        HOST.pickup(nextEntityId++, new class_1799(DIAMOND, 5), PLAYER_ID, 3);
        // Still empty because the packet arrived on a network thread and was queued; the tick
        // replays it on the client thread, where the line appears with the packet's 3 rather than
        // the stack's 5.
        assertEquals(List.of(), counts());
        HOST.tick();
        assertEquals(List.of(3), counts());
    }

    @Test
    void frameDrawsNewestLineRightOfCentreInTierColourOlderAbove() throws Exception {
        pickUp(item("Pebble"), 1);
        pickUp(DIAMOND, 2);
        List<Draw> frame = ticks(1);
        // The newest line's icon is drawn first, 18 pixels right of centre, and its text 18 pixels
        // further right; the tolerance of 1 covers the rounding of matrix positions.
        assertEquals(CX + 18, frame.get(0).x(), 1);
        assertEquals(ExampleHost.HEIGHT / 2 - 1, frame.get(0).y(), 1);
        // The colour is full alpha over the 0x55FFFF tier colour, and the text has a shadow.
        assertEquals(new Draw("text", "+2 Diamond Shard", CX + 36, frame.get(1).y(), 0xFF55FFFF, true), frame.get(1));
        assertEquals("+1 Pebble", frame.get(3).text());
        // The older Pebble line comes after the newest line's icon and text and sits one 18-pixel
        // row higher.
        assertEquals(frame.get(1).y() - 18, frame.get(3).y(), 1);
    }

    @Test
    void settingsApplyThroughPercentMappingOnlyWhenSavedLifetimeWithin20To120() {
        ConfigBuilder.Screen screen = HOST.openSettings();
        screen.entry("Max Opacity (%)").setValue(53);
        screen.entry("Text Size Scale (%)").setValue(150);
        screen.entry("Display Lifetime (Ticks)").setValue(500);
        // Setting a value on an entry changes nothing until save runs the save consumers.
        assertEquals(1.0f, ModConfig.maxOpacity);
        screen.save();
        // Worked example: 53% becomes 0.53, 150% becomes 1.5, and the slider caps a lifetime of
        // 500 at 120.
        assertEquals(List.of(0.53f, 1.5f, 120), List.of(ModConfig.maxOpacity, ModConfig.scale, ModConfig.displayDurationTicks));
        // A reopened screen maps the saved 0.53 back to 53.
        assertEquals(53, HOST.openSettings().entry("Max Opacity (%)").getValue());
    }

    @Test
    void otherCollectorAndRepeatWithin50msShowNothingZeroCountTakesStackSize() throws Exception {
        HOST.pickup(nextEntityId++, new class_1799(DIAMOND, 2), 99, 2);
        HOST.tick();
        assertEquals(List.of(), counts());
        // This packet reuses the next entity id without advancing it, and its amount of 0 makes
        // the line take the stack size of 4.
        HOST.pickup(nextEntityId, new class_1799(DIAMOND, 4), PLAYER_ID, 0);
        HOST.pickup(nextEntityId++, new class_1799(DIAMOND, 4), PLAYER_ID, 2);
        HOST.tick();
        // A single 4 shows that the second packet for the same entity, sent right after, added
        // nothing.
        assertEquals(List.of(4), counts());
    }

    @Test
    void mergeRestartsAgeFifthDropsOldestLinesFadeAndGoAfterTicksNotFrames() throws Exception {
        pickUp(DIAMOND, 2);
        ticks(50);
        pickUp(DIAMOND, 3);
        // The merge restarted the age, so 45 ticks after it the line still has alpha 0xFF even
        // though the first pickup is 95 ticks old.
        assertEquals(0xFF, ticks(45).get(1).argb() >>> 24);
        assertEquals(List.of(5), counts());
        // After 52 of the 60 lifetime ticks, alpha has dropped to 136.
        assertEquals(136, ticks(7).get(1).argb() >>> 24);
        for (int n = 1; n <= 4; n++) pickUp(item("Item " + n), n);
        ticks(1);
        for (int i = 0; i < 60; i++) HOST.renderFrame();
        // Four new lines push out the merged Diamond line, and 60 rendered frames age nothing.
        assertEquals(List.of(1, 2, 3, 4), counts());
        ticks(59);
        // The 1 tick plus 59 ticks reach the lifetime of 60, and every line is removed.
        assertEquals(List.of(), counts());
    }

    @Test
    void leftPlacementHiddenNameOrIconHiddenHudAndNoPlayer() throws Exception {
        pickUp(DIAMOND, 2);
        ModConfig.positionOnRight = false;
        List<Draw> frame = ticks(1);
        // On the left, the text ends 18 pixels before centre; its width is measured by the stub
        // font as 6 pixels per character.
        assertEquals(CX - 18, frame.get(1).x() + 6 * "+2 Diamond Shard".length(), 1);
        assertEquals(frame.get(1).x() - 18, frame.get(0).x(), 1);
        ModConfig.showIcon = false;
        assertEquals(List.of("+2 Diamond Shard"), ticks(1).stream().map(Draw::text).toList());
        ModConfig.showIcon = true;
        ModConfig.showItemName = false;
        assertEquals("+2", ticks(1).get(1).text());
        CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), ticks(1));
        CLIENT.field_1690.field_1842 = false;
        CLIENT.field_1724 = null;
        assertEquals(List.of(), ticks(1));
    }

    @Test
    void tierColourByNameSpecialItemAndRarityElseWhite() {
        // Name rules: Diamond wins over Gold in "Gold Diamond", and a name with no match gives
        // white.
        assertEquals(List.of(0xFFAA00, 0x55FFFF, 0xFFFF55, 0xFFFFFF), List.of(item("Netherite Ingot"), item("Gold Diamond"),
                item("Emerald"), item("Stick")).stream().map(SmartPickupTest::colour).toList());
        assertEquals(List.of(0xFFAA00, 0x55FFFF, 0x55FFFF, 0xFFFF55, 0xFFFF55, 0xFFFF55), List.of(class_1802.field_8288,
                class_1802.field_8207, class_1802.field_8367, class_1802.field_8598, class_1802.field_8287, class_1802.field_8634)
                .stream().map(SmartPickupTest::colour).toList());
        assertEquals(List.of(0xFFAA00, 0x55FFFF, 0xFFFF55), List.of(class_1814.field_8904, class_1814.field_8903, class_1814.field_8907)
                .stream().map(rarity -> colour(new class_1792("Relic", rarity))).toList());
    }
}
