/*
 * Sets up the mod on start-up. It loads the config first, so later steps read values from the
 * file. It then registers the /feedfriend command tree, the entity-use handler, a join hook that
 * sends the current enabled flag and cooldown to each joining player, and an end-of-tick task that
 * periodically purges cooldown data. The static accessors below wrap the config class, and the two
 * mutators write the change to disk at once, so command changes survive a restart.
 */
package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import th.in.tamkungz.letyourfriendeating.command.FeedCommand;
import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.event.PlayerFeedHandler;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

/**
 * Main mod initializer for Let Your Friend Eating! (Fabric 1.18.2).
 */
public class LetYourFriendEating implements ModInitializer {

    public static final String MOD_ID = "letyourfriendeating";
    public static final Logger LOGGER = LogManager.getLogger(LetYourFriendEating.class);

    @Override
    public void onInitialize() {
        // Load config
        LetYourFriendEatingConfig.load();

        // Register /feedfriend commands
        CommandRegistrationCallback.EVENT.register((dispatcher, dedicated) ->
            FeedCommand.register(dispatcher)
        );

        // Register entity use callback
        UseEntityCallback.EVENT.register(PlayerFeedHandler::onEntityInteract);

        /*
         * Server sends ConfigSyncPayload on player join.
         */ 
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // This object from the join handler is the player the sync packet is sent to.
            class_3222 player = handler.field_14140;
            // The getters return the active values, which match the file values unless
            // setServerConfig has replaced them.
            NetworkSetup.ConfigSyncPayload payload =
                new NetworkSetup.ConfigSyncPayload(
                    LetYourFriendEatingConfig.isFeedFriendEnabled(),
                    LetYourFriendEatingConfig.getGlobalFeedCooldown()
                );
            // A fresh buffer is built for each join; write() fills it with the payload fields, and
            // the packet goes out under CONFIG_SYNC_ID.
            class_2540 buf = PacketByteBufs.create();
            payload.write(buf);
            ServerPlayNetworking.send(player, NetworkSetup.CONFIG_SYNC_ID, buf);
        });

        // Register a tick event to clean up stale cooldown data every ~5 minutes (6000 ticks)
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            // The check runs at the end of every tick but passes only when the counter is an exact
            // multiple of 6000, e.g. 12000 passes and 12001 does not.
            if (server.method_3780() % 6000 == 0) {
                CooldownManager.cleanup();
                // Logging is gated on the config debug flag, so by default this periodic task
                // writes nothing.
                if (LetYourFriendEatingConfig.isDebugEnabled()) {
                    LOGGER.info("Ran CooldownManager cleanup task.");
                }
            }
        });

        LOGGER.info("Let Your Friend Eating! (Fabric 1.18.2) initialized.");
    }

    // ---------- Config accessors ----------
    public static boolean isFeedFriendEnabled() {
        // Reports the active flag, not necessarily the value stored on disk.
        return LetYourFriendEatingConfig.isFeedFriendEnabled();
    }

    public static int getFeedCooldownGlobal() {
        return LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }

    /**
     * The config setter clamps negatives to 0 and updates both the disk and active copies; save()
     * then writes the file, e.g. -5 is stored as 0.
     */
    public static void setFeedCooldownGlobal(int cooldown) {
        LetYourFriendEatingConfig.setGlobalFeedCooldown(cooldown);
        LetYourFriendEatingConfig.save();
    }

    /**
     * The flag is derived from the active value; the setter copies the new value to the disk copy
     * as well, and save() persists it. The new state is returned so callers can report it.
     */
    public static boolean toggleFeedFriendEnabled() {
        boolean newValue = !LetYourFriendEatingConfig.isFeedFriendEnabled();
        LetYourFriendEatingConfig.setFeedFriendEnabled(newValue);
        LetYourFriendEatingConfig.save();
        return newValue;
    }
}
