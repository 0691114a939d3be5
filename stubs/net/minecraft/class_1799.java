package net.minecraft;

/** Stand-in for the game's item stack: an item and a count. */
public class class_1799 {
    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1799 method_7972() { return new class_1799(item, count); }
    public class_1792 method_7909() { return item; }
    public class_1814 method_7932() { return item.rarity; }
    public boolean method_7960() { return count <= 0; }
    public int method_7947() { return count; }
    public class_2561 method_7964() { return class_2561.method_43470(item.name); }

    /** Same item; counts may differ. */
    public static boolean method_7984(class_1799 a, class_1799 b) { return a.item == b.item; }
}
