package net.minecraft;

/** Stand-in for the game's item entity: an entity holding a stack. */
public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(int id, class_1799 stack) {
        super(id);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
}
