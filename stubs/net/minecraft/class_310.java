// Stand-in for the Minecraft client (class_310): the members the mod reads, plus tick and frame,
// which run the Fabric events as the real game does through Fabric API.
package net.minecraft;

import java.io.File;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {

    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public class_1937 field_1687;
    public class_1657 field_1724;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    private final class_1041 window = new class_1041();

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("[screen] " + (screen == null ? "none" : screen.field_22785.getString()));
        if (screen != null)
            screen.init(this, window.method_4486(), window.method_4502());
    }

    /** One client tick: the end-of-tick listeners run. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame: the HUD listeners, then the current screen; returns the draw calls. */
    public List<String> frame() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {});
        if (field_1755 != null)
            field_1755.method_25394(context, 0, 0, 0);
        return context.lines;
    }
}
