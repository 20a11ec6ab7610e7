package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * Handles special foods like Eternal Food, stews, and milk buckets
 */
public class SpecialFoodHandler {
    
    /**
     * Attempts to handle special foods before the standard feeding logic
     */
    public static class_1269 tryHandleSpecialFood(class_1657 sourcePlayer, class_1657 targetPlayer, class_1799 heldItem, class_1268 hand) {
        // Eternal food is checked first, so an item whose name matches is never consumed and never
        // leaves a bowl, even if it is a stew. Milk is checked only after both.
        if (isEternalFood(heldItem)) {
            return handleEternalFood(sourcePlayer, targetPlayer, heldItem, hand);
        }
        
        if (isStew(heldItem)) {
            return handleStew(sourcePlayer, targetPlayer, heldItem, hand);
        }

        if (heldItem.method_7909() == class_1802.field_8103) {
            return handleMilkBucket(sourcePlayer, targetPlayer, heldItem, hand);
        }
        
        // field_5811 tells PlayerFeeder to continue with standard feeding.
        return class_1269.field_5811;
    }
    
    /**
     * Checks if the item is an Eternal Food or a similar infinite food
     */
    private static boolean isEternalFood(class_1799 item) {
        // Check by the item's own name, not a custom name given to the stack
        String itemName = item.method_7909().method_7864(item).getString().toLowerCase();
        // Any item whose name contains either word counts, including items with no food
        // properties. For those, handleEternalFood returns field_5811 and standard feeding
        // follows.
        if (itemName.contains("eternal") || itemName.contains("infinite")) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Checks if the item is a stew that leaves a bowl when consumed
     */
    private static boolean isStew(class_1799 item) {
        return item.method_7909() == class_1802.field_8208 ||
               item.method_7909() == class_1802.field_8308 ||
               item.method_7909() == class_1802.field_8515 ||
               item.method_7909() == class_1802.field_8766;
    }
    
    /**
     * Handles Eternal Food feeding - the item is not consumed
     */
    private static class_1269 handleEternalFood(class_1657 sourcePlayer, class_1657 targetPlayer, class_1799 heldItem, class_1268 hand) {
        // Check cooldown
        if (!CooldownManager.canFeed(sourcePlayer.method_5667())) {
            // On cooldown this returns field_5814 rather than field_5811, so PlayerFeeder neither
            // records stats nor falls back to standard feeding.
            return class_1269.field_5814;
        }
        
        class_4174 foodProperties = heldItem.method_7909().method_19264();
        if (foodProperties == null) return class_1269.field_5811;
        
        // A full target can only be fed food that is always edible
        if (!targetPlayer.method_7344().method_7587() && !foodProperties.method_19233()) {
            return class_1269.field_5811;
        }
        
        // Record feed
        CooldownManager.recordFeed(sourcePlayer.method_5667());
        
        // Apply nutrition
        applyNutrition(targetPlayer, heldItem);
        
        // Apply food effects
        applyFoodStatusEffects(targetPlayer, foodProperties);
        
        // Play effects
        playEffects(targetPlayer, true);
        
        // Visual feedback
        sourcePlayer.method_23667(hand, true);
        
        // PlayerFeeder records stats when it sees this result.
        return class_1269.field_5812;
    }
    
    /**
     * Handles stew feeding - leaves a bowl behind
     */
    private static class_1269 handleStew(class_1657 sourcePlayer, class_1657 targetPlayer, class_1799 heldItem, class_1268 hand) {
        // Check cooldown
        if (!CooldownManager.canFeed(sourcePlayer.method_5667())) {
            return class_1269.field_5814;
        }
        
        class_4174 foodProperties = heldItem.method_7909().method_19264();
        if (foodProperties == null) return class_1269.field_5811;
        
        // A full target can only be fed food that is always edible
        if (!targetPlayer.method_7344().method_7587() && !foodProperties.method_19233()) {
            return class_1269.field_5811;
        }
        
        // Record feed
        CooldownManager.recordFeed(sourcePlayer.method_5667());
        
        // Apply nutrition
        applyNutrition(targetPlayer, heldItem);
        
        // Apply food effects
        applyFoodStatusEffects(targetPlayer, foodProperties);
        
        // Apply stew-specific effects
        if (heldItem.method_7909() == class_1802.field_8766) {
            // Effects from the stew's NBT are added on top of any effects from its food
            // properties.
            applySuspiciousStewEffects(targetPlayer, heldItem);
        }
        
        // Play effects
        playEffects(targetPlayer, true);
        
        // Visual feedback
        sourcePlayer.method_23667(hand, true);
        
        // Handle stew consumption - leave a bowl behind
        if (!sourcePlayer.method_7337()) {
            // The decrement comes after nutrition and effects have been read from heldItem, so
            // emptying the stack cannot lose them.
            heldItem.method_7934(1);
            
            // Give bowl back to player
            class_1799 bowl = new class_1799(class_1802.field_8428);
            // An emptied stack is replaced by the bowl in the same hand. Otherwise the bowl goes
            // into the inventory, or is dropped when it does not fit.
            if (heldItem.method_7960()) {
                sourcePlayer.method_6122(hand, bowl);
            } else {
                // Try to add bowl to inventory, drop if full
                if (!sourcePlayer.field_7514.method_7394(bowl)) {
                    sourcePlayer.method_7328(bowl, false);
                }
            }
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Handles Milk Bucket feeding (clears effects, leaves empty bucket)
     */
    private static class_1269 handleMilkBucket(class_1657 sourcePlayer, class_1657 targetPlayer, class_1799 heldItem, class_1268 hand) {
        // Check cooldown
        if (!CooldownManager.canFeed(sourcePlayer.method_5667())) {
            // Milk has no food-level check and gives no nutrition, so it works on a full target.
            return class_1269.field_5814;
        }
        
        // Record feed
        CooldownManager.recordFeed(sourcePlayer.method_5667());
        
        // Remove all effects
        targetPlayer.method_6012();
        
        // Play effects
        playEffects(targetPlayer, false);
        
        // Visual feedback
        sourcePlayer.method_23667(hand, true);
        
        // Handle bucket consumption
        if (!sourcePlayer.method_7337()) {
            heldItem.method_7934(1);
            
            // Give empty bucket back
            class_1799 emptyBucket = new class_1799(class_1802.field_8550);
            // The empty bucket is returned by the same rule as the stew bowl.
            if (heldItem.method_7960()) {
                sourcePlayer.method_6122(hand, emptyBucket);
            } else {
                if (!sourcePlayer.field_7514.method_7394(emptyBucket)) {
                    sourcePlayer.method_7328(emptyBucket, false);
                }
            }
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Applies nutrition to the target player
     */
    private static void applyNutrition(class_1657 targetPlayer, class_1799 heldItem) {
        class_4174 foodProperties = heldItem.method_7909().method_19264();
        if (foodProperties != null) {
            targetPlayer.method_7344().method_7585(foodProperties.method_19230(), foodProperties.method_19231());
        }
    }
    
    /**
     * Applies food status effects to the target player
     */
    private static void applyFoodStatusEffects(class_1657 targetPlayer, class_4174 foodProperties) {
        // The per-effect chance rule is the same as in PlayerFeeder.
        List<Pair<class_1293, Float>> effects = foodProperties.method_19235();
        for (Pair<class_1293, Float> effectPair : effects) {
            if (effectPair.getFirst() != null && targetPlayer.method_6051().nextFloat() < effectPair.getSecond()) {
                targetPlayer.method_6092(new class_1293(effectPair.getFirst()));
            }
        }
    }
    
    /**
     * Applies suspicious stew specific effects
     */
    private static void applySuspiciousStewEffects(class_1657 targetPlayer, class_1799 stewItem) {
        // Suspicious stew effects are stored in NBT
        class_2487 nbt = stewItem.method_7969();
        // With no tag or no "Effects" list, no extra effects are applied.
        if (nbt != null && nbt.method_10545("Effects")) {
            class_2499 effectsList = nbt.method_10554("Effects", 10);
             
            for (int i = 0; i < effectsList.size(); i++) {
                class_2487 effectNbt = effectsList.method_10602(i);
                byte effectId = effectNbt.method_10571("EffectId");
                // The duration is passed on exactly as stored in the NBT.
                int duration = effectNbt.method_10550("EffectDuration");
                 
                // Get the mob effect by its raw id and apply it
                class_1291 mobEffect = class_1291.method_5569(effectId);
                // Ids that resolve to no effect are skipped without error.
                if (mobEffect != null) {
                    targetPlayer.method_6092(new class_1293(mobEffect, duration));
                }
            }
        }
    }
    
    /**
     * Plays sound and particle effects for feeding
     */
    private static void playEffects(class_1657 targetPlayer, boolean isFood) {
        // Worlds that are not class_3218 get no sound and no particles.
        if (!(targetPlayer.field_6002 instanceof class_3218)) return;
        
        class_3218 serverLevel = (class_3218) targetPlayer.field_6002;
        
        // A failure while playing the sound is swallowed so that the particles below still spawn.
        try {
            if (isFood) {
                // Food sound
                float pitch = 0.9f + (targetPlayer.method_6051().nextFloat() * 0.2f);
                serverLevel.method_8465(null, targetPlayer.method_23317(), targetPlayer.method_23318(), targetPlayer.method_23321(), 
                    class_3417.field_19149, class_3419.field_15248, 1.0f, pitch);
            } else {
                // Milk sound
                serverLevel.method_8465(null, targetPlayer.method_23317(), targetPlayer.method_23318(), targetPlayer.method_23321(), 
                    class_3417.field_20613, class_3419.field_15248, 0.5f, 1.0f);
            }
        } catch (Exception e) {
            // Ignore sound errors
        }
        
        // Happy villager particles
        serverLevel.method_14199(class_2398.field_11211, 
            targetPlayer.method_23317(), 
            targetPlayer.method_23318() + 1.0D, 
            targetPlayer.method_23321(), 
            5, 0.5D, 0.5D, 0.5D, 0.0D);
    }
}
