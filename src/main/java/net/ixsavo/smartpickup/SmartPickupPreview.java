package net.ixsavo.smartpickup;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class SmartPickupPreview implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Both ageing and drawing run through this one HUD callback.
        HudRenderCallback.EVENT.register(PickupRenderer::render);
    }
}
