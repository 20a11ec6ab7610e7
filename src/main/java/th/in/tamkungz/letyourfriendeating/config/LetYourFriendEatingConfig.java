package th.in.tamkungz.letyourfriendeating.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Handles loading/saving of JSON config file for “feedfriend” settings.
 *
 * We keep two sets of values:
 *  - localFeedFriendEnabled & localGlobalFeedCooldown   → loaded from disk via load()
 *  - activeFeedFriendEnabled & activeGlobalFeedCooldown  → in-memory, may be overridden by server-sent values
 *
 * On save(), we persist localFeedFriendEnabled, localGlobalFeedCooldown and debugEnabled.
 */
public class LetYourFriendEatingConfig {
    public static final Logger LOGGER = LogManager.getLogger(LetYourFriendEatingConfig.class);
    /**
     * The file sits in Fabric's config directory; save() creates that directory first if it is
     * missing.
     */
    private static final Path FILE =
        FabricLoader.getInstance().getConfigDir().resolve("letyourfriendeating-settings.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Local (disk) values
    private static boolean localFeedFriendEnabled = true;
    /**
     * These defaults stay in place when no file exists or loading fails; load() overwrites them
     * only after it parses a non-null result.
     */
    private static int localGlobalFeedCooldown = 1000;

    // “Active” values used at runtime
    private static boolean activeFeedFriendEnabled = true;
    private static int activeGlobalFeedCooldown = 1000;

    // Set while server-provided values are active
    private static boolean isServerOverridden = false;
    
    // Debug toggle setting (loaded from config)
    private static boolean debugEnabled = false;

    // ----------------------------------------------------------------------------
    //  Public getters (for runtime use)
    // ----------------------------------------------------------------------------
    public static boolean isFeedFriendEnabled() {
        // Runtime reads go through the active values, so server overrides take effect without
        // touching disk.
        return activeFeedFriendEnabled;
    }
    public static int getGlobalFeedCooldown() {
        return activeGlobalFeedCooldown;
    }
    
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    // ----------------------------------------------------------------------------
    //  Setters / Overrides
    // ----------------------------------------------------------------------------

    public static void setFeedFriendEnabled(boolean enabled) {
        // These are saved to disk, so we update both local and active
        localFeedFriendEnabled = enabled;
        // Updating the active value as well ends the server override for this setting, though
        // isServerOverridden stays set.
        activeFeedFriendEnabled = enabled;
    }

    public static void setGlobalFeedCooldown(int cooldown) {
        // Negative input is clamped, for example -500 becomes 0, and the same value goes to both
        // sets.
        localGlobalFeedCooldown = Math.max(0, cooldown);
        activeGlobalFeedCooldown = localGlobalFeedCooldown;
    }
    
    // Debug setters
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Overrides the active values with server-provided ones for this session.
     */
    public static void setServerConfig(boolean enabled, int cooldown) {
        // Local values are left alone, so save() never writes server-sent values; the cooldown is
        // taken as sent, with no clamp.
        activeFeedFriendEnabled = enabled;
        activeGlobalFeedCooldown = cooldown;
        isServerOverridden = true;
        if (debugEnabled) {
            System.out.println("[FeedFriend] Received server config override.");
        }
    }

    /**
     * Restores the local (disk) values after a server override.
     */
    public static void restoreLocalConfig() {
        // Only restore if we had been overridden previously
        if (isServerOverridden) {
            // The flag is cleared here, so a second restore does nothing.
            activeFeedFriendEnabled = localFeedFriendEnabled;
            activeGlobalFeedCooldown = localGlobalFeedCooldown;
            isServerOverridden = false;
            if (debugEnabled) {
                System.out.println("[FeedFriend] Restored local config.");
            }
        }
    }

    // ----------------------------------------------------------------------------
    //  Disk I/O
    // ----------------------------------------------------------------------------

    /**
     * Load from disk → populate localFeedFriendEnabled, localGlobalFeedCooldown and debugEnabled.
     * Then also set active* = local* so they match.
     */
    public static void load() {
        // A missing file gets the defaults written out; an unreadable or malformed file is only
        // logged, and the in-memory defaults stay without the file being rewritten.
        if (Files.exists(FILE)) {
            try {
                byte[] bytes = Files.readAllBytes(FILE);
                String json = new String(bytes, StandardCharsets.UTF_8);
                // Gson returns null for an empty file, which leaves every value at its current
                // default. Data has no no-arg constructor, so keys absent from the file read as
                // false or 0 rather than the field initializers.
                Data data = GSON.fromJson(json, Data.class);
                if (data != null) {
                    localFeedFriendEnabled = data.feedFriendEnabled;
                    // The value is taken as stored, without the clamp that setGlobalFeedCooldown
                    // applies.
                    localGlobalFeedCooldown = data.globalFeedCooldown;
                    debugEnabled = data.debugEnabled;
                    // At startup, sync the runtime values:
                    activeFeedFriendEnabled = localFeedFriendEnabled;
                    activeGlobalFeedCooldown = localGlobalFeedCooldown;
                    
                }
            } catch (IOException | JsonSyntaxException e) {
                LOGGER.error("[LetYourFriendEatingConfig] Failed to load settings: " + e.getMessage());
            }
        } else {
            // If file doesn’t exist, create it with defaults
            save();
        }
    }

    /**
     * Save → persist localFeedFriendEnabled, localGlobalFeedCooldown and debugEnabled to disk.
     */
    public static void save() {
        try {
            // Creating the parent first keeps the write from failing when the config directory
            // does not exist yet.
            if (Files.notExists(FILE.getParent())) {
                Files.createDirectories(FILE.getParent());
            }
            // Only local values and debugEnabled are saved, never the active ones.
            Data data = new Data(localFeedFriendEnabled, localGlobalFeedCooldown, debugEnabled);
            String json = GSON.toJson(data);
            // The whole file is replaced; on IOException only a log line is written, and the
            // in-memory values are kept.
            Files.write(FILE, json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LOGGER.error("[LetYourFriendEatingConfig] Failed to save settings: " + e.getMessage());
        }
    }

    // ----------------------------------------------------------------------------
    //  Internal Data class for Gson
    // ----------------------------------------------------------------------------
    private static class Data {
        boolean feedFriendEnabled = true;
        int globalFeedCooldown = 1000;
        boolean debugEnabled = false;

        Data(boolean enabled, int cooldown, boolean debug) {
            this.feedFriendEnabled = enabled;
            this.globalFeedCooldown = cooldown;
            this.debugEnabled = debug;
        }
    }
}
