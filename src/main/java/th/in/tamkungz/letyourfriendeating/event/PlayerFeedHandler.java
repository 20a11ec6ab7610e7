package th.in.tamkungz.letyourfriendeating.event;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * Handles entity interaction events to enable feeding other players
 */
public class PlayerFeedHandler {
    
    /**
     * Called when a player interacts with another entity
     */
    public static class_1269 onEntityInteract(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, @Nullable class_3966 hitResult) {
        // Check if feature is enabled
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return class_1269.field_5811;
        }
        
        // Only handle player-to-player interactions
        if (!(entity instanceof class_1657)) {
            return class_1269.field_5811;
        }
        
        class_1657 target = (class_1657) entity;
        
        // Only proceed if the player is off cooldown
        if (CooldownManager.canFeed(player.method_5667())) {
            return PlayerFeeder.tryFeed(player, target, hand);
        }
        
        return class_1269.field_5811;
    }
}
