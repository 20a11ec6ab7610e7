// Stand-in for Minecraft's Item: its id and food component.
package net.minecraft;

public record class_1792(String id, class_4174 method_19264) {
    public class_2561 method_7864(class_1799 stack) { return new class_2585(id); }
    public boolean method_19263() { return method_19264 != null; }

    @Override
    public String toString() { return id; }
}
