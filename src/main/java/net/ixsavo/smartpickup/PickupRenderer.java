/*
 * Draws the pickup lines on each HUD frame, anchored at the screen centre and scaled by
 * ModConfig.scale. It walks PickupManager's list from newest to oldest, so the newest line sits
 * lowest and each older one is 18 units higher, on top of its own upward drift. Each line has its
 * own pushed transform for the tilt, nested inside the outer push for centring and scale.
 */
package net.ixsavo.smartpickup;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7833;
import net.minecraft.class_9779;

public class PickupRenderer {
    public static void render(class_332 context, class_9779 tickCounter) {
        // With both icon and name off, nothing is drawn, not even the bare count.
        if (!ModConfig.enabled || (!ModConfig.showIcon && !ModConfig.showItemName)) return;
        
        List<PickupItem> pickups = PickupManager.getActivePickups();
        if (pickups.isEmpty()) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        int screenCenterX = context.method_51421() / 2;
        int screenCenterY = context.method_51443() / 2;

        class_327 textRenderer = client.field_1772;

        context.method_51448().method_22903();
        context.method_51448().method_46416(screenCenterX, screenCenterY, 0);
        context.method_51448().method_22905(ModConfig.scale, ModConfig.scale, 1.0f);

        int lineIndex = 0;
        for (int i = pickups.size() - 1; i >= 0; i--) {
            PickupItem pickup = pickups.get(i);
            float opacity = pickup.getOpacity();
            if (opacity <= 0.0f) continue;

            // Opacity 0.5 gives alpha 127, placed in the top byte above the 24-bit colour.
            int alpha = (int) (opacity * 255);
            int finalTextColor = (alpha << 24) | pickup.getTextColor();
            int yPos = (int) pickup.getYOffset() - (lineIndex * 18);

            String text = "+" + pickup.getCount();
            if (ModConfig.showItemName) {
                text += " " + pickup.getItemStack().method_7964().getString();
            }

            int textWidth = textRenderer.method_1727(text);
            int startX;

            // On the right, the line starts 18 units past centre; on the left, it ends 18 units
            // before centre, so startX backs off by the icon width and the text width.
            if (ModConfig.positionOnRight) {
                startX = 18;
            } else {
                int iconOffset = ModConfig.showIcon ? 18 : 0;
                startX = -18 - iconOffset - textWidth;
            }

            // Tilt the line around a pivot near its icon
            context.method_51448().method_22903();
            context.method_51448().method_46416(startX + 20, yPos + 8, 0);
            context.method_51448().method_22907(class_7833.field_40718.rotationDegrees(pickup.getRotation()));
            context.method_51448().method_46416(-(startX + 20), -(yPos + 8), 0);

            int currentX = startX;
            if (ModConfig.showIcon) {
                context.method_51427(pickup.getItemStack(), currentX, yPos);
                currentX += 18;
            }

            if (ModConfig.dropShadow) {
                // Text is drawn 4 units below the icon's top edge.
                context.method_25303(textRenderer, text, currentX, yPos + 4, finalTextColor);
            } else {
                context.method_51433(textRenderer, text, currentX, yPos + 4, finalTextColor, false);
            }

            context.method_51448().method_22909();
            lineIndex++;
        }

        // Matches the push before the loop; every per-line push is already popped.
        context.method_51448().method_22909();
    }
}
