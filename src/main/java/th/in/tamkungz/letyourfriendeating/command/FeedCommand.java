/*
 * Defines the /feedfriend command tree. The toggle and cooldown branches need permission level 2;
 * they change the config through LetYourFriendEating's mutators and then broadcast the change to
 * every online player. The stats branch has no permission check and prints per-player counters
 * read from world saved data. Every executor returns 1.
 */
package th.in.tamkungz.letyourfriendeating.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.LongArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2585;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;

/**
 * Brigadier-based command to toggle feature, set global cooldown and show feed stats.
 */
public class FeedCommand {
    /**
     * This logger is separate from the mod's main logger, so command changes are logged under
     * their own name.
     */
    private static final Logger LOGGER = LogManager.getLogger("FeedFriend");

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("feedfriend")
                // /feedfriend toggle
                .then(class_2170.method_9247("toggle")
                    .requires(src -> src.method_9259(2))
                    .executes(ctx -> {
                        class_2168 src = ctx.getSource();
                        MinecraftServer server = src.method_9211();
                        String togglerName = src.method_9214();
                        toggleFeedFriendEnabled(server, togglerName);
                        return 1;
                    })
                )
                // /feedfriend cooldown <ms>
                .then(class_2170.method_9247("cooldown")
                    .then(class_2170.method_9244("ms", LongArgumentType.longArg(0))
                        .requires(src -> src.method_9259(2))
                        .executes(ctx -> {
                            // longArg(0) rejects negative input during parsing, so ms is never
                            // below zero here. The permission check sits on this argument node,
                            // not on the cooldown literal.
                            long ms = LongArgumentType.getLong(ctx, "ms");
                            class_2168 src = ctx.getSource();
                            MinecraftServer server = src.method_9211();
                            String setterName = src.method_9214();
                            // The broadcast reaches all players, and the line below adds a
                            // separate confirmation to the command source.
                            setCooldownMs(server, ms, setterName);
                            src.method_9226(new class_2585("[FeedFriend] Set cooldown to " + ms + " ms."), false);
                            return 1;
                        })
                    )
                )
                // /feedfriend stats [player]
                .then(class_2170.method_9247("stats")
                    .executes(ctx -> {
                        // With no argument, the stats shown are those of the player running the
                        // command.
                        class_3222 player = ctx.getSource().method_9207();
                        showStats(ctx.getSource(), player);
                        return 1;
                    })
                    .then(class_2170.method_9244("target", class_2186.method_9305())
                        .executes(ctx -> {
                            // With an argument, the stats are those of the single player chosen by
                            // the selector.
                            class_3222 target = class_2186.method_9315(ctx, "target");
                            showStats(ctx.getSource(), target);
                            return 1;
                        })
                    )
                )
        );
    }

    /**
     * Stats are fetched from the saved data of the command source's world, keyed by
     * player.method_5667().
     */
    private static void showStats(class_2168 source, class_3222 player) {
        class_3218 serverWorld = source.method_9225();
        FeedStatsSavedData data = FeedStatsSavedData.get(serverWorld);
        FeedStatsSavedData.PlayerStats stats = data.getStats(player.method_5667());

        // The § codes are Minecraft formatting codes (§6 gold, §a green, §b aqua, §f white).
        source.method_9226(new class_2585("§6--- Feed Stats: " + player.method_5477().getString() + " ---"), false);
        source.method_9226(new class_2585("§aFed Others: §f" + stats.fedCount + " times"), false);
        source.method_9226(new class_2585("§bFed By Others: §f" + stats.eatenCount + " times"), false);
    }

    /**
     * Enables/disables feature and broadcasts the change to all players.
     */
    public static void toggleFeedFriendEnabled(MinecraftServer server, String togglerName) {
        // The flag is flipped and saved before the message is built, so the text always states the
        // new value.
        boolean enabled = LetYourFriendEating.toggleFeedFriendEnabled();
        String state = enabled ? "enabled" : "disabled";
        String message = "[FeedFriend] Feature " + state + " by " + togglerName;
        // The message goes to every player in the server's player list, including the player who
        // toggled it.
        server.method_3760().method_14571().forEach(p ->
            p.method_7353(new class_2585(message), false)
        );
        LOGGER.info("FeedFriend {} by {}", state, togglerName);
    }

    /**
     * Sets global cooldown and broadcasts to all players.
     */
    public static void setCooldownMs(MinecraftServer server, long ms, String setterName) {
        // Values above Integer.MAX_VALUE wrap in the cast, e.g. 2147483648 becomes -2147483648,
        // which the config setter then clamps to 0. The broadcast still shows the original ms.
        LetYourFriendEating.setFeedCooldownGlobal((int) ms);
        String message = "[FeedFriend] Cooldown set to " + ms + " ms by " + setterName;
        server.method_3760().method_14571().forEach(p ->
            p.method_7353(new class_2585(message), false)
        );
        LOGGER.info("Cooldown set to {} ms by {}", ms, setterName);
    }
}
