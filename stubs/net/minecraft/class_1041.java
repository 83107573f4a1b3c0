// Stand-in for the game window (class_1041): its scaled size, 640×480 at first.
package net.minecraft;

public class class_1041 {
    public int scaledWidth = 640;
    public int scaledHeight = 480;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
