// Stand-in for the draw context (class_332): keeps one line a draw call, in order, for the
// launcher to print and the tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        lines.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, argb));
    }

    /** The text's own colour, where it has one, wins over the one given. */
    public void method_51439(class_327 font, class_2561 text, int x, int y, int rgb, boolean shadow) {
        int color = text.color != null ? text.color : rgb;
        lines.add(String.format("text %d,%d #%06X %s", x, y, color, text.getString()));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int rgb) {
        method_51439(font, text, centerX - font.method_27525(text) / 2, y, rgb, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        lines.add(String.format("item %d,%d %s", x, y, stack.item.id));
    }
}
