package net.minecraft;

/** Stand-in for the game's item rarity; field_8906 is every other item's. */
public enum class_1814 {
    field_8906, field_8907, field_8903, field_8904
}
