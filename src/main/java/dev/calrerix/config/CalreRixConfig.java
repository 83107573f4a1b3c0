/*
 * Keeps one lazily created CalreRixConfig that getInstance returns to every caller, which the key
 * handler and the config screen both edit in place. load reads calrerix.json with Gson; when the
 * file is missing, unreadable or parses to null, it builds a default object and writes that back
 * out. save serializes the current object over the same file, with getConfigFile creating the
 * config folder on demand.
 */
package dev.calrerix.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.class_310;

/**
 * Settings that Gson reads and writes as calrerix.json under the game's config folder; public
 * fields map one-to-one to JSON keys.
 */
public class CalreRixConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String CONFIG_FILE_NAME = "calrerix.json";

    // ── Enums ─────────────────────────────────────────────────────────────────

    public enum Position {
        CROSSHAIR,
        TOP_CENTER,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT
    }

    public enum TriggerMode {
        ALWAYS, // HUD sáng lên liên tục khi nhìn block
        HOLD_KEY, // Chỉ hiện khi nhấn Key Inspect
        TOGGLE // Nhấn 1 lần để On, nhấn 1 lần nữa để Off
    }

    // ── Fields ────────────────────────────────────────────────────────────────

    public boolean enabled = true;
    public Position position = Position.CROSSHAIR;
    public TriggerMode triggerMode = TriggerMode.ALWAYS;

    public boolean showToolInfo = true;
    public boolean showBreakTime = true;
    public boolean showCropGrowth = true;
    public boolean showInstamine = true;
    public boolean showBackground = true;
    public boolean showBlockIcon = true;
    public boolean showToolDurability = true;
    public boolean showProgressBar = true;
    public boolean showLightLevel = true; // Bật/tắt hiển thị độ sáng

    // ── Singleton & IO ────────────────────────────────────────────────────────

    private static CalreRixConfig INSTANCE;

    /**
     * Not synchronized; the first call reads from disk and later calls return that same object,
     * while load itself returns a fresh object each time it is called.
     */
    public static CalreRixConfig getInstance() {
        if (INSTANCE == null)
            INSTANCE = load();
        return INSTANCE;
    }

    private static File getConfigFile() {
        // Creates the config subfolder under field_1697 when it is absent, so a first-run save has
        // a folder to write into.
        File configDir = new File(class_310.method_1551().field_1697, "config");
        if (!configDir.exists())
            configDir.mkdirs();
        return new File(configDir, CONFIG_FILE_NAME);
    }

    public static CalreRixConfig load() {
        File file = getConfigFile();
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // Gson builds the object through the no-argument constructor, so keys absent from
                // the JSON keep their field defaults; an empty file yields null and falls through
                // to the defaults.
                CalreRixConfig config = GSON.fromJson(reader, CalreRixConfig.class);
                if (config != null)
                    return config;
            } catch (Exception e) {
                // After logging, control continues below, where the default object overwrites the
                // file that failed to load.
                System.err.println("[CalreRix] Failed to load config, restoring defaults: " + e.getMessage());
            }
        }
        CalreRixConfig defaultConfig = new CalreRixConfig();
        defaultConfig.save();
        return defaultConfig;
    }

    public void save() {
        File file = getConfigFile();
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            System.err.println("[CalreRix] Failed to save config: " + e.getMessage());
        }
    }
}
