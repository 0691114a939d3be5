package net.minecraft;

/** Stand-in for the game's frame tick counter: only passed on. */
public class class_9779 {
}
