// Stand-in for a block position (class_2338), equal by value.
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
