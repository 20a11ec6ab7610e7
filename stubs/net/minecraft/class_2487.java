// Stand-in for Minecraft's NbtCompound: values by key, written as JSON.
package net.minecraft;

import com.google.gson.Gson;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
    public boolean method_10545(String key) { return containsKey(key); }
    public long method_10537(String key) { return get(key) instanceof Number number ? number.longValue() : 0; }
    public byte method_10571(String key) { return get(key) instanceof Number number ? number.byteValue() : 0; }
    public int method_10550(String key) { return get(key) instanceof Number number ? number.intValue() : 0; }
    public void method_10544(String key, long value) { put(key, value); }
    public void method_10569(String key, int value) { put(key, value); }
    public void method_10566(String key, Object element) { put(key, element); }

    // Type 10 is a list of compounds
    public class_2499 method_10554(String key, int type) {
        // A non-empty list comes back only for type 10 holding compounds; Minecraft also matches
        // other element types.
        return get(key) instanceof class_2499 list && (list.isEmpty() || type == 10 && list.get(0) instanceof class_2487)
            ? list : new class_2499();
    }

    @Override
    public String toString() { return new Gson().toJson(this); }
}
