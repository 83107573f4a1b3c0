// Stand-in for a crosshair hit (class_239) and its type (class_240).
package net.minecraft;

public abstract class class_239 {

    public abstract class_240 method_17783();

    public enum class_240 {
        field_1332 // a block
    }
}
