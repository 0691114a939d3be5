package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Stand-in for Fabric API's HUD render event. */
public interface HudRenderCallback {
    Event EVENT = new Event();

    void onHudRender(class_332 context, class_9779 tickCounter);

    final class Event {
        private final List<HudRenderCallback> callbacks = new ArrayList<>();

        public void register(HudRenderCallback callback) { callbacks.add(callback); }

        /** Called by the host once a frame: every registered callback, in order. */
        public void invoke(class_332 context, class_9779 tickCounter) {
            callbacks.forEach(callback -> callback.onHudRender(context, tickCounter));
        }
    }
}
