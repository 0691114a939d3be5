package net.minecraft;

/** Stand-in for the game's text: a literal string. */
public interface class_2561 {
    String getString();

    static class_2561 method_43470(String text) { return () -> text; }
}
