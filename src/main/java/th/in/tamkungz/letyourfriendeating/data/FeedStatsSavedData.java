/*
 * Keeps, for each player UUID, how many times that player fed someone and how many times they were
 * fed, in a named world-level object fetched through get. The increment methods change one counter
 * and then call method_80. getStats reads the counts without changing the map. method_77 rebuilds
 * the map from a "Stats" list of compound tags, and method_75 writes the map back in the same
 * shape.
 */
package th.in.tamkungz.letyourfriendeating.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class FeedStatsSavedData extends class_18 {
    /**
     * Both the constructor and get use this key, so changing it in one place only would break the
     * lookup of stored data.
     */
    private static final String DATA_NAME = "letyourfriendeating_stats";
    
    // Stores: UUID -> PlayerStats
    private final Map<UUID, PlayerStats> statsMap = new HashMap<>();

    public FeedStatsSavedData() {
        super(DATA_NAME);
    }

    public static FeedStatsSavedData get(class_3218 world) {
        // Passes the constructor as the factory and DATA_NAME as the key.
        return world.method_17983().method_17924(FeedStatsSavedData::new, DATA_NAME);
    }

    public void incrementFedCount(UUID feederId) {
        // computeIfAbsent starts a new player at zero, so the first call for an unseen UUID stores
        // fedCount = 1. The counters are ints and wrap to negative past Integer.MAX_VALUE.
        statsMap.computeIfAbsent(feederId, k -> new PlayerStats()).fedCount++;
        this.method_80(); // Mark dirty to trigger save
    }

    public void incrementEatenCount(UUID targetId) {
        statsMap.computeIfAbsent(targetId, k -> new PlayerStats()).eatenCount++;
        this.method_80();
    }

    public PlayerStats getStats(UUID playerId) {
        // For an unknown UUID this returns a new zeroed object that is not put into the map, so
        // writing to it stores nothing.
        return statsMap.getOrDefault(playerId, new PlayerStats());
    }

    @Override
    public void method_77(class_2487 nbt) {
        // Clearing first makes a load replace the current counts instead of merging with them.
        statsMap.clear();
        if (nbt.method_10545("Stats")) {
            class_2499 list = nbt.method_10554("Stats", 10); // 10 is the compound tag type
            for (int i = 0; i < list.size(); i++) {
                class_2487 tag = list.method_10602(i);
                long most = tag.method_10537("UUIDMost");
                long least = tag.method_10537("UUIDLeast");
                // An entry whose two UUID halves are both 0 is dropped.
                if (most != 0 || least != 0) {
                    UUID uuid = new UUID(most, least);
                    PlayerStats stats = new PlayerStats();
                    stats.fedCount = tag.method_10550("Fed");
                    stats.eatenCount = tag.method_10550("Eaten");
                    statsMap.put(uuid, stats);
                }
            }
        }
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        class_2499 list = new class_2499();
        // HashMap iteration order is unspecified, so the order of entries in the written list can
        // differ between saves.
        statsMap.forEach((uuid, stats) -> {
            class_2487 tag = new class_2487();
            tag.method_10544("UUIDMost", uuid.getMostSignificantBits());
            tag.method_10544("UUIDLeast", uuid.getLeastSignificantBits());
            tag.method_10569("Fed", stats.fedCount);
            tag.method_10569("Eaten", stats.eatenCount);
            list.add(tag);
        });
        nbt.method_10566("Stats", list);
        return nbt;
    }

    public static class PlayerStats {
        public int fedCount;
        public int eatenCount;
    }
}
