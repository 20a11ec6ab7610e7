// Stand-in for Minecraft's SoundEvents: the burp and the drink.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_19149 = new class_3414(new class_2960("entity.player.burp"));
    public static final class_3414 field_20613 = new class_3414(new class_2960("entity.generic.drink"));
}
