// Stand-in for the nether wart block (class_2421), age 0–3.
package net.minecraft;

import java.util.Set;

public class class_2421 extends class_2248 {
    public static final class_2758 field_11306 = new class_2758("age", 0, 3);

    public class_2421(String id, float hardness, Set<class_6862<class_2248>> tags) {
        super(id, hardness, false, tags, field_11306);
    }
}
