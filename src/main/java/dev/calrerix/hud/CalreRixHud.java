/*
 * Draws an inspection panel for the block the player is aiming at. render checks the config and
 * trigger mode, then reads the hit block and the light beside its struck face. It asks
 * BlockInspector.inspect for a result and keeps that result in static fields until the position,
 * state or a held-item hash changes. renderTooltip turns the result into text lines chosen by
 * config flags and sizes a box from the widest line. It then places and clamps the box on screen
 * and draws the background, icon, text and an optional bar.
 */
package dev.calrerix.hud;

import dev.calrerix.config.CalreRixConfig;
import dev.calrerix.inspector.BlockInspector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3965;

public class CalreRixHud {

    private static final int PADDING = 6;
    private static final int BG_COLOR = 0xAA101419; // Deep navy, semi-transparent
    private static final int BORDER_COLOR = 0x55445566; // Subtle accent border

    /**
     * The cache key for the last inspection; cachedResult is reused while the position, the state
     * and lastHeldHash all match the current frame, and these fields are shared by every call.
     */
    private static class_2338 lastPos = null;
    private static class_2680 lastState = null;
    private static BlockInspector.InspectionResult cachedResult = null;
    private static int lastHeldHash = 0;

    /**
     * Draws nothing when the config is disabled, when mc.field_1690.field_1842 is set, when
     * mc.field_1687 or mc.field_1724 is null, or in HOLD_KEY mode while the key is up.
     */
    public static void render(class_332 graphics, class_310 mc, boolean inspectKeyPressed) {
        CalreRixConfig config = CalreRixConfig.getInstance();
        if (!config.enabled || mc.field_1690.field_1842 || mc.field_1687 == null || mc.field_1724 == null)
            return;

        // Check trigger mode
        if (config.triggerMode == CalreRixConfig.TriggerMode.HOLD_KEY && !inspectKeyPressed) {
            return;
        }

        class_239 hit = mc.field_1765;
        // The cast to class_3965 below relies on this check: only hits of type
        // class_239.class_240.field_1332 go on.
        if (hit == null || hit.method_17783() != class_239.class_240.field_1332)
            return;

        class_3965 blockHit = (class_3965) hit;
        class_2338 pos = blockHit.method_17777();
        class_2680 state = mc.field_1687.method_8320(pos);
        // Light is read in front of the face being looked at, since inside a solid block it is 0.
        int light = mc.field_1687.method_22339(pos.method_10093(blockHit.method_17780()));

        // Compute a simple hash of the held item state to detect changes
        class_1657 player = mc.field_1724;
        class_1799 heldItem = player.method_6047();
        // This is a change detector only, compared with lastHeldHash. It includes method_7919, the
        // value BlockInspector subtracts from the maximum to get current durability, so wear on
        // the held tool forces a fresh inspection.
        int heldHash = heldItem.hashCode() + heldItem.method_7919() + player.method_6026().hashCode();

        // Cache invalidation: recompute if block or player equipment changes
        if (cachedResult == null || !pos.equals(lastPos) || !state.equals(lastState) || heldHash != lastHeldHash) {
            lastPos = pos;
            lastState = state;
            lastHeldHash = heldHash;
            cachedResult = BlockInspector.inspect(player, state);
        }

        BlockInspector.InspectionResult result = cachedResult;
        // inspect returns null for a null state or one where method_26215 is true, and then
        // nothing is drawn.
        if (result == null)
            return;

        renderTooltip(graphics, mc, result, config, light);
    }

