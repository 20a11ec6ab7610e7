// Stand-in for Minecraft's server: its players, one world, commands and the tick count.
package net.minecraft.server;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final class_3218 world;
    private int ticks;

    public MinecraftServer(Path worldDirectory) { world = new class_3218(worldDirectory); }

    public class_3324 method_3760() { return playerManager; }
    public class_2170 method_3734() { return commandManager; }
    public class_3218 method_30002() { return world; }
    public int method_3780() { return ticks; }

    /**
     * Only counts and fires the end event; a real tick also fires START_SERVER_TICK and runs
     * worlds and players.
     */
    public void method_3748() {
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
