// Stand-in for Minecraft's ParticleTypes: hearts and happy villager.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11201 = new class_2400(new class_2960("heart"));
    public static final class_2400 field_11211 = new class_2400(new class_2960("happy_villager"));
}
