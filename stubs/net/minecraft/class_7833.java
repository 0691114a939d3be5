package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for the game's rotation axes: field_40718 is the axis out of the screen. */
public interface class_7833 {
    class_7833 field_40718 = degrees -> new Quaternionf().rotationZ((float) Math.toRadians(degrees));

    Quaternionf rotationDegrees(float degrees);
}
