// Stand-in for Minecraft's ServerWorld: its persistent state, and particles printed.
package net.minecraft;

import java.nio.file.Path;

public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;

    public class_3218(Path directory) { persistentStateManager = new class_26(directory.resolve("data")); }

    public class_26 method_17983() { return persistentStateManager; }

    /**
     * Returns count, where Minecraft returns how many players were sent the particles.
     */
    public int method_14199(class_2400 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        System.out.println("particles " + particle + " x" + count + " at " + x + " " + y + " " + z);
        return count;
    }
}
