package net.minecraft;

/** Stand-in for the game's item pickup packet: picked-up entity id, collector id, amount. */
public record class_2775(int method_11915, int method_11912, int method_11913) {
}
