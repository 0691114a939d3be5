/*
 * Records each draw rather than rendering it; positions pass through the top matrix and are
 * rounded, so scaled text lands on whole pixels.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * Stand-in for the game's HUD draw context: no rendering; it records each item icon and text line
 * at its screen position after the matrix stack, with colour and shadow.
 */
public class class_332 {
    public record Draw(String kind, String text, int x, int y, int argb, boolean shadow) {
        @Override
        public String toString() {
            return String.format("%-4s %-22s at (%d, %d) argb %08X%s", kind, text, x, y, argb, shadow ? " shadow" : "");
        }
    }

    public final List<Draw> drawn = new ArrayList<>();
    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }
    public class_4587 method_51448() { return matrices; }

    public void method_51427(class_1799 stack, int x, int y) {
        record("icon", stack.method_7964().getString(), x, y, 0xFFFFFFFF, false);
    }

    public void method_25303(class_327 font, String text, int x, int y, int argb) {
        method_51433(font, text, x, y, argb, true);
    }

    public void method_51433(class_327 font, String text, int x, int y, int argb, boolean shadow) {
        record("text", text, x, y, argb, shadow);
    }

    private void record(String kind, String text, int x, int y, int argb, boolean shadow) {
        Vector3f at = matrices.peek().transformPosition(new Vector3f(x, y, 0));
        drawn.add(new Draw(kind, text, Math.round(at.x), Math.round(at.y), argb, shadow));
    }
}
