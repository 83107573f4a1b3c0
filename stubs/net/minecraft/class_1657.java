// Stand-in for the player (class_1657): its world, position, held stacks and action bar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final class_1937 world;
    private final class_2338 pos;
    /**
     * A new player holds empty stacks in both hands; tests replace them by assigning these fields.
     */
    public class_1799 mainHand = new class_1799(null);
    public class_1799 offHand = new class_1799(null);
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos) {
        this.world = world;
        this.pos = pos;
    }

    public class_1937 method_37908() {
        return world;
    }

    /**
     * Always the position given at construction; nothing here moves the player.
     */
    public class_2338 method_24515() {
        return pos;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6026() {
        return offHand;
    }

    public boolean method_7305(class_2680 state) {
        return !state.method_26204().requiresTool || mainHand.method_7951(state);
    }

    /** Mining speed: the held stack's multiplier, with no enchantments or effects. */
    public float method_7351(class_2680 state) {
        // Unlike the game, there is also no slowdown for being underwater or off the ground.
        return mainHand.method_7924(state);
    }

    /**
     * Unlike the game, which shows the message in chat or the action bar, this stub keeps its text
     * in messages and prints it.
     */
    public void method_7353(class_2561 message, boolean actionBar) {
        messages.add(message.getString());
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }
}
