// Stand-in for Minecraft's StatusEffectInstance: an effect and its duration.
package net.minecraft;

public record class_1293(class_1291 method_5579, int duration) {
    public class_1293(class_1293 other) { this(other.method_5579, other.duration); }

    @Override
    public String toString() { return method_5579 + " " + duration; }
}
