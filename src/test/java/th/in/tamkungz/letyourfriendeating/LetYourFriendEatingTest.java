/*
 * These tests drive a whole game through text lines passed to Main.run, such as join, give, use,
 * tick, config and commands. They check the printed output, player food and items, the feed stats
 * data and the JSON settings file. Each test gets a new Main on its own temporary world. The
 * config is static and shared, so start() resets it before every test.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

// Through the stand-in console; each test feeds with players of its own, as cooldowns outlive a test
class LetYourFriendEatingTest {
    /**
     * This path sits outside the per-test temporary world, so every test reads and writes the same
     * file.
     */
    private static final Path SETTINGS = FabricLoader.getInstance().getConfigDir().resolve("letyourfriendeating-settings.json");

    @TempDir
    Path world;
    private Main main;

    @BeforeEach
    void start() {
        // restoreLocalConfig comes after the three setters, so a server override left by an
        // earlier test gives way to these values.
        main = new Main(world);
        LetYourFriendEatingConfig.setFeedFriendEnabled(true);
        LetYourFriendEatingConfig.setGlobalFeedCooldown(1000);
        LetYourFriendEatingConfig.setDebugEnabled(false);
        LetYourFriendEatingConfig.restoreLocalConfig();
    }

    /**
     * Lines run in order, each seeing what the earlier ones did, and their outputs are joined into
     * one string.
     */
    private String run(String... lines) {
        StringBuilder printed = new StringBuilder();
        for (String line : lines) printed.append(main.run(line));
        return printed.toString();
    }

    /**
     * The text may come from any of the lines, since only the joined output is searched.
     */
    private void assertPrints(String expected, String... lines) {
        assertTrue(run(lines).contains(expected), expected);
    }

    private class_3222 player(String name) {
        return main.server.method_3760().method_14566(name);
    }

    private String mainHand(String name) {
        return player(name).method_5998(class_1268.field_5808).toString();
    }

    /**
     * Both sides are parsed into JSON trees, so key order and spacing in the file do not matter.
     */
    private void assertSettings(boolean enabled, int cooldown, boolean debug) throws IOException {
        String expected = "{\"feedFriendEnabled\":" + enabled + ",\"globalFeedCooldown\":" + cooldown + ",\"debugEnabled\":" + debug + "}";
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Files.readString(SETTINGS)));
    }

    @Test
    void feedingAFriendFillsThemUsesUpTheFoodAndCountsTheFeed() {
        // Bob starts at food 10, so he is not full; Cat is creative.
        run("join Alice", "join Bob 10", "join Cat 20 creative", "give Alice cooked_beef 2", "give Cat cooked_beef 1");
        assertPrints("SUCCESS", "use Alice Bob");
        // Bob's food is 10 plus cooked beef's 8, which gives 18. His saturation is the default 5.0
        // plus 8 × 0.8 × 2 = 17.8, which stays under the cap of food level 18 in class_1702's add.
        assertEquals(18, player("Bob").method_7344().method_7586());
        assertEquals(17.8F, player("Bob").method_7344().method_7589(), 0.001F);
        assertEquals("1 cooked_beef", mainHand("Alice"));
        FeedStatsSavedData stats = FeedStatsSavedData.get(main.server.method_30002());
        assertEquals(1, stats.getStats(player("Alice").method_5667()).fedCount);
        assertEquals(1, stats.getStats(player("Bob").method_5667()).eatenCount);

        // A creative feeder succeeds but keeps the whole stack.
        assertPrints("SUCCESS", "use Cat Bob");
        assertEquals("1 cooked_beef", mainHand("Cat"));
    }

    @Test
    void specialFoodsStayOrHandBackTheirBowlOrBucket() {
        // Another mod's item; a custom name alone doesn't make food eternal
        class_2378.method_10230(class_2378.field_11142, new class_2960("othermod:eternal_steak"),
            new class_1792("othermod:eternal_steak", class_1802.field_8176.method_19264()));
        // Cooldown 0 lets Dan feed again and again with no wait; Eve and Vic start at food 0.
        run("join Dan", "join Eve 0", "join Vic 0", "/feedfriend cooldown 0", "give Dan othermod:eternal_steak 1");
        assertPrints("SUCCESS", "use Dan Eve");
        assertEquals("1 othermod:eternal_steak", mainHand("Dan"));
        // A cooked beef renamed in NBT is still used up.
        run("give Dan cooked_beef 2 {\"display\":{\"Name\":\"Eternal Steak\"}}", "use Dan Vic");
        assertEquals("1 cooked_beef", mainHand("Dan"));

        run("give Dan mushroom_stew 2", "use Dan Eve");
        assertEquals("1 mushroom_stew", mainHand("Dan"));
        // The stew stack still fills slot 0, so the bowl goes into the first empty slot, index 1.
        assertEquals("1 bowl", player("Dan").field_7514.field_7547[1].toString());
        run("use Dan Eve");
        // With the last stew eaten, the bowl takes its place in the main hand.
        assertEquals("1 bowl", mainHand("Dan"));

        run("give Dan suspicious_stew 1 {\"Effects\":[{\"EffectId\":1,\"EffectDuration\":200}]}", "use Dan Eve");
        // The effect named in the stew's NBT goes to Eve, printed as its id and duration.
        assertEquals("[minecraft:speed 200]", player("Eve").effects.values().toString());
        run("give Dan milk_bucket 1", "use Dan Eve");
        // Milk clears Eve's effects and hands back a bucket.
        assertTrue(player("Eve").effects.isEmpty());
        assertEquals("1 bucket", mainHand("Dan"));
    }

    @Test
    void aSecondFeedWaitsForTheCooldown() throws InterruptedException {
        run("join Fay", "join Gus 0", "/feedfriend cooldown 500", "give Fay cooked_beef 3");
        assertPrints("SUCCESS", "use Fay Gus");
        // An immediate second feed is still inside the 500 ms cooldown.
        assertPrints("PASS", "use Fay Gus");
        // 600 ms is past the 500 ms cooldown; this relies on wall-clock time.
        Thread.sleep(600);
        assertPrints("SUCCESS", "use Fay Gus");
    }

    @Test
    void theTickHandlerDropsRunOutCooldownsEvery6000Ticks() {
        // The feed is recorded at cooldown 0; 5999 ticks is one short of the cleanup interval.
        run("join Hal", "join Ida 0", "give Hal cooked_beef 3", "/feedfriend cooldown 0", "use Hal Ida", "tick 5999");
        // Under a 60000 ms cooldown the kept entry still blocks Hal, which shows that no cleanup
        // ran.
        assertPrints("PASS", "/feedfriend cooldown 60000", "use Hal Ida");
        // Tick 6000 runs cleanup while the cooldown is 0, so now minus last is at least 0 and the
        // entry is dropped. Raising the cooldown afterwards then finds no entry, and the feed
        // succeeds.
        assertPrints("SUCCESS", "/feedfriend cooldown 0", "tick 1", "/feedfriend cooldown 60000", "use Hal Ida");
    }

    @Test
    void anOperatorTogglesTheFeatureForEveryone() throws IOException {
        run("join Jo op", "join Kim 10", "give Jo cooked_beef 1");
        // "[to Kim]" marks a message sent to another player, so the toggle is announced to
        // everyone.
        assertPrints("[to Kim] [FeedFriend] Feature disabled by Jo", "Jo /feedfriend toggle");
        assertSettings(false, 1000, false);
        assertPrints("PASS", "use Jo Kim");
        // Kim's food stays at 10 while the feature is off.
        assertEquals(10, player("Kim").method_7344().method_7586());
    }

    @Test
    void theCooldownCommandSetsSavesAndAnnouncesTheCooldown() throws IOException {
        String printed = run("join Lou", "/feedfriend cooldown 2500");
        assertTrue(printed.contains("[FeedFriend] Set cooldown to 2500 ms."));
        // A line with no player name runs as the console, which is announced as Server.
        assertTrue(printed.contains("[to Lou] [FeedFriend] Cooldown set to 2500 ms by Server"));
        assertEquals(2500, LetYourFriendEatingConfig.getGlobalFeedCooldown());
        assertSettings(true, 2500, false);
    }

    @Test
    void statsCountFeedsAndSurviveAReloadOfTheWorld() throws IOException {
        run("join Max", "join Ned 0", "give Max cooked_beef 1", "use Max Ned");
        assertPrints("[to Max] §aFed Others: §f1 times", "Max /feedfriend stats");
        main.server.method_30002().method_17983().method_125();

        main = new Main(world);
        // A new Main on the same directory reloads the world. Ned's Fed By Others count of 1 must
        // come from the saved data.
        assertPrints("[to Max] §bFed By Others: §f1 times", "join Max", "join Ned", "Max /feedfriend stats Ned");
    }

    @Test
    void theSettingsFileIsWrittenWithTheDefaultsAndLoadsBack() throws IOException {
        // With no file, load writes the defaults: enabled, 1000 ms and debug off.
        Files.deleteIfExists(SETTINGS);
        LetYourFriendEatingConfig.load();
        assertSettings(true, 1000, false);

        Files.writeString(SETTINGS, "{\"feedFriendEnabled\":false,\"globalFeedCooldown\":250,\"debugEnabled\":true}");
        LetYourFriendEatingConfig.load();
        assertFalse(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(250, LetYourFriendEatingConfig.getGlobalFeedCooldown());
        assertTrue(LetYourFriendEatingConfig.isDebugEnabled());
    }

    @Test
    void aJoiningClientTakesTheServerValuesUntilItLeaves() {
        LetYourFriendEatingConfig.setDebugEnabled(true);
        // Debug must be on for the join to print this line.
        assertPrints("Received server config override.", "join Oz");
        class_2540 buf = PacketByteBufs.create();
        new NetworkSetup.ConfigSyncPayload(false, 5000).write(buf);
        // The payload goes straight to the client receiver that is registered in the same JVM.
        ServerPlayNetworking.send(player("Oz"), NetworkSetup.CONFIG_SYNC_ID, buf);
        assertFalse(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(5000, LetYourFriendEatingConfig.getGlobalFeedCooldown());

        run("leave Oz");
        // Leaving brings back the local values that start() set.
        assertTrue(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(1000, LetYourFriendEatingConfig.getGlobalFeedCooldown());
    }

    @Test
    void theSettingsScreenSavesToTheSettingsFileOnlyWithinRange() throws IOException {
        assertEquals("saved", run("config false 3000 true").trim());
        assertSettings(false, 3000, true);
        // 60001 is out of range, so nothing is saved and the file keeps the previous values.
        assertPrints("not saved", "config true 60001 false");
        assertSettings(false, 3000, true);
    }

    @Test
    void commandsRefuseNonOperatorsNegativeCooldownsAndAConsoleWithoutAPlayer() {
        // The command's requirement hides it from a non-operator, so it reads as unknown.
        assertPrints("Unknown or incomplete command", "join Pat", "Pat /feedfriend toggle");
        // Neither a non-operator's cooldown nor a negative one changes the value of 1000.
        run("Pat /feedfriend cooldown 5", "/feedfriend cooldown -5");
        assertTrue(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(1000, LetYourFriendEatingConfig.getGlobalFeedCooldown());
        assertPrints("A player is required to run this command here", "/feedfriend stats");
    }

    @Test
    void feedingThatCannotHappenPassesAndChangesNothing() {
        run("join Quin", "join Rae", "join Sam", "join Tim 10", "join Uma", "give Quin cooked_beef 1", "give Sam bowl 1", "give Uma cooked_beef 1");
        player("Uma").spectator = true;
        // Rae joined without a food level and is full at 20, so she cannot eat.
        assertPrints("PASS", "use Quin Rae");
        // Sam holds a bowl, which is not food.
        assertPrints("PASS", "use Sam Tim");
        // Uma is a spectator, so the feed passes and she keeps her beef.
        assertPrints("PASS", "use Uma Tim");
        assertEquals(10, player("Tim").method_7344().method_7586());
        assertEquals("1 cooked_beef", mainHand("Quin"));
        assertEquals("1 cooked_beef", mainHand("Uma"));
    }
}
