// Stand-in for a direction (class_2350): the one face the stand-in launcher looks at.
package net.minecraft;

public enum class_2350 {
    field_11043(0, 0, -1);

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }
}
