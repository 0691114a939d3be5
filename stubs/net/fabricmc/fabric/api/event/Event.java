package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric API's event: the callbacks, for the host to call. */
public final class Event<T> {
    public final List<T> callbacks = new ArrayList<>();

    public void register(T callback) { callbacks.add(callback); }
}
