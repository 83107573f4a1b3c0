// Stand-in for the game options (class_315): only "HUD hidden", which F1 flips.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
