// Stand-in for a screen (class_437): a title and buttons, set up when the client shows it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 widget : widgets)
            widget.render(context, field_22793);
    }

    /** The game's side: a left click presses the button under the point, if any. */
    public boolean mouseClicked(int x, int y) {
        for (class_4185 widget : widgets) {
            if (x >= widget.x && x < widget.x + widget.width && y >= widget.y && y < widget.y + widget.height) {
                widget.onPress.onPress(widget);
                return true;
            }
        }
        return false;
    }
}
