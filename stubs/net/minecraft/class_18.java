// Stand-in for Minecraft's PersistentState: read from and written to NBT, saved when marked dirty.
package net.minecraft;

public abstract class class_18 {
    boolean dirty;

    public class_18(String key) {}

    public abstract void method_77(class_2487 nbt);

    public abstract class_2487 method_75(class_2487 nbt);

    public void method_80() { dirty = true; }
}
