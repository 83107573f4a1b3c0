// Stand-in for a block state (class_2680): a block with a value for each of its properties.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return block.id.equals("air");
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.hardness;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.tags.contains(tag);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }

    public Collection<class_2769<?>> method_28501() {
        return values.keySet();
    }

    /** The same block with one property set to another of its allowed values. */
    public <T extends Comparable<T>> class_2680 with(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }
}
