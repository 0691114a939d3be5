/*
 * Keeps the pickup lines shared by the packet hook, the tick handler and the renderer. A stack
 * that method_7984 matches against an existing line merges into it; otherwise it is appended,
 * first evicting the oldest line once four are held.
 */
package net.ixsavo.smartpickup;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

public class PickupManager {
    private static final List<PickupItem> activePickups = new ArrayList<>();
    private static final int MAX_DISPLAYED_ITEMS = 4;

    public static void addPickup(class_1799 stack, int count) {
        if (stack.method_7960() || count <= 0) return;

        for (PickupItem pickup : activePickups) {
            if (class_1799.method_7984(pickup.getItemStack(), stack)) {
                pickup.addExtraCount(count);
                return;
            }
        }

        if (activePickups.size() >= MAX_DISPLAYED_ITEMS) {
            activePickups.remove(0);
        }

        activePickups.add(new PickupItem(stack, count));
    }

    public static void tick() {
        // Walks backwards so removing index i does not shift entries still to be visited.
        for (int i = activePickups.size() - 1; i >= 0; i--) {
            PickupItem item = activePickups.get(i);
            item.tick();
            if (item.isExpired()) {
                activePickups.remove(i);
            }
        }
    }

    public static List<PickupItem> getActivePickups() {
        return activePickups;
    }
}
