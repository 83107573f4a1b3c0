/*
 * Registers three key bindings through Fabric's KeyBindingHelper and hooks two events: each HUD
 * render passes the inspect binding's state to CalreRixHud.render, and each end of client tick
 * polls the config and toggle bindings. The bindings are stored in static fields inside
 * onInitializeClient before either callback is registered, so the lambdas always find them set.
 * The toggle path flips enabled on the shared CalreRixConfig instance, saves it at once and, when
 * field_1724 is set, shows a translated message naming the new state.
 */
package dev.calrerix;

import dev.calrerix.config.CalreRixConfig;
import dev.calrerix.gui.CalreRixConfigScreen;
import dev.calrerix.hud.CalreRixHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class CalreRixClient implements ClientModInitializer {

    public static final String MOD_ID = "calrerix";

    // Keys
    private static class_304 inspectKey; // Left Alt — Hold
    private static class_304 toggleHudKey; // G — Toggle On/Off
    private static class_304 openConfigKey; // F6

    @Override
    public void onInitializeClient() {

        // Keys
        inspectKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.calrerix.inspect",
                        342,
                        "key.categories.calrerix"));

        toggleHudKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.calrerix.toggle_hud",
                        71,
                        "key.categories.calrerix"));

        openConfigKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.calrerix.open_config",
                        295,
                        "key.categories.calrerix"));

        // Render
        HudRenderCallback.EVENT.register((graphics, tickCounter) -> {
            // Sampled on every HUD frame rather than each tick, so CalreRixHud.render gets the
            // current state of the inspect binding.
            boolean isInspectDown = inspectKey.method_1434();
            CalreRixHud.render(graphics, class_310.method_1551(), isInspectDown);
        });

        // Tick & Keys
        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            // Each pass opens a new CalreRixConfigScreen with field_1755 as its parent, so closing
            // the screen hands control back to whatever screen was showing.
            while (openConfigKey.method_1436()) {
                mc.method_1507(new CalreRixConfigScreen(mc.field_1755));
            }

            while (toggleHudKey.method_1436()) {
                CalreRixConfig cfg = CalreRixConfig.getInstance();
                cfg.enabled = !cfg.enabled;
                // Saved immediately because no screen is open here; the config screen, by
                // contrast, writes to disk only in its close handler.
                cfg.save();
                // Only the message depends on field_1724; the flip and the save above still happen
                // when it is null.
                if (mc.field_1724 != null) {
                    mc.field_1724.method_7353(class_2561.method_43471(
                            cfg.enabled ? "calrerix.toast.toggled_on" : "calrerix.toast.toggled_off"), true);
                }
            }
        });
    }
}
