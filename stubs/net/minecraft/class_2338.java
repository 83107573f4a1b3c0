// Stand-in for a block position (class_2338), equal by value.
package net.minecraft;

public record class_2338(int x, int y, int z) {

    public class_2338 method_10093(class_2350 side) {
        return new class_2338(x + side.dx, y + side.dy, z + side.dz);
    }
}
