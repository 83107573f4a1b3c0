// Stand-in for the block tags (class_3481) that the mod asks about.
package net.minecraft;

public class class_3481 {
    /**
     * Ids lack the minecraft: namespace and registry that the game's tag keys carry.
     */
    public static final class_6862<class_2248> field_33715 = new class_6862<>("mineable/pickaxe");
    public static final class_6862<class_2248> field_33713 = new class_6862<>("mineable/axe");
    public static final class_6862<class_2248> field_33716 = new class_6862<>("mineable/shovel");
    public static final class_6862<class_2248> field_33714 = new class_6862<>("mineable/hoe");
    public static final class_6862<class_2248> field_44469 = new class_6862<>("sword_efficient");
    public static final class_6862<class_2248> field_33717 = new class_6862<>("needs_diamond_tool");
    public static final class_6862<class_2248> field_33718 = new class_6862<>("needs_iron_tool");
    public static final class_6862<class_2248> field_33719 = new class_6862<>("needs_stone_tool");
}
