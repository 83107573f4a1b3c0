// Stand-in for the stem block (class_2513), age 0–7.
package net.minecraft;

import java.util.Set;

public class class_2513 extends class_2248 {
    public static final class_2758 field_11584 = new class_2758("age", 0, 7);

    public class_2513(String id, float hardness, Set<class_6862<class_2248>> tags) {
        super(id, hardness, false, tags, field_11584);
    }
}
