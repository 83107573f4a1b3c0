// Stand-in for the sweet berry bush block (class_3830), age 0–3.
package net.minecraft;

import java.util.Set;

public class class_3830 extends class_2248 {
    public static final class_2758 field_17000 = new class_2758("age", 0, 3);

    public class_3830(String id, float hardness, Set<class_6862<class_2248>> tags) {
        super(id, hardness, false, tags, field_17000);
    }
}
