package net.minecraft;

/** Stand-in for the game's items: only the ones the mod names, each a plain common item. */
public class class_1802 {
    public static final class_1792 field_8288 = of("field_8288");
    public static final class_1792 field_8207 = of("field_8207");
    public static final class_1792 field_8367 = of("field_8367");
    public static final class_1792 field_8598 = of("field_8598");
    public static final class_1792 field_8287 = of("field_8287");
    public static final class_1792 field_8634 = of("field_8634");

    private static class_1792 of(String name) {
        return new class_1792(name, class_1814.field_8906);
    }
}
