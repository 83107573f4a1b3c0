/*
 * Runs the mod end to end on the stub client: one client, one mod load and one shared config
 * object serve all tests, and inWorld resets world, player, screen, window size and the main
 * config fields before each. Keys are driven through class_304.setKeyDown followed by a client
 * tick, and each frame call returns the draw calls as strings that tests search with drawn. The
 * settings file lives in a temp directory shared by the whole class, so what one test saves can be
 * read by the next.
 */
package dev.calrerix;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.calrerix.config.CalreRixConfig;
import dev.calrerix.gui.CalreRixConfigScreen;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.StandInData;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the mod, run as the game and Fabric run it: through the stand-in launcher's loading. */
class CalreRixJobsTest {

    /**
     * Static, so one directory holds the config file for every test in the class.
     */
    @TempDir
    static File runDir;
    static class_310 mc;
    static List<ModMenuApi> modMenus;
    static CalreRixConfig cfg;

    @BeforeAll
    static void start() throws Exception {
        // The constructor stores this client as the static instance method_1551 returns, and it
        // runs before the mods load.
        mc = new class_310(runDir);
        modMenus = Main.loadMods();
        // The tests change fields of this object directly; the toggle test shows the mod flips the
        // same object.
        cfg = CalreRixConfig.getInstance();
    }

    @BeforeEach
    void inWorld() {
        mc.field_1687 = new class_1937();
        mc.field_1724 = new class_1657(mc.field_1687, Main.PLAYER_POS);
        // No screen open, or a screen left by an earlier test would also draw in frame.
        mc.field_1755 = null;
        mc.method_22683().scaledWidth = 640;
        mc.method_22683().scaledHeight = 480;
        // These fields carry over between tests in the static config, so they are put back here.
        cfg.enabled = true;
        cfg.triggerMode = CalreRixConfig.TriggerMode.ALWAYS;
        cfg.position = CalreRixConfig.Position.CROSSHAIR;
    }

    /** The block's state; age 0 is every block's default state. */
    static class_2680 state(String block, int age) {
        // For any age above 0, aged gives null when the block has no such age.
        return age == 0 ? StandInData.block(block).method_9564() : StandInData.aged(StandInData.block(block), age);
    }

    private static void look(String block, int age) {
        mc.field_1687.blocks.put(Main.TARGET, state(block, age));
        // The block goes into the world and the crosshair is aimed at it, and the HUD needs both.
        mc.field_1765 = new class_3965(Main.TARGET, Main.FACE);
    }

    private static void hold(String item, int damage) {
        class_1799 stack = StandInData.stack(item);
        stack.method_7974(damage);
        mc.field_1724.mainHand = stack;
    }

    private static void press(int key) {
        // Down then up leaves one counted press and the key released, so the tick's listener sees
        // a press but hold mode sees nothing held.
        class_304.setKeyDown(key, true);
        class_304.setKeyDown(key, false);
        mc.tick();
    }

    private static String drawn(List<String> lines, String part) {
        // Returns the first matching draw call and fails with the whole frame listed when none
        // matches.
        return lines.stream().filter(l -> l.contains(part)).findFirst()
                .orElseThrow(() -> new AssertionError("no draw call with \"" + part + "\" in " + lines));
    }

    private static File configFile() {
        return new File(runDir, "config/calrerix.json");
    }

    // ── Jobs ──────────────────────────────────────────────────────────────────

    @Test
    void startRegistersKeysAndListeners() {
        List<String> keys = class_304.ALL.stream()
                .map(k -> k.translationKey + " " + k.code + " " + k.category).toList();
        // The order is the order of registration.
        assertEquals(List.of("key.calrerix.inspect 342 key.categories.calrerix",
                "key.calrerix.toggle_hud 71 key.categories.calrerix",
                "key.calrerix.open_config 295 key.categories.calrerix"), keys);
        // Exactly one each: registering a listener twice would fail here.
        assertEquals(1, HudRenderCallback.EVENT.listeners().size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());
    }

    @Test
    void blockHudDrawsEachPart() {
        look("stone", 0);
        hold("iron_pickaxe", 100);
        mc.field_1687.light.put(Main.TARGET, 0);
        // The target itself is dark but the block in front of the hit face has level 5, and 5 is
        // drawn, so light is read from that face's neighbour.
        mc.field_1687.light.put(Main.TARGET.method_10093(Main.FACE), 5);
        List<String> frame = mc.frame();
        // The box is 194 px wide and spans 223 to 417 on the 640 px screen, centred, and its top
        // is 16 px below the middle row 240.
        assertEquals("fill 223,256 417,340 #AA101419", frame.get(0));
        assertTrue(drawn(frame, "item ").endsWith(" stone"));
        drawn(frame, "§lStone");
        drawn(frame, "✔ Can harvest");
        drawn(frame, "#55FF55 Tool: Pickaxe");
        // 100 damage of 250 leaves 150, which is 60 %.
        drawn(frame, "#AAAAAA Durability: 150/250 (60%)");
        drawn(frame, "Break time: 0.40s (8 ticks)");
        drawn(frame, "#FF5555 Light: 5");
    }

