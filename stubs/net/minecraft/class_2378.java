// Stand-in for Minecraft's Registry: the effect and item registries, looked up by identifier or raw id (from 1).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
    public static final class_2378<class_1291> field_11159 = new class_2378<>();
    public static final class_2378<class_1792> field_11142 = new class_2378<>();

    static {
        for (String name : new String[]{"speed", "regeneration", "absorption", "poison", "night_vision"}) {
            class_2960 id = new class_2960(name);
            method_10230(field_11159, id, new class_1291(id));
        }
        try {
            Class.forName("net.minecraft.class_1802"); // registers the items
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Map<class_2960, T> entries = new HashMap<>();
    private final List<T> byRawId = new ArrayList<>();

    public T method_10223(class_2960 id) { return entries.get(id); }
    /**
     * Raw ids start at 1 here and unknown ones give null; Minecraft starts at 0 and gives air for
     * unknown item ids.
     */
    public T method_10200(int rawId) { return rawId > 0 && rawId <= byRawId.size() ? byRawId.get(rawId - 1) : null; }

    public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        registry.byRawId.add(entry);
        return entry;
    }
}
