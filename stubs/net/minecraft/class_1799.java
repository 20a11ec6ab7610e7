// Stand-in for Minecraft's ItemStack: item, count and NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return item; }
    /**
     * A null item counts as non-empty here; Minecraft counts it as empty.
     */
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public void method_7934(int amount) { count -= amount; }
    public class_2487 method_7969() { return nbt; }
    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    @Override
    public String toString() { return count + " " + item; }
}
