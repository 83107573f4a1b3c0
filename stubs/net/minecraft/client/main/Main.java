// Stand-in launcher, not the game: it does the game's and Fabric Loader's part for the mods on
// the classpath, and no more. It creates the stand-in client (run directory from the first
// argument, run/ by default) with a world and a player, loads each fabric.mod.json (language
// entries, `client` and `modmenu` entrypoints), then plays the game from commands on standard
// input, one a line; the README lists them.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.StandInData;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class Main {

    private static final Gson GSON = new Gson();
    /** Where the player stands, the block the crosshair targets, and its face toward the player. */
    public static final class_2338 PLAYER_POS = new class_2338(0, 64, 0);
    public static final class_2338 TARGET = new class_2338(0, 64, 2);
    public static final class_2350 FACE = class_2350.field_11043;

    public static void main(String[] args) throws Exception {
        // The run directory comes from the first bare argument, not from the game's --gameDir
        // option.
        class_310 mc = new class_310(new File(args.length > 0 ? args[0] : "run"));
        mc.field_1687 = new class_1937();
        mc.field_1724 = new class_1657(mc.field_1687, PLAYER_POS);
        List<ModMenuApi> modMenus = loadMods();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads commands until input ends, where the game instead runs its own loop until closed.
        for (String line; (line = in.readLine()) != null;) {
            String[] words = line.trim().split("\\s+");
            try {
                run(mc, modMenus, words);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("missing or bad number in: " + line.trim());
            }
        }
    }

    // ── Fabric's part ─────────────────────────────────────────────────────────

    /** Loads every mod on the classpath, runs its client entrypoints and returns its Mod Menu ones. */
    public static List<ModMenuApi> loadMods() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<ModMenuApi> modMenus = new ArrayList<>();
        // Each fabric.mod.json found is loaded with no check of dependencies, environment or
        // duplicate ids, all of which Fabric Loader checks.
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url.openStream(), JsonObject.class);
            // Only the mod's own namespace is read, and only en_us; the game reads every
            // namespace's files for the selected language.
            InputStream lang = loader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                Map<?, ?> entries = read(lang, Map.class);
                entries.forEach((key, value) -> class_2561.LANGUAGE.put((String) key, (String) value));
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (Object client : entrypoints(loader, entrypoints, "client"))
                ((ClientModInitializer) client).onInitializeClient();
            for (Object modMenu : entrypoints(loader, entrypoints, "modmenu"))
                modMenus.add((ModMenuApi) modMenu);
        }
        return modMenus;
    }

    private static <T> T read(InputStream stream, Class<T> type) throws Exception {
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }

    private static List<Object> entrypoints(ClassLoader loader, JsonObject entrypoints, String name) throws Exception {
        List<Object> instances = new ArrayList<>();
        JsonArray classes = entrypoints == null ? null : entrypoints.getAsJsonArray(name);
        if (classes != null) {
            // Each entry must be a plain class name; Fabric also accepts objects with an adapter
            // and value, and field or method references.
            for (JsonElement className : classes)
                instances.add(loader.loadClass(className.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }

    // ── The game's part ───────────────────────────────────────────────────────

    private static void run(class_310 mc, List<ModMenuApi> modMenus, String[] words) {
        String command = words[0];
        if (mc.field_1687 == null && (command.equals("look") || command.equals("hold") || command.equals("light"))) {
            System.out.println("not in a world");
            return;
        }
        switch (command) {
            case "" -> {
            }
            case "look" -> look(mc, words);
            case "hold" -> {
                class_1799 stack = StandInData.stack(words[1]);
                if (stack == null) {
                    System.out.println("unknown item: " + words[1]);
                    return;
                }
                if (words.length > 2)
                    stack.method_7974(Integer.parseInt(words[2]));
                mc.field_1724.mainHand = stack;
            }
            case "light" -> mc.field_1687.light.put(TARGET.method_10093(FACE), Math.max(0, Math.min(15, Integer.parseInt(words[1]))));
            case "down" -> class_304.setKeyDown(Integer.parseInt(words[1]), true);
            case "up" -> class_304.setKeyDown(Integer.parseInt(words[1]), false);
            case "press" -> {
                class_304.setKeyDown(Integer.parseInt(words[1]), true);
                class_304.setKeyDown(Integer.parseInt(words[1]), false);
            }
            case "tick" -> mc.tick();
            case "frame" -> mc.frame().forEach(System.out::println);
            case "click" -> {
                if (mc.field_1755 == null || !mc.field_1755.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2])))
                    System.out.println("no button there");
            }
            // Opens each Mod Menu entrypoint's screen in turn, where Mod Menu opens one chosen
            // mod's screen from its list.
            case "modmenu" -> modMenus.forEach(api -> mc.method_1507(api.getModConfigScreenFactory().create(mc.field_1755)));
            case "f1" -> mc.field_1690.field_1842 = !mc.field_1690.field_1842;
            case "leave" -> {
                mc.field_1687 = null;
                mc.field_1724 = null;
                mc.field_1765 = null;
            }
            case "size" -> {
                mc.method_22683().scaledWidth = Integer.parseInt(words[1]);
                mc.method_22683().scaledHeight = Integer.parseInt(words[2]);
            }
            default -> System.out.println("unknown command: " + command);
        }
    }

    private static void look(class_310 mc, String[] words) {
        if (words[1].equals("nothing")) {
            mc.field_1765 = null;
            return;
        }
        class_2248 block = StandInData.block(words[1]);
        if (block == null) {
            System.out.println("unknown block: " + words[1]);
            return;
        }
        class_2680 state = words.length > 2 ? StandInData.aged(block, Integer.parseInt(words[2])) : block.method_9564();
        if (state == null) {
            System.out.println(words[1] + " has no age " + words[2]);
            return;
        }
        mc.field_1687.blocks.put(TARGET, state);
        mc.field_1765 = new class_3965(TARGET, FACE);
    }
}
