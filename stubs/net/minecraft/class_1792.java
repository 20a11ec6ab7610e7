// Stand-in for Minecraft's Item: its id and food component.
package net.minecraft;

public record class_1792(String id, class_4174 method_19264) {
    public boolean method_19263() { return method_19264 != null; }

    @Override
    public String toString() { return id; }
}
