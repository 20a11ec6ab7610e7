// Stand-in for Minecraft's dedicated-server console, with the single-player client in the same JVM.
package net.minecraft.server;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.command.v1.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2522;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class Main {
    static {
        Configurator.setRootLevel(Level.INFO);
        // Runs every main and then every client entrypoint in one JVM, where a dedicated server
        // never loads client entrypoints.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public final MinecraftServer server;
    private final Map<String, Integer> permissionLevels = new HashMap<>();

    public Main(Path worldDirectory) {
        server = new MinecraftServer(worldDirectory);
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), true);
    }

    public static void main(String[] args) throws IOException {
        Main main = new Main(Path.of("world"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) main.run(line);
        // Saves world state only once input ends, where Minecraft also autosaves while running.
        main.server.method_30002().method_17983().method_125();
    }

    // Runs one line, and returns what it printed
    public String run(String line) {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            handle(line.trim());
        } catch (Exception e) {
            System.out.println(e.getMessage());
        } finally {
            System.setOut(console);
        }
        console.print(printed);
        return printed.toString();
    }

    @SuppressWarnings("unchecked")
    private void handle(String line) throws Exception {
        String[] words = line.split(" +");
        if (line.startsWith("/") || words.length > 1 && words[1].startsWith("/")) {
            class_3222 player = line.startsWith("/") ? null : player(words[0]);
            class_2168 source = new class_2168(server, player, player == null ? 4 : permissionLevels.get(words[0]));
            server.method_3734().method_9235().execute(line.substring(line.indexOf('/') + 1), source);
            return;
        }
        switch (words[0]) {
            case "join" -> {
                class_3222 player = new class_3222(server.method_30002(), words[1]);
                List<String> options = Arrays.asList(words);
                if (words.length > 2 && words[2].matches("\\d+")) player.method_7344().method_7580(Integer.parseInt(words[2]));
                player.creative = options.contains("creative");
                permissionLevels.put(words[1], options.contains("op") ? 4 : 0);
                server.method_3760().method_14571().add(player);
                System.out.println(words[1] + " joined");
                // Fires JOIN with a null packet sender, which Fabric does not pass.
                ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
            }
            case "give" -> {
                class_1792 item = class_2378.field_11142.method_10223(new class_2960(words[2]));
                if (item == null) throw new IllegalArgumentException("Unknown item " + words[2]);
                class_1799 stack = new class_1799(item, words.length > 3 ? Integer.parseInt(words[3]) : 1);
                if (words.length > 4) stack.method_7980(class_2522.method_10718(line.split(" +", 5)[4]));
                player(words[1]).method_6122(class_1268.field_5808, stack);
            }
            case "use" -> {
                class_3222 feeder = player(words[1]);
                System.out.println(UseEntityCallback.EVENT.invoker().interact(feeder, feeder.field_6002, class_1268.field_5808, player(words[2]), null));
            }
            case "tick" -> {
                // Advances the ticks at once, not at Minecraft's 20 per second.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) server.method_3748();
            }
            case "look" -> {
                class_3222 player = player(words[1]);
                System.out.println(words[1] + ": food " + player.method_7344().method_7586() + ", saturation " + player.method_7344().method_7589()
                    + ", effects " + player.effects.values() + ", main hand " + player.method_5998(class_1268.field_5808) + ", inventory "
                    + Arrays.stream(player.field_7514.field_7547).skip(1).filter(stack -> !stack.method_7960()).toList() + ", dropped " + player.dropped);
            }
            case "config" -> {
                ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
                ClothConfigScreen screen = (ClothConfigScreen) modMenu.getModConfigScreenFactory().create(null);
                Object[] values = {Boolean.valueOf(words[1]), Integer.valueOf(words[2]), Boolean.valueOf(words[3])};
                for (int i = 0; i < values.length; i++) ((AbstractConfigListEntry<Object>) screen.entries.get(i)).setValue(values[i]);
                System.out.println(screen.saveAll() ? "saved" : "not saved: a value is out of range");
            }
            case "leave" -> {
                server.method_3760().method_14571().remove(player(words[1]));
                System.out.println(words[1] + " left");
                // Fires the client DISCONNECT whenever any player leaves, where Fabric fires it
                // only when this client disconnects.
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, null);
            }
            default -> System.out.println("usage: join <name> [food] [op] [creative] | give <name> <item> [count] [nbt] | use <feeder> <target>"
                + " | [<name>] /<command> | tick <n> | look <name> | config <enabled> <cooldown> <debug> | leave <name>");
        }
    }

    private class_3222 player(String name) {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null) throw new IllegalArgumentException("No player named " + name);
        return player;
    }
}
