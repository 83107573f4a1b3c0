// Stand-in for a crop block (class_2302), age 0–7.
package net.minecraft;

import java.util.Set;

public class class_2302 extends class_2248 {
    private static final class_2758 AGE = new class_2758("age", 0, 7);

    public class_2302(String id, Set<class_6862<class_2248>> tags) {
        super(id, 0.0f, false, tags, AGE);
    }

    public int method_9829(class_2680 state) {
        return state.method_11654(AGE);
    }

    /**
     * Always 7 here, as for the game's standard crops, whose subclasses with shorter age ranges
     * override it; this stub has none.
     */
    public int method_9827() {
        return 7;
    }
}
