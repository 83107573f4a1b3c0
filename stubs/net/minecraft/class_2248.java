// Stand-in for a block (class_2248): its id, hardness (negative: unbreakable), whether it needs
// the right tool to drop, its tags and its properties; the data itself is in StandInData.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2248 {
    final String id;
    final float hardness;
    final boolean requiresTool;
    final Set<class_6862<class_2248>> tags;
    private final class_2680 defaultState;

    public class_2248(String id, float hardness, boolean requiresTool, Set<class_6862<class_2248>> tags,
            class_2769<?>... properties) {
        this.id = id;
        this.hardness = hardness;
        this.requiresTool = requiresTool;
        this.tags = tags;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties)
            values.put(property, property.method_11898().iterator().next());
        this.defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** A name made from the id: oak_log reads "Oak Log". */
    public class_2561 method_9518() {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_"))
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return class_2561.method_43470(name.toString());
    }

    /** Air has no item form; every other block's item has the block's id. */
    public class_1792 method_8389() {
        return id.equals("air") ? null : new class_1792(id, 0, null, 1.0f, 0);
    }
}
