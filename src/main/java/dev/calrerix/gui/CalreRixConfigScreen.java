/*
 * Builds a column of eleven option buttons plus Done in method_25426, each lambda writing straight
 * into the shared CalreRixConfig and then relabelling its own button. Boolean options flip and
 * show ON or OFF; position and trigger mode step to the next enum constant by ordinal, wrapping at
 * the end, with labels from getPositionName and getTriggerModeName. method_25419 saves the config
 * and switches back to the parent screen through field_22787. method_25394 draws the title centred
 * near the top after the base rendering.
 */
package dev.calrerix.gui;

import dev.calrerix.config.CalreRixConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Edits the shared CalreRixConfig instance in place, so changes apply to the HUD at once; they
 * are written to disk only when the screen closes.
 */
public class CalreRixConfigScreen extends class_437 {

    /**
     * Restored by method_25419 through field_22787, exactly as the caller supplied it.
     */
    private final class_437 parent;
    /**
     * Not a copy: the toggle key in CalreRixClient flips enabled on this same object, so the
     * Enabled label can lag behind until the screen is rebuilt.
     */
    private final CalreRixConfig config;

    public CalreRixConfigScreen(class_437 parent) {
        super(class_2561.method_43471("calrerix.config.title"));
        this.parent = parent;
        this.config = CalreRixConfig.getInstance();
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        int btnWidth = 200;
        int btnHeight = 20;
        // Buttons stack from one seventh of the screen height, 24 px apart; on a 480 px tall
        // screen startY is 68 and the Done button sits at 68 + 24*11 + 6 = 338. On a shorter
        // screen the gap and buttons shrink so Done still ends inside it: at 270 px startY is 38,
        // the gap 18, the buttons 16 px tall and Done at 38 + 18*11 + 6 = 242.
        int startY = this.field_22790 / 7;
        // The divisor 11 is the number of rows above Done; adding an option row means raising it
        // and Done's multiplier together, or the last button can end up below the screen edge.
        int gap = Math.min(24, (this.field_22790 - startY - btnHeight - 6) / 11);
        btnHeight = Math.min(btnHeight, gap - 2);
        // Left edge that centres the 200 px column; on a 640 px wide screen it is 320 - 100 = 220.
        int cx = this.field_22789 / 2 - btnWidth / 2;

        // ── Enabled ──────────────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.enabled", config.enabled ? "ON" : "OFF"),
                btn -> {
                    // Relabelling right after the flip keeps the text in step with the field; each
                    // boolean row below repeats this flip-then-relabel pattern with its own key.
                    config.enabled = !config.enabled;
                    btn.method_25355(class_2561.method_43469("calrerix.config.enabled", config.enabled ? "ON" : "OFF"));
                })
                .method_46434(cx, startY, btnWidth, btnHeight)
                .method_46431());

        // ── Position ─────────────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.position", getPositionName(config.position)),
                btn -> {
                    CalreRixConfig.Position[] positions = CalreRixConfig.Position.values();
                    // values() follows declaration order, so with six positions BOTTOM_RIGHT
                    // (ordinal 5) becomes (5 + 1) % 6 = 0, CROSSHAIR; a new constant joins the
                    // cycle, but getPositionName must gain a matching case or it will not compile.
                    config.position = positions[(config.position.ordinal() + 1) % positions.length];
                    btn.method_25355(class_2561.method_43469("calrerix.config.position", getPositionName(config.position)));
                })
                .method_46434(cx, startY + gap, btnWidth, btnHeight)
                .method_46431());

        // ── Trigger Mode ─────────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.trigger_mode", getTriggerModeName(config.triggerMode)),
                btn -> {
                    CalreRixConfig.TriggerMode[] modes = CalreRixConfig.TriggerMode.values();
                    // With three modes, TOGGLE (ordinal 2) wraps to (2 + 1) % 3 = 0, ALWAYS.
                    config.triggerMode = modes[(config.triggerMode.ordinal() + 1) % modes.length];
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.trigger_mode", getTriggerModeName(config.triggerMode)));
                })
                .method_46434(cx, startY + gap * 2, btnWidth, btnHeight)
                .method_46431());

        // ── Show Tool Info ───────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_tool_info", config.showToolInfo ? "ON" : "OFF"),
                btn -> {
                    // The label key and the field must name the same setting, or the text will
                    // describe one option while the click flips another.
                    config.showToolInfo = !config.showToolInfo;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_tool_info", config.showToolInfo ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 3, btnWidth, btnHeight)
                .method_46431());

        // ── Show Break Time ──────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_break_time", config.showBreakTime ? "ON" : "OFF"),
                btn -> {
                    config.showBreakTime = !config.showBreakTime;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_break_time", config.showBreakTime ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 4, btnWidth, btnHeight)
                .method_46431());

        // ── Show Crop Growth ─────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_crop_growth", config.showCropGrowth ? "ON" : "OFF"),
                btn -> {
                    config.showCropGrowth = !config.showCropGrowth;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_crop_growth",
                                    config.showCropGrowth ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 5, btnWidth, btnHeight)
                .method_46431());

        // ── Show Block Icon ──────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_block_icon", config.showBlockIcon ? "ON" : "OFF"),
                btn -> {
                    config.showBlockIcon = !config.showBlockIcon;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_block_icon",
                                    config.showBlockIcon ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 6, btnWidth, btnHeight)
                .method_46431());

        // ── Show Tool Durability ─────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_tool_durability",
                        config.showToolDurability ? "ON" : "OFF"),
                btn -> {
                    config.showToolDurability = !config.showToolDurability;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_tool_durability",
                                    config.showToolDurability ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 7, btnWidth, btnHeight)
                .method_46431());

        // ── Show Progress Bar ────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_progress_bar", config.showProgressBar ? "ON" : "OFF"),
                btn -> {
                    config.showProgressBar = !config.showProgressBar;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_progress_bar",
                                    config.showProgressBar ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 8, btnWidth, btnHeight)
                .method_46431());

        // ── Show Light Level ──────────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_light", config.showLightLevel ? "ON" : "OFF"),
                btn -> {
                    config.showLightLevel = !config.showLightLevel;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_light", config.showLightLevel ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 9, btnWidth, btnHeight)
                .method_46431());

        // ── Show Background ──────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43469("calrerix.config.show_background", config.showBackground ? "ON" : "OFF"),
                btn -> {
                    // Last option row, index 10; Done sits one row lower with an extra 6 px.
                    config.showBackground = !config.showBackground;
                    btn.method_25355(
                            class_2561.method_43469("calrerix.config.show_background", config.showBackground ? "ON" : "OFF"));
                })
                .method_46434(cx, startY + gap * 10, btnWidth, btnHeight)
                .method_46431());

        // ── Done ─────────────────────────────────────────────────────────────
        this.method_37063(class_4185.method_46430(
                class_2561.method_43471("calrerix.config.done"),
                btn -> this.method_25419())
                .method_46434(cx, startY + gap * 11 + 6, btnWidth, btnHeight)
                .method_46431());
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private class_2561 getPositionName(CalreRixConfig.Position pos) {
        // A switch expression with no default, so it compiles only while every Position constant
        // has a case; each case passes its calrerix.enum.pos key to method_43471.
        return switch (pos) {
            case CROSSHAIR -> class_2561.method_43471("calrerix.enum.pos.crosshair");
            case TOP_CENTER -> class_2561.method_43471("calrerix.enum.pos.top_center");
            case TOP_LEFT -> class_2561.method_43471("calrerix.enum.pos.top_left");
            case TOP_RIGHT -> class_2561.method_43471("calrerix.enum.pos.top_right");
            case BOTTOM_LEFT -> class_2561.method_43471("calrerix.enum.pos.bottom_left");
            case BOTTOM_RIGHT -> class_2561.method_43471("calrerix.enum.pos.bottom_right");
        };
    }

    private class_2561 getTriggerModeName(CalreRixConfig.TriggerMode mode) {
        // Same exhaustive switch for TriggerMode, using calrerix.enum.mode keys.
        return switch (mode) {
            case ALWAYS -> class_2561.method_43471("calrerix.enum.mode.always");
            case HOLD_KEY -> class_2561.method_43471("calrerix.enum.mode.hold_key");
            case TOGGLE -> class_2561.method_43471("calrerix.enum.mode.toggle");
        };
    }

    // ── Close ─────────────────────────────────────────────────────────────────

    @Override
    public void method_25419() {
        // The Done button and any other caller of method_25419 both go through this save; when
        // field_22787 is null the file is still written and only the screen switch is skipped.
        config.save();
        if (this.field_22787 != null)
            this.field_22787.method_1507(parent);
    }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawn after super so the title lands on top; its y of 12 is fixed, while the first
        // button starts at field_22790 / 7, e.g. 68 on a 480 px tall screen.
        super.method_25394(context, mouseX, mouseY, delta);
        // Title
        context.method_27534(
                this.field_22793,
                this.field_22785,
                this.field_22789 / 2,
                12,
                0xFFFFFF);
    }
}
