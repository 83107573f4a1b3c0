/*
 * Builds a snapshot of a block state as seen by a player: name, harvestability, effective tool and
 * tier translation keys, break time in ticks and seconds, held-tool durability and growth
 * progress. inspect reads hardness first, and a negative hardness short-circuits into an
 * unbreakable result that still carries durability. Tool type and tier come from the first
 * matching tag in a fixed order. Growth is read by block class, then from any integer "age"
 * property.
 */
package dev.calrerix.inspector;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2421;
import net.minecraft.class_2513;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3481;
import net.minecraft.class_3830;

public class BlockInspector {

    /**
     * Rounds to a whole percent: 150 of 250 gives 60. A maximum of 0 reports 100 rather than
     * dividing by zero, and isLow holds at 10% or less.
     */
    public static class ToolDurabilityInfo {
        public final int currentDurability;
        public final int maxDurability;
        public final int percentage;
        public final boolean isLow;

        public ToolDurabilityInfo(int currentDurability, int maxDurability) {
            this.currentDurability = currentDurability;
            this.maxDurability = maxDurability;
            this.percentage = maxDurability > 0
                    ? (int) Math.round(((double) currentDurability / maxDurability) * 100)
                    : 100;
            this.isLow = this.percentage <= 10;
        }
    }

    /**
     * Unbreakable results hold -1 for both time fields, "calrerix.tool.none", an empty tier and no
     * crop info.
     */
    public static class InspectionResult {
        public final class_2680 state;
        public final String blockName;
        public final boolean canHarvest;
        public final boolean isEffectiveTool;
        public final boolean isUnbreakable;
        public final boolean isInstaMine;
        public final float breakTimeSeconds;
        public final int breakTicks;
        public final String effectiveToolType;
        public final String requiredTier;
        public final CropInfo cropInfo;
        public final ToolDurabilityInfo durabilityInfo;

        public InspectionResult(class_2680 state, String blockName, boolean canHarvest, boolean isEffectiveTool,
                boolean isUnbreakable, boolean isInstaMine, float breakTimeSeconds, int breakTicks,
                String effectiveToolType, String requiredTier, CropInfo cropInfo,
                ToolDurabilityInfo durabilityInfo) {
            this.state = state;
            this.blockName = blockName;
            this.canHarvest = canHarvest;
            this.isEffectiveTool = isEffectiveTool;
            this.isUnbreakable = isUnbreakable;
            this.isInstaMine = isInstaMine;
            this.breakTimeSeconds = breakTimeSeconds;
            this.breakTicks = breakTicks;
            this.effectiveToolType = effectiveToolType;
            this.requiredTier = requiredTier;
            this.cropInfo = cropInfo;
            this.durabilityInfo = durabilityInfo;
        }
    }

    /**
     * Age 5 of 7 gives 71%. isRipe holds once the current age reaches the maximum, and a maximum
     * of 0 reports 100%.
     */
    public static class CropInfo {
        public final int currentAge;
        public final int maxAge;
        public final int percentage;
        public final boolean isRipe;

        public CropInfo(int currentAge, int maxAge) {
            this.currentAge = currentAge;
            this.maxAge = maxAge;
            this.percentage = maxAge > 0 ? (int) Math.round(((double) currentAge / maxAge) * 100) : 100;
            this.isRipe = currentAge >= maxAge;
        }
    }

