// Stand-in for the game's block and item registries: the few blocks and items the stand-in game
// knows, with the game's data for them (hardness, tool tags, tier needs, tool speed, durability).
package net.minecraft;

import static net.minecraft.class_3481.*;

import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StandInData {

    private static final Map<String, class_2248> BLOCKS = Stream.of(
            new class_2248("air", 0.0f, false, Set.of()),
            new class_2248("stone", 1.5f, true, Set.of(field_33715)),
            new class_2248("dirt", 0.5f, false, Set.of(field_33716)),
            new class_2248("oak_log", 2.0f, false, Set.of(field_33713)),
            new class_2248("oak_leaves", 0.2f, false, Set.of(field_33714, field_44469)),
            new class_2248("cobweb", 4.0f, true, Set.of(field_44469)),
            new class_2248("iron_ore", 3.0f, true, Set.of(field_33715, field_33719)),
            new class_2248("obsidian", 50.0f, true, Set.of(field_33715, field_33717)),
            new class_2248("bedrock", -1.0f, false, Set.of()),
            new class_2302("wheat", Set.of(field_44469)),
            new class_2421("nether_wart", 0.0f, Set.of(field_44469)),
            new class_3830("sweet_berry_bush", 0.0f, Set.of(field_44469)),
            new class_2282("cocoa", 0.2f, Set.of(field_33713, field_44469)),
            new class_2513("pumpkin_stem", 0.0f, Set.of(field_44469)),
            new class_2248("sugar_cane", 0.0f, false, Set.of(), new class_2758("age", 0, 15)))
            .collect(Collectors.toMap(block -> block.id, Function.identity()));

    private static final Map<String, class_1792> ITEMS = Stream.of(
            new class_1792("wooden_pickaxe", 59, field_33715, 2.0f, 0),
            new class_1792("stone_pickaxe", 131, field_33715, 4.0f, 1),
            new class_1792("iron_pickaxe", 250, field_33715, 6.0f, 2),
            new class_1792("diamond_pickaxe", 1561, field_33715, 8.0f, 3),
            new class_1792("iron_axe", 250, field_33713, 6.0f, 2),
            new class_1792("iron_shovel", 250, field_33716, 6.0f, 2),
            new class_1792("iron_hoe", 250, field_33714, 6.0f, 2),
            new class_1792("iron_sword", 250, field_44469, 1.5f, 2),
            new class_1792("stick", 0, null, 1.0f, 0))
            .collect(Collectors.toMap(item -> item.id, Function.identity()));

    /** The block with that id, or null. */
    public static class_2248 block(String id) {
        return BLOCKS.get(id);
    }

    /** A stack of the item with that id ("empty" gives an empty stack), or null. */
    public static class_1799 stack(String id) {
        return id.equals("empty") ? new class_1799(null) : ITEMS.containsKey(id) ? new class_1799(ITEMS.get(id)) : null;
    }

    /** The block's state at that growth age, or null when it has no such age. */
    public static class_2680 aged(class_2248 block, int age) {
        for (class_2769<?> property : block.method_9564().method_28501()) {
            if (property instanceof class_2758 ageProperty && property.method_11899().equals("age")
                    && ageProperty.method_11898().contains(age))
                return block.method_9564().with(ageProperty, age);
        }
        return null;
    }
}
