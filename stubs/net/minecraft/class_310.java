package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game client: its thread, the local player and world (null until joined), the options, the font. Not a game. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    /**
     * The client thread is whichever thread first loads this class.
     */
    private final Thread thread = Thread.currentThread();
    public class_1297 field_1724;
    public World field_1687;
    public final Options field_1690 = new Options();
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() { return INSTANCE; }

    /** Whether the caller runs on the client thread. */
    public boolean method_18854() { return Thread.currentThread() == thread; }

    public static class Options {
        /** HUD hidden. */
        public boolean field_1842;
    }

    public static class World {
        public final Map<Integer, class_1297> entities = new HashMap<>();

        public class_1297 method_8469(int id) { return entities.get(id); }
    }
}
