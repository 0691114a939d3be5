package net.minecraft;

/** Stand-in for the game's screen: only a type. */
public class class_437 {
}
