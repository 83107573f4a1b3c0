// Stand-in for a world (class_1937): block states and light levels by position; unset
// positions hold air in full light.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, Integer> light = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, StandInData.block("air").method_9564());
    }

    public int method_22339(class_2338 pos) {
        return light.getOrDefault(pos, 15);
    }
}