    public static InspectionResult inspect(class_1657 player, class_2680 state) {
        if (state == null || state.method_26215()) {
            return null;
        }

        String blockName = state.method_26204().method_9518().getString();

        // Durability / hardness
        float hardness = state.method_26214(player.method_37908(), player.method_24515());

        // Player held item info
        class_1799 heldItem = player.method_6047();
        ToolDurabilityInfo durabilityInfo = null;
        // Only damageable, non-empty items get durability; for example a maximum of 250 with
        // method_7919 at 40 gives 210 (84%).
        if (!heldItem.method_7960() && heldItem.method_7963()) {
            int max = heldItem.method_7936();
            int current = max - heldItem.method_7919();
            durabilityInfo = new ToolDurabilityInfo(current, max);
        }

        if (hardness < 0.0f) {
            return new InspectionResult(state, blockName, false, false, true, false, -1.0f, -1, "calrerix.tool.none",
                    "", null, durabilityInfo);
        }

        String effectiveToolType = determineToolType(state);
        String requiredTier = determineRequiredTier(state);
        boolean canHarvest = player.method_7305(state);
        // Counts as effective when method_7951 accepts the state or method_7924 reports a speed
        // above the bare 1.0.
        boolean isEffectiveTool = heldItem.method_7951(state)
                || heldItem.method_7924(state) > 1.0f;

        // Break time step calculation: the player's mining speed divided by the hardness, and by 30
        // when the block drops with this tool, else 100, as the game counts progress each tick.
        float progressPerTick = player.method_7351(state) / hardness / (canHarvest ? 30 : 100);
        boolean isInstaMine = progressPerTick >= 1.0f;
        int breakTicks;
        float breakTimeSeconds;

        // Reaching full progress within one tick is reported as a single tick; the timed branch
        // converts at 20 ticks per second.
        if (isInstaMine) {
            breakTicks = 1;
            breakTimeSeconds = 0.05f;
        } else {
            breakTicks = (int) Math.ceil(1.0f / progressPerTick);
            breakTimeSeconds = breakTicks / 20.0f;
        }

        CropInfo cropInfo = parseCrop(state);

        return new InspectionResult(state, blockName, canHarvest, isEffectiveTool, false, isInstaMine, breakTimeSeconds,
                breakTicks, effectiveToolType, requiredTier, cropInfo, durabilityInfo);
    }

    /**
     * The first tag checked wins, so a state in several of these tags gets the earlier key; a
     * state in none gets "calrerix.tool.none".
     */
    private static String determineToolType(class_2680 state) {
        if (state.method_26164(class_3481.field_33715))
            return "calrerix.tool.pickaxe";
        if (state.method_26164(class_3481.field_33713))
            return "calrerix.tool.axe";
        if (state.method_26164(class_3481.field_33716))
            return "calrerix.tool.shovel";
        if (state.method_26164(class_3481.field_33714))
            return "calrerix.tool.hoe";
        if (state.method_26164(class_3481.field_44469))
            return "calrerix.tool.sword";
        return "calrerix.tool.none";
    }

    /**
     * Checked from diamond down to stone, so the highest matching tier is returned. The empty
     * string means no tier, which the HUD leaves out.
     */
    private static String determineRequiredTier(class_2680 state) {
        if (state.method_26164(class_3481.field_33717))
            return "calrerix.tier.diamond";
        if (state.method_26164(class_3481.field_33718))
            return "calrerix.tier.iron";
        if (state.method_26164(class_3481.field_33719))
            return "calrerix.tier.stone";
        return "";
    }

    private static CropInfo parseCrop(class_2680 state) {
        class_2248 block = state.method_26204();

        // Crop blocks
        if (block instanceof class_2302 crop) {
            // class_2302 supplies both the current and the maximum age through its own methods
            // instead of a fixed number.
            return new CropInfo(crop.method_9829(state), crop.method_9827());
        }

        // Other age-based blocks with a fixed maximum age
        if (block instanceof class_2421) {
            return new CropInfo(state.method_11654(class_2421.field_11306), 3);
        }

        if (block instanceof class_3830) {
            return new CropInfo(state.method_11654(class_3830.field_17000), 3);
        }

        if (block instanceof class_2282) {
            return new CropInfo(state.method_11654(class_2282.field_10779), 2);
        }

        if (block instanceof class_2513) {
            return new CropInfo(state.method_11654(class_2513.field_11584), 7);
        }

        // Fallback: any integer "age" property
        for (class_2769<?> property : state.method_28501()) {
            if ("age".equalsIgnoreCase(property.method_11899()) && property instanceof class_2758 intProp) {
                int current = state.method_11654(intProp);
                int max = intProp.method_11898().stream()
                        .max(Integer::compareTo).orElse(current);
                return new CropInfo(current, max);
            }
        }

        // Null means no growth line and no crop bar in the HUD.
        return null;
    }
}
