/*
 * Defines the channel id and a two-field record that carries the enabled flag and the cooldown
 * between server and client.
 */
package th.in.tamkungz.letyourfriendeating.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;

/**
 * Channel and payload that carry the server's settings to a joining client.
 */
public class NetworkSetup {
    public static final class_2960 CONFIG_SYNC_ID = new class_2960(LetYourFriendEating.MOD_ID + ":config_sync");

    public record ConfigSyncPayload(boolean enabled, int cooldown) {
        /**
         * The fields are read in the order write puts them, a boolean and then an int, so both
         * sides must change together.
         */
        public static ConfigSyncPayload read(class_2540 buf) {
            return new ConfigSyncPayload(buf.readBoolean(), buf.readInt());
        }

        public void write(class_2540 buf) {
            buf.writeBoolean(enabled);
            buf.writeInt(cooldown);
        }
    }
}
