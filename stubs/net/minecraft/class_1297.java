// Stand-in for Minecraft's Entity: UUID, name, world and position.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1297 {
    public class_1937 field_6002;
    private final String name;
    private final UUID uuid;

    public class_1297(class_1937 world, String name) {
        field_6002 = world;
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return new class_2585(name); }
    /**
     * Fixed here as always alive at 0, 64, 0, where a real entity reports its live state and
     * position.
     */
    public boolean method_5805() { return true; }
    public double method_23317() { return 0; }
    public double method_23318() { return 64; }
    public double method_23321() { return 0; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        field_6002.method_8465(null, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15248, volume, pitch);
    }
}
