/*
 * Injects at the head of class_634's method_11150 and turns accepted packets into PickupManager
 * entries. Only packets whose method_11912 equals client.field_1724's id pass. The method_11915 id
 * is then looked up in client.field_1687, and if it is a class_1542, its stack is added.
 */
package net.ixsavo.smartpickup.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_2775;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.ixsavo.smartpickup.PickupManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
    /**
     * Static, so the repeat filter is shared by every handler instance.
     */
    private static int lastEntityId = -1;
    private static long lastPickupTime = 0;

    @Inject(method = "method_11150", at = @At("HEAD"))
    private void onPickupItem(class_2775 packet, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Runs first on the network thread, then on the client thread; only that second run counts.
        if (!client.method_18854()) return;
        if (client.field_1724 == null || client.field_1687 == null || packet.method_11912() != client.field_1724.method_5628()) {
            return;
        }

        // Skip a repeated packet for the same entity within 50 ms
        long now = System.currentTimeMillis();
        if (packet.method_11915() == lastEntityId && now - lastPickupTime < 50) {
            return;
        }
        lastEntityId = packet.method_11915();
        lastPickupTime = now;

        class_1297 entity = client.field_1687.method_8469(packet.method_11915());
        if (entity instanceof class_1542 itemEntity) {
            int count = packet.method_11913();
            // A zero or negative packet count falls back to the entity stack's own method_7947
            // value.
            if (count <= 0) {
                count = itemEntity.method_6983().method_7947();
            }
            PickupManager.addPickup(itemEntity.method_6983(), count);
        }
    }
}
