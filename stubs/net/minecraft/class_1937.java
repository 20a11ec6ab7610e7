// Stand-in for Minecraft's World: a server world, whose sounds are printed.
package net.minecraft;

public class class_1937 {
    public boolean method_8608() { return false; }

    public void method_8465(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound + " at " + x + " " + y + " " + z);
    }
}
