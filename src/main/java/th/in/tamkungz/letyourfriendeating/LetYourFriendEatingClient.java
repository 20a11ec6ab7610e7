package th.in.tamkungz.letyourfriendeating;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

/**
 * Client initializer: applies the server's settings while connected.
 */
public class LetYourFriendEatingClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Server-sent values override the local ones for this session
        ClientPlayNetworking.registerGlobalReceiver(NetworkSetup.CONFIG_SYNC_ID, (client, handler, buf, responseSender) -> {
            NetworkSetup.ConfigSyncPayload payload = NetworkSetup.ConfigSyncPayload.read(buf);
            LetYourFriendEatingConfig.setServerConfig(payload.enabled(), payload.cooldown());
        });

        // Back to the local values after leaving the server
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
            LetYourFriendEatingConfig.restoreLocalConfig()
        );
    }
}
