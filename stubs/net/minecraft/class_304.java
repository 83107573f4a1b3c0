// Stand-in for a key binding (class_304); the game's bindings are the static list that key
// presses reach.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {

    public static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final int code;
    public final String category;
    private boolean down;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    public boolean method_1434() {
        return down;
    }

    public boolean method_1436() {
        if (timesPressed == 0)
            return false;
        timesPressed--;
        return true;
    }

    /** The game's side: a key goes down (one press more) or up. */
    public static void setKeyDown(int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.down = down;
                if (down)
                    binding.timesPressed++;
            }
        }
    }
}
