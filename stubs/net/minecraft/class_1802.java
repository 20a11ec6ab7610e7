// Stand-in for Minecraft's Items: those the mod names, a regular food and a golden apple.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.List;

/**
 * Only these items are registered here, unlike Minecraft's Items, which registers every vanilla
 * item.
 */
public class class_1802 {
    public static final class_1792 field_8162 = add("air", null);
    public static final class_1792 field_8103 = add("milk_bucket", null);
    public static final class_1792 field_8208 = add("mushroom_stew", new class_4174(6, 0.6F, false, List.of()));
    public static final class_1792 field_8308 = add("rabbit_stew", new class_4174(10, 0.6F, false, List.of()));
    public static final class_1792 field_8515 = add("beetroot_soup", new class_4174(6, 0.6F, false, List.of()));
    public static final class_1792 field_8766 = add("suspicious_stew", new class_4174(6, 0.6F, true, List.of()));
    public static final class_1792 field_8428 = add("bowl", null);
    public static final class_1792 field_8550 = add("bucket", null);
    public static final class_1792 field_8176 = add("cooked_beef", new class_4174(8, 0.8F, false, List.of()));
    public static final class_1792 field_8463 = add("golden_apple", new class_4174(4, 1.2F, true,
        List.of(effect("regeneration", 100), effect("absorption", 2400))));

    private static class_1792 add(String id, class_4174 food) {
        return class_2378.method_10230(class_2378.field_11142, new class_2960(id), new class_1792(id, food));
    }

    private static Pair<class_1293, Float> effect(String id, int duration) {
        return Pair.of(new class_1293(class_2378.field_11159.method_10223(new class_2960(id)), duration), 1.0F);
    }
}
