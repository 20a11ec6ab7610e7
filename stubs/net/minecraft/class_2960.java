// Stand-in for Minecraft's Identifier: namespace:path, "minecraft" when no namespace is given.
package net.minecraft;

public record class_2960(String id) {
    public class_2960 {
        // No character check here, unlike Minecraft, which rejects invalid identifiers.
        if (!id.contains(":")) id = "minecraft:" + id;
    }

    @Override
    public String toString() { return id; }
}