    private static void renderTooltip(class_332 graphics, class_310 mc,
            BlockInspector.InspectionResult result, CalreRixConfig config, int light) {
        class_327 font = mc.field_1772;
        List<class_2561> lines = new ArrayList<>();

        // Title (Block Name)
        lines.add(class_2561.method_43470("§l" + result.blockName));

        // An unbreakable block shows only this line under the title, so the box has two lines and
        // no durability, light or growth rows.
        if (result.isUnbreakable) {
            lines.add(class_2561.method_43471("calrerix.hud.unbreakable").method_54663(0xFF5555));
        } else {
            // Tool Status & Info
            if (result.canHarvest) {
                lines.add(class_2561.method_43470("§a✔ ").method_10852(class_2561.method_43471("calrerix.hud.can_harvest")));
            } else {
                lines.add(class_2561.method_43470("§c✖ ").method_10852(class_2561.method_43471("calrerix.hud.cannot_harvest")));
            }

            if (config.showToolInfo) {
                class_2561 toolName = class_2561.method_43471(result.effectiveToolType);
                // The tier key is resolved to a string with getString before it is appended. An
                // empty key adds nothing, so the line reads just "Tool: " plus the tool name.
                String tier = result.requiredTier.isEmpty() ? ""
                        : " (" + class_2561.method_43471(result.requiredTier).getString() + ")";
                int color = result.isEffectiveTool ? 0x55FF55 : 0xFFAA00;
                lines.add(class_2561.method_43470("Tool: ").method_10852(toolName).method_27693(tier).method_54663(color));
            }

            if (config.showToolDurability && result.durabilityInfo != null) {
                BlockInspector.ToolDurabilityInfo dura = result.durabilityInfo;
                // Red when isLow (10% or less), orange below 30%, grey otherwise; for example 25%
                // is orange and 8% is red.
                int duraColor = dura.isLow ? 0xFF5555 : dura.percentage < 30 ? 0xFFAA00 : 0xAAAAAA;
                String key = dura.isLow ? "calrerix.hud.durability_low" : "calrerix.hud.durability";
                lines.add(class_2561.method_43469(key, dura.currentDurability, dura.maxDurability, dura.percentage)
                        .method_54663(duraColor));
            }

            // Break Time
            if (config.showBreakTime) {
                // Insta-mine blocks show the lightning line only when showInstamine is also on;
                // otherwise they fall through to the timed line, which then reads "0.05s (1
                // ticks)".
                if (result.isInstaMine && config.showInstamine) {
                    lines.add(class_2561.method_43470("§b⚡ ").method_10852(class_2561.method_43471("calrerix.hud.instant_break")));
                } else {
                    // For example 1.15 seconds and 23 ticks format as "1.15s (23 ticks)".
                    String timeStr = String.format("%.2fs (%d ticks)", result.breakTimeSeconds, result.breakTicks);
                    lines.add(class_2561.method_43469("calrerix.hud.break_time", timeStr).method_54663(0xDDDDDD));
                }
            }

            // Light Level
            if (config.showLightLevel) {
                int lightColor = light <= 7 ? 0xFF5555 : 0xAAAAAA; // Red in darkness
                lines.add(class_2561.method_43469("calrerix.hud.light", light).method_54663(lightColor));
            }

            // Crop Growth
            if (config.showCropGrowth && result.cropInfo != null) {
                if (result.cropInfo.isRipe) {
                    lines.add(class_2561.method_43470("§a🌱 ").method_10852(class_2561.method_43471("calrerix.hud.growth_ripe")));
                } else {
                    lines.add(class_2561.method_43470("§e🌱 ").method_10852(class_2561.method_43469("calrerix.hud.growth_stage",
                            result.cropInfo.currentAge, result.cropInfo.maxAge, result.cropInfo.percentage)));
                }
            }
        }

        // Calculate Dimensions
        int maxWidth = 0;
        // The box width follows the widest line as measured by font.method_27525, so long block
        // names widen the whole panel.
        for (class_2561 line : lines) {
            int width = font.method_27525(line);
            if (width > maxWidth)
                maxWidth = width;
        }

        // The bar is reserved only when there is a durability or crop value to show; it adds 8
        // pixels below the text.
        boolean showBars = config.showProgressBar && (result.durabilityInfo != null || result.cropInfo != null);
        int barSpace = showBars ? 8 : 0;
        int iconOffset = config.showBlockIcon ? 20 : 0;

        int boxWidth = maxWidth + PADDING * 2 + iconOffset;
        // Each line takes font.field_2000 + 2 pixels, and the trailing 2-pixel gap is removed. If
        // field_2000 were 9, three lines with a bar would give 3*11 + 12 - 2 + 8 = 51.
        int boxHeight = lines.size() * (font.field_2000 + 2) + PADDING * 2 - 2 + barSpace;

        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();

        // Compute Position
        int x = 0;
        int y = 0;
        int offset = 10;

        // A position not matched here leaves x and y at 0, which the clamp below turns into 2,2.
        // The bottom positions keep 20 pixels below the box instead of offset.
        switch (config.position) {
            case CROSSHAIR -> {
                x = (screenWidth - boxWidth) / 2;
                y = (screenHeight / 2) + 16;
            }
            case TOP_LEFT -> {
                x = offset;
                y = offset;
            }
            case TOP_RIGHT -> {
                x = screenWidth - boxWidth - offset;
                y = offset;
            }
            case TOP_CENTER -> {
                x = (screenWidth - boxWidth) / 2;
                y = offset;
            }
            case BOTTOM_LEFT -> {
                x = offset;
                y = screenHeight - boxHeight - 20;
            }
            case BOTTOM_RIGHT -> {
                x = screenWidth - boxWidth - offset;
                y = screenHeight - boxHeight - 20;
            }
        }

        // Edge Guard (Clamp inside screen boundaries)
        x = Math.max(2, Math.min(x, screenWidth - boxWidth - 2));
        y = Math.max(2, Math.min(y, screenHeight - boxHeight - 2));

        // Render Background & Border
        if (config.showBackground) {
            // The first fill covers the whole box. The next four draw 1-pixel strips along the
            // top, bottom, left and right edges over it in BORDER_COLOR.
            graphics.method_25294(x, y, x + boxWidth, y + boxHeight, BG_COLOR);
            // Subtle border
            graphics.method_25294(x, y, x + boxWidth, y + 1, BORDER_COLOR);
            graphics.method_25294(x, y + boxHeight - 1, x + boxWidth, y + boxHeight, BORDER_COLOR);
            graphics.method_25294(x, y, x + 1, y + boxHeight, BORDER_COLOR);
            graphics.method_25294(x + boxWidth - 1, y, x + boxWidth, y + boxHeight, BORDER_COLOR);
        }

        // Render Block Icon
        if (config.showBlockIcon) {
            // The icon comes from the item of the state's block. An empty stack is skipped, but
            // the text stays shifted by iconOffset either way.
            class_1799 blockStack = new class_1799(result.state.method_26204().method_8389());
            if (!blockStack.method_7960()) {
                graphics.method_51427(blockStack, x + PADDING, y + PADDING);
            }
        }

        // Render Text
        int currentY = y + PADDING;
        int textX = x + PADDING + iconOffset;
        for (class_2561 line : lines) {
            // Each line carries its own colour style, so 0xFFFFFF applies only where a line sets
            // none, such as the title.
            graphics.method_51439(font, line, textX, currentY, 0xFFFFFF, true);
            currentY += font.field_2000 + 2;
        }

        // Render Progress Bar
        if (showBars) {
            // The bar spans the padded width, is 3 pixels tall and sits 4 pixels above the bottom
            // padding. Crop progress wins over durability when both exist.
            int barX = x + PADDING;
            int barW = boxWidth - PADDING * 2;
            int barY = y + boxHeight - PADDING - 4;
            int fill = 0;
            int color = 0xFF55FF55; // Default green

            if (result.cropInfo != null) {
                // For example a bar 100 wide at 37% fills 37 pixels; a fill of 0 draws only the
                // track.
                fill = (int) Math.round(barW * (result.cropInfo.percentage / 100.0));
                color = result.cropInfo.isRipe ? 0xFF55FF55 : 0xFFFFFF55;
            } else if (result.durabilityInfo != null) {
                fill = (int) Math.round(barW * (result.durabilityInfo.percentage / 100.0));
                color = result.durabilityInfo.isLow ? 0xFFFF5555
                        : result.durabilityInfo.percentage < 30 ? 0xFFFFAA00 : 0xFF55FF55;
            }

            graphics.method_25294(barX, barY, barX + barW, barY + 3, 0xFF2A323C); // Track
            if (fill > 0) {
                graphics.method_25294(barX, barY, barX + fill, barY + 3, color); // Progress
            }
        }
    }
}
