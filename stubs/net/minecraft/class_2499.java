// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<Object> {
    /**
     * An index out of range throws here; Minecraft gives an empty compound.
     */
    public class_2487 method_10602(int index) { return get(index) instanceof class_2487 compound ? compound : new class_2487(); }
}
