package net.minecraft;

/** Stand-in for the game's client network handler. */
public class class_634 {
    /** Handles a pickup: the picked-up entity leaves the world. */
    public void method_11150(class_2775 packet) {
        class_310.method_1551().field_1687.entities.remove(packet.method_11915());
    }
}
