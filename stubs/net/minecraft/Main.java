// Stand-in for the game and the Fabric loader: loads the mod from its fabric.mod.json, plays typed commands.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public final class Main {
    private static final class_2338 TARGET = new class_2338(0, 64, 0);
    public static class_310 client;
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        start();
        for (Scanner input = new Scanner(System.in, StandardCharsets.UTF_8); input.hasNextLine(); ) {
            try {
                run(input.nextLine());
            } catch (Exception e) {
                System.out.println("[error] " + e.getMessage());
            }
        }
    }

    public static void start() throws Exception {
        // Unlike the Fabric loader, uses only the id and the main and client entrypoints, and
        // loads only en_us translations.
        JsonObject mod = read("fabric.mod.json");
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
            .forEach(entry -> class_2561.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        client = new class_310();
        client.field_1687 = new class_1937(true);
        client.field_1724 = new class_1657();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        dispatcher = new CommandDispatcher<>();
        // Passes null where Fabric gives listeners a registry access object.
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null));
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** Plays one typed line, then runs the queued client tasks as the game does each frame. */
    public static void run(String line) throws Exception {
        String[] words = line.trim().split(" +", 3);
        class_1937 world = client.field_1687;
        switch (words[0]) {
            case "" -> { }
            case "time" -> world.time = Long.parseLong(words[1]);
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    world.time++;
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                }
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "rain" -> world.raining = words[1].equals("on");
            case "thunder" -> world.thundering = words[1].equals("on");
            case "use" -> {
                world.blocks.put(TARGET, new class_2680(words[1].equals("bed") ? new class_2244() : new class_2248()));
                UseBlockCallback.EVENT.listeners.forEach(
                    listener -> listener.interact(client.field_1724, world, class_1268.field_5808, new class_3965(TARGET)));
            }
            case "key" -> KeyBindingHelper.BINDINGS.stream()
                .filter(binding -> binding.code == Character.toUpperCase(words[1].charAt(0))).forEach(binding -> binding.presses++);
            case "set" -> client.field_1755.set(words[1], words.length > 2 ? words[2] : "");
            default -> {
                if (!words[0].startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                dispatcher.execute(line.trim().substring(1), () -> client);
            }
        }
        client.runTasks();
    }
}
