package th.in.tamkungz.letyourfriendeating.manager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

/**
 * Keeps each feeder's last feed time to enforce the global feed cooldown.
 */
public class CooldownManager {
    // Stores: feeder UUID -> last feed time (ms)
    private static final Map<UUID, Long> lastFeedTimes = new ConcurrentHashMap<>();

    public static boolean canFeed(UUID feederId) {
        Long lastFeed = lastFeedTimes.get(feederId);
        return lastFeed == null || System.currentTimeMillis() - lastFeed >= LetYourFriendEating.getFeedCooldownGlobal();
    }

    public static void recordFeed(UUID feederId) {
        lastFeedTimes.put(feederId, System.currentTimeMillis());
    }

    /**
     * Drops the entries whose cooldown has run out.
     */
    public static void cleanup() {
        long now = System.currentTimeMillis();
        lastFeedTimes.values().removeIf(lastFeed -> now - lastFeed >= LetYourFriendEating.getFeedCooldownGlobal());
    }
}
