/*
 * Builds a Cloth Config settings screen with one General category holding three entries: the
 * feed-friend toggle, the feed cooldown in milliseconds, and the debug-logging toggle. Each entry
 * starts from the value currently read from LetYourFriendEatingConfig and hands the edited value
 * to that class's matching setter on save. The saving runnable then calls
 * LetYourFriendEatingConfig.save.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_437;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

public class ModConfigScreen {

    @SuppressWarnings("deprecation")
    public static class_437 create(class_437 parent) {
        // The parent screen is kept by the builder so the built screen can go back to it when
        // closed.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(new class_2585("Let Your Friend Eating Settings"));

        ConfigCategory general = builder.getOrCreateCategory(new class_2585("General Settings"));

        // One entry builder serves all three entries and must come from the same ConfigBuilder.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Feed Toggle
        general.addEntry(entryBuilder.startBooleanToggle(new class_2585("Enable Feed Friend Feature"), LetYourFriendEatingConfig.isFeedFriendEnabled())
                .setDefaultValue(true)
                .setTooltip(new class_2561[]{new class_2585("Turn ON/OFF the ability to feed other players.")})
                .setSaveConsumer(LetYourFriendEatingConfig::setFeedFriendEnabled)
                .build());

        // Cooldown Duration
        general.addEntry(entryBuilder.startIntField(new class_2585("Feed Cooldown (milliseconds)"), LetYourFriendEatingConfig.getGlobalFeedCooldown())
                .setDefaultValue(1000)
                .setMin(0)
                .setMax(60000)
                .setTooltip(new class_2561[]{new class_2585("Set the cooldown duration between feeding actions.")})
                .setSaveConsumer(LetYourFriendEatingConfig::setGlobalFeedCooldown)
                .build());

        // Debug Logging
        general.addEntry(entryBuilder.startBooleanToggle(new class_2585("Enable Debug Logging"), LetYourFriendEatingConfig.isDebugEnabled())
                .setDefaultValue(false)
                .setTooltip(new class_2561[]{new class_2585("Prints debug info to console.")})
                .setSaveConsumer(LetYourFriendEatingConfig::setDebugEnabled)
                .build());

        // This runs in addition to the per-entry save consumers, which only call the setters.
        builder.setSavingRunnable(LetYourFriendEatingConfig::save);

        return builder.build();
    }
}
