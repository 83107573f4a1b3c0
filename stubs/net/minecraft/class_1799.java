// Stand-in for an item stack (class_1799); a stack of no item is empty.
package net.minecraft;

public class class_1799 {
    final class_1792 item;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public boolean method_7963() {
        return item != null && item.maxDamage > 0;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    /** The right tool for the block, at the tier its needs_…_tool tag asks for. */
    public boolean method_7951(class_2680 state) {
        if (!mines(state))
            return false;
        int needed = state.method_26164(class_3481.field_33717) ? 3
                : state.method_26164(class_3481.field_33718) ? 2
                : state.method_26164(class_3481.field_33719) ? 1 : 0;
        return item.tier >= needed;
    }

    public float method_7924(class_2680 state) {
        return mines(state) ? item.speed : 1.0f;
    }

    private boolean mines(class_2680 state) {
        return item != null && item.mineable != null && state.method_26164(item.mineable);
    }
}
