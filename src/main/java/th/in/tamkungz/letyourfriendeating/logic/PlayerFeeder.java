/*
 * Carries out one player feeding another, only where feeder.field_6002.method_8608() is false.
 * tryFeed first runs the basic checks, then offers the held stack to SpecialFoodHandler. Any
 * result from it other than field_5811 is returned as it is, and field_5812 also records stats.
 * Other items must pass the item, target and cooldown checks. executeFeeding then records the
 * cooldown and stats, applies the food to the target, plays sound and particles, and uses up one
 * item. Cooldown times are shared through CooldownManager, and counts through FeedStatsSavedData.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_4174;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeeder {

    /**
     * Every refusal returns field_5811.
     */
    public static class_1269 tryFeed(class_1657 feeder, class_1657 target, class_1268 hand) {
        if (feeder.field_6002.method_8608()) return class_1269.field_5811;
        if (!validateBasicConditions(feeder, target, hand)) return class_1269.field_5811;

        class_1799 stack = feeder.method_5998(hand);
        // Special foods are dispatched before validateItemAndPlayer, so its checks (non-empty
        // stack, feeder differs from target, target's method_7586 below 20) never apply to them.
        class_1269 specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, target, stack, hand);

        // A field_5814 from the special handler is passed back but not counted; only field_5812
        // adds to the stats.
        if (specialResult != class_1269.field_5811) {
            if (specialResult == class_1269.field_5812) {
                recordStats(feeder, target);
            }
            return specialResult;
        }

        if (!validateItemAndPlayer(stack, feeder, target)) return class_1269.field_5811;
        if (!validateCooldown(feeder)) return class_1269.field_5811;

        return executeFeeding(feeder, target, stack, hand);
    }

    private static void recordStats(class_1657 feeder, class_1657 target) {
        // Stats are kept only when the feeder's level is a class_3218; otherwise nothing is
        // counted.
        if (feeder.field_6002 instanceof class_3218) {
            class_3218 serverLevel = (class_3218) feeder.field_6002;
            FeedStatsSavedData stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.method_5667());
            stats.incrementEatenCount(target.method_5667());
        }
    }

    private static boolean validateBasicConditions(class_1657 feeder, class_1657 target, class_1268 hand) {
        return feeder != null && target != null && hand != null &&
                feeder.method_5805() && target.method_5805() && !feeder.method_7325();
    }

    private static boolean validateItemAndPlayer(class_1799 stack, class_1657 feeder, class_1657 target) {
        // The final class_3218 check means executeFeeding only runs when recordStats will actually
        // record.
        return !stack.method_7960() && feeder != target && stack.method_7909().method_19263() &&
                target.method_7344().method_7586() < 20 &&
                feeder.field_6002 instanceof class_3218;
    }

    private static boolean validateCooldown(class_1657 feeder) {
        return CooldownManager.canFeed(feeder.method_5667());
    }

    private static class_1269 executeFeeding(class_1657 feeder, class_1657 target, class_1799 stack, class_1268 hand) {
        // The cooldown is stored before any effect is applied, so the next canFeed call for this
        // feeder sees this feed.
        CooldownManager.recordFeed(feeder.method_5667());
        recordStats(feeder, target);

        // If the item's method_19264 returns null, nothing is added here, but the cooldown and
        // stats above are already recorded.
        feedPlayer(target, stack);
        applyFoodEffects(target, stack);
        playFoodEffects(target);

        feeder.method_23667(hand, true);
        // One item is removed unless feeder.method_7337() is true.
        consumeItem(feeder, stack);

        return class_1269.field_5812;
    }

    private static void consumeItem(class_1657 feeder, class_1799 stack) {
        if (!feeder.method_7337()) stack.method_7934(1);
    }

    private static void feedPlayer(class_1657 target, class_1799 stack) {
        class_4174 props = stack.method_7909().method_19264();
        if (props != null) {
            target.method_7344().method_7585(props.method_19230(), props.method_19231());
        }
    }

    private static void applyFoodEffects(class_1657 target, class_1799 stack) {
        class_4174 props = stack.method_7909().method_19264();
        if (props == null) return;

        for (Pair<class_1293, Float> pair : props.method_19235()) {
            class_1293 effect = pair.getFirst();
            // nextFloat returns a value in [0, 1), so a chance of 0.3 applies the effect about 30%
            // of the time and a chance of 1.0 always applies it.
            if (effect != null && target.method_6051().nextFloat() < pair.getSecond()) {
                target.method_6092(new class_1293(effect));
            }
        }

        // Reached only when the item's method_19264 is not null.
        spawnRandomHeartParticles(target);
    }

    private static void spawnRandomHeartParticles(class_1657 target) {
        // Only when nextFloat is below 0.05, about one feed in twenty.
        if (target.method_6051().nextFloat() < 0.05f && target.field_6002 instanceof class_3218) {
            class_3218 serverLevel = (class_3218) target.field_6002;
            serverLevel.method_14199(class_2398.field_11201,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    5, 0.5, 0.5, 0.5, 0.0);
        }
    }

    private static void playFoodEffects(class_1657 target) {
        playBurpSound(target);
        spawnHappyVillagerParticles(target);
    }

    private static void playBurpSound(class_1657 target) {
        try {
            // The pitch falls in [0.9, 1.1); a random value of 0.5 gives 0.9 + 0.1 = 1.0.
            float pitch = 0.9f + target.method_6051().nextFloat() * 0.2f;
            // Any exception from this call is ignored, so a sound failure does not stop the
            // particles that follow.
            target.method_5783(class_3417.field_19149, 1.0f, pitch);
        } catch (Exception ignored) {}
    }

    private static void spawnHappyVillagerParticles(class_1657 target) {
        if (target.field_6002 instanceof class_3218) {
            class_3218 serverLevel = (class_3218) target.field_6002;
            serverLevel.method_14199(class_2398.field_11211,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    5, 0.5, 0.5, 0.5, 0.0);
        }
    }
}
