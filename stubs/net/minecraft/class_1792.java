package net.minecraft;

/** Stand-in for the game's item: a display name, a translation key made from it, and a rarity. */
public class class_1792 {
    final String name;
    final class_1814 rarity;

    public class_1792(String name, class_1814 rarity) {
        this.name = name;
        this.rarity = rarity;
    }

    public String method_7876() { return "item.minecraft." + name.toLowerCase().replace(' ', '_'); }
}
