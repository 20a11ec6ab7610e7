// Stand-in for Minecraft's StatusEffect.
package net.minecraft;

public record class_1291(class_2960 id) {
    public static class_1291 method_5569(int rawId) { return class_2378.field_11159.method_10200(rawId); }

    @Override
    public String toString() { return id.toString(); }
}
