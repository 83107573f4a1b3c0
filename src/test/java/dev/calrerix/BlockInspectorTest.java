/*
 * Checks BlockInspector.inspect against the stub block and item data: break time and its special
 * cases, tool type and required tier, crop growth and tool durability. The inspect helper puts the
 * named item in the shared player's main hand and passes the player with a block state built by
 * CalreRixJobsTest.state. The expected numbers follow from the hardness, tags, speeds and
 * durabilities listed in StandInData.
 */
package dev.calrerix;

import static org.junit.jupiter.api.Assertions.*;

import dev.calrerix.inspector.BlockInspector;
import dev.calrerix.inspector.BlockInspector.InspectionResult;

import java.util.Set;

import net.minecraft.StandInData;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3481;

import org.junit.jupiter.api.Test;

/** The inspection rules, on the stand-in game's block and item data. */
class BlockInspectorTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own
     * player in an empty world.
     */
    private final class_1657 player = new class_1657(new class_1937(), new class_2338(0, 0, 0));

    private InspectionResult inspect(String block, int age, String item, int damage) {
        class_1799 stack = StandInData.stack(item);
        // An item id unknown to StandInData gives a null stack, and this call then throws, so
        // tests may only name listed items or "empty".
        stack.method_7974(damage);
        player.mainHand = stack;
        return BlockInspector.inspect(player, CalreRixJobsTest.state(block, age));
    }

    @Test
    void breakTime() {
        InspectionResult bedrock = inspect("bedrock", 0, "iron_pickaxe", 0);
        assertTrue(bedrock.isUnbreakable);
        // Bedrock's negative hardness gives -1 ticks instead of a time.
        assertEquals(-1, bedrock.breakTicks);

        InspectionResult wheat = inspect("wheat", 0, "empty", 0);
        assertTrue(wheat.isInstaMine);
        // Zero hardness counts as one tick, and 1 tick at 20 ticks a second is 0.05 s.
        assertEquals(1, wheat.breakTicks);
        assertEquals(0.05f, wheat.breakTimeSeconds);

        // 6 / 1.5 / 30 = 0.1333 a tick: 7.5 ticks, rounded up
        InspectionResult stone = inspect("stone", 0, "iron_pickaxe", 0);
        assertEquals(8, stone.breakTicks);
        // The seconds come from the rounded ticks, 8 / 20 = 0.4, not from 7.5 ticks.
        assertEquals(0.4f, stone.breakTimeSeconds);
        assertTrue(stone.canHarvest);
    }

    @Test
    void toolTypeAndTier() {
        InspectionResult leaves = inspect("oak_leaves", 0, "empty", 0);
        // Leaves carry both the hoe tag and the tag the iron sword mines, so this expected value
        // requires the hoe to win.
        assertEquals("calrerix.tool.hoe", leaves.effectiveToolType);
        // A block with no needs-tier tag reports an empty string, not a key.
        assertEquals("", leaves.requiredTier);

        InspectionResult obsidian = inspect("obsidian", 0, "stone_pickaxe", 0);
        assertEquals("calrerix.tier.diamond", obsidian.requiredTier);
        // The stone pickaxe is tier 1, and obsidian's tag asks for 3.
        assertFalse(obsidian.canHarvest);
        assertEquals("calrerix.tier.stone", inspect("iron_ore", 0, "empty", 0).requiredTier);

        // No listed block carries the iron-tier tag, so one is built here; its id only gives it a
        // name.
        class_2248 ironTier = new class_2248("gold_ore", 3.0f, true, Set.of(class_3481.field_33715, class_3481.field_33718));
        player.mainHand = StandInData.stack("empty");
        assertEquals("calrerix.tier.iron", BlockInspector.inspect(player, ironTier.method_9564()).requiredTier);
    }

    @Test
    void cropGrowth() {
        // Each row is block, age, max age and expected percentage, rounded to nearest: 3/7 = 42.9
        // gives 43, 2/3 = 66.7 gives 67, 4/7 = 57.1 gives 57. Sugar cane is a plain block with an
        // "age" property, so crop info is expected from that property alone.
        String[][] crops = { { "wheat", "3", "7", "43" }, { "nether_wart", "2", "3", "67" },
                { "sweet_berry_bush", "1", "3", "33" }, { "cocoa", "1", "2", "50" },
                { "pumpkin_stem", "4", "7", "57" }, { "sugar_cane", "5", "15", "33" } };
        for (String[] crop : crops) {
            BlockInspector.CropInfo info = inspect(crop[0], Integer.parseInt(crop[1]), "empty", 0).cropInfo;
            assertEquals(crop[1] + "/" + crop[2] + " " + crop[3] + " false",
                    info.currentAge + "/" + info.maxAge + " " + info.percentage + " " + info.isRipe, crop[0]);
        }
        assertTrue(inspect("wheat", 7, "empty", 0).cropInfo.isRipe);
        // Stone has no age property, so no crop info.
        assertNull(inspect("stone", 0, "empty", 0).cropInfo);
    }

    @Test
    void durabilityIsLowAtTenPercent() {
        // 250 - 225 leaves 25, exactly 10 %, which counts as low; 222 leaves 28, 11.2 %, which
        // does not.
        BlockInspector.ToolDurabilityInfo low = inspect("stone", 0, "iron_pickaxe", 225).durabilityInfo;
        assertEquals(25, low.currentDurability);
        assertTrue(low.isLow);
        assertFalse(inspect("stone", 0, "iron_pickaxe", 222).durabilityInfo.isLow);
        // The stick's durability is 0, so there is nothing to report.
        assertNull(inspect("stone", 0, "stick", 0).durabilityInfo);
    }
}
