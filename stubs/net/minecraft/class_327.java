// Stand-in for the text renderer (class_327): 6 px a character, § codes left out; lines 9 px high.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return text.getString().replaceAll("§.", "").length() * 6;
    }
}
