// Stand-in for the render tick counter (class_9779) that HUD listeners receive; the mod reads none of it.
package net.minecraft;

public interface class_9779 {
}
