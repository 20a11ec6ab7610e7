// Stand-in for Minecraft's ServerCommandSource: a player, or the console when none, with a permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 player, int level) {
    public boolean method_9259(int level) { return this.level >= level; }
    public String method_9214() { return player == null ? "Server" : player.method_5477().getString(); }
    public class_3218 method_9225() { return method_9211.method_30002(); }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /**
     * broadcastToOps is ignored here, where Minecraft also sends such feedback to other operators.
     */
    public void method_9226(class_2561 message, boolean broadcastToOps) {
        if (player == null) System.out.println(message.getString());
        else player.method_7353(message, false);
    }
}
