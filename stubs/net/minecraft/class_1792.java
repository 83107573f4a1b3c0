// Stand-in for an item (class_1792): its id, durability (0: none), the block tag it mines
// faster, its speed there and its tier (0 wood, 1 stone, 2 iron, 3 diamond).
package net.minecraft;

public class class_1792 {
    final String id;
    final int maxDamage;
    final class_6862<class_2248> mineable;
    final float speed;
    final int tier;

    public class_1792(String id, int maxDamage, class_6862<class_2248> mineable, float speed, int tier) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.mineable = mineable;
        this.speed = speed;
        this.tier = tier;
    }
}
