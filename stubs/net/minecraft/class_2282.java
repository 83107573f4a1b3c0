// Stand-in for the cocoa block (class_2282), age 0–2.
package net.minecraft;

import java.util.Set;

public class class_2282 extends class_2248 {
    public static final class_2758 field_10779 = new class_2758("age", 0, 2);

    public class_2282(String id, float hardness, Set<class_6862<class_2248>> tags) {
        super(id, hardness, false, tags, field_10779);
    }
}