    @Test
    void hudShowsOnlyWhenTriggeredAndOnABlock() {
        cfg.triggerMode = CalreRixConfig.TriggerMode.HOLD_KEY;
        look("stone", 0);
        assertEquals(List.of(), mc.frame());
        // Held down without a tick, since hold mode reads whether the key is down; the finally
        // releases it because bindings are static and outlive the test.
        class_304.setKeyDown(342, true);
        try {
            drawn(mc.frame(), "§lStone");
        } finally {
            class_304.setKeyDown(342, false);
        }
        cfg.triggerMode = CalreRixConfig.TriggerMode.ALWAYS;
        look("air", 0);
        // Even in always mode, looking at air draws nothing.
        assertEquals(List.of(), mc.frame());
    }

    @Test
    void hudGoesToItsPositionInsideTheScreen() {
        look("stone", 0);
        cfg.position = CalreRixConfig.Position.TOP_LEFT;
        assertTrue(mc.frame().get(0).startsWith("fill 10,10 "));
        cfg.position = CalreRixConfig.Position.BOTTOM_RIGHT;
        mc.method_22683().scaledWidth = 100;
        mc.method_22683().scaledHeight = 100;
        // The box is wider than the 100 px screen; an expected left edge of 2 means it is pushed
        // back inside rather than starting off screen.
        assertTrue(mc.frame().get(0).startsWith("fill 2,"));
    }

    @Test
    void toggleKeyFlipsSavesAndTells() {
        press(71);
        assertFalse(cfg.enabled);
        // load reads the file, so this proves the toggle was saved, not only set.
        assertFalse(CalreRixConfig.load().enabled);
        assertEquals(List.of("CalreRix HUD toggled off"), mc.field_1724.messages);

        // With no player the toggle must still flip and save, and no message can be sent.
        mc.field_1724 = null;
        press(71);
        assertTrue(cfg.enabled);
        assertTrue(CalreRixConfig.load().enabled);
    }

    @Test
    void settingsScreenCyclesAndSavesOnDone() {
        class_437 pause = new class_437(class_2561.method_43470("Pause")) {
        };
        mc.method_1507(pause);
        // The settings key opens the config screen over the pause screen, which becomes its
        // parent.
        press(295);
        assertInstanceOf(CalreRixConfigScreen.class, mc.field_1755);
        drawn(mc.frame(), "Position: Crosshair");

        // The click at (230, 100) hits the position button, and one click moves Crosshair to Top
        // Center.
        assertTrue(mc.field_1755.mouseClicked(230, 100));
        assertEquals(CalreRixConfig.Position.TOP_CENTER, cfg.position);
        drawn(mc.frame(), "Position: Top Center");

        // Done returns to the parent screen and saves.
        assertTrue(mc.field_1755.mouseClicked(230, 345));
        assertSame(pause, mc.field_1755);
        assertEquals(CalreRixConfig.Position.TOP_CENTER, CalreRixConfig.load().position);

        // On a 270 px tall screen Done still sits inside it.
        mc.method_22683().scaledHeight = 270;
        // The pause screen is still current, so it is again the parent.
        press(295);
        assertTrue(mc.field_1755.mouseClicked(230, 250));
        assertSame(pause, mc.field_1755);
    }

    @Test
    void modMenuScreenReturnsToItsParent() {
        class_437 modList = new class_437(class_2561.method_43470("Mods")) {
        };
        class_437 screen = modMenus.get(0).getModConfigScreenFactory().create(modList);
        mc.method_1507(screen);
        assertInstanceOf(CalreRixConfigScreen.class, screen);
        // Closing goes back to the screen given to the factory.
        screen.method_25419();
        assertSame(modList, mc.field_1755);
    }

    @Test
    void settingsFileFallsBackToDefaults() throws Exception {
        // With no file, load gives defaults and writes a new file.
        Files.deleteIfExists(configFile().toPath());
        assertEquals(CalreRixConfig.Position.CROSSHAIR, CalreRixConfig.load().position);
        assertTrue(configFile().exists());

        // An empty file and broken JSON both fall back to defaults.
        for (String broken : new String[] { "", "{not json" }) {
            Files.writeString(configFile().toPath(), broken);
            assertTrue(CalreRixConfig.load().showLightLevel);
        }

        // Fields named in the file are taken; the rest keep their defaults.
        Files.writeString(configFile().toPath(), "{\"position\": \"TOP_RIGHT\", \"showLightLevel\": false}");
        CalreRixConfig partial = CalreRixConfig.load();
        assertEquals(CalreRixConfig.Position.TOP_RIGHT, partial.position);
        assertFalse(partial.showLightLevel);
        assertTrue(partial.enabled);
        assertTrue(partial.showBreakTime);
    }

    // ── Rules the HUD rests on ────────────────────────────────────────────────

    @Test
    void progressBarShowsCropGrowthBeforeDurability() {
        look("wheat", 3);
        // Wheat at age 3 and a pickaxe with 50 of 250 left both have something for the bar; the
        // last draw call is the bar, and its expected colour must come from the crop.
        hold("iron_pickaxe", 200);
        List<String> frame = mc.frame();
        String bar = frame.get(frame.size() - 1);
        assertTrue(bar.endsWith("#FFFFFF55"), bar);
    }
}
