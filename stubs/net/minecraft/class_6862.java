// Stand-in for a tag key (class_6862), known by its id.
package net.minecraft;

public record class_6862<T>(String id) {
}
