/*
 * Client entry point that registers the two hooks behind the display: PickupManager.tick at the
 * end of each client tick, and PickupRenderer.render on each HUD render.
 */
package net.ixsavo.smartpickup;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class SmartPickupPreview implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Lines age once a client tick, whatever the frame rate.
        ClientTickEvents.END_CLIENT_TICK.register(client -> PickupManager.tick());
        HudRenderCallback.EVENT.register(PickupRenderer::render);
    }
}
