/*
 * Holds two groups of public integer constants with no behaviour: ninety-nine scalar ATTR_n values
 * and fifteen int arrays ATTRS_n. Nothing here computes or checks anything. Each value is exactly
 * what its initializer says, and any meaning comes from the code that reads it.
 */
package unnamed;

/**
 * Final class with only static fields and no declared constructor, so an instance would carry no
 * state.
 */
public final class AttributeIds {
    /**
     * The scalar values are not unique: ATTR_1, ATTR_2, ATTR_10, ATTR_15 and ATTR_54 are all 0x6.
     * A value therefore cannot be mapped back to one name, and changing one constant leaves the
     * others that share its value unchanged.
     */
    public static final int ATTR_1 = 0x6;
    public static final int ATTR_2 = 0x6;
    public static final int ATTR_3 = 0x2;
    public static final int ATTR_4 = 0x9;
    public static final int ATTR_5 = 0x0;
    public static final int ATTR_6 = 0x8;
    public static final int ATTR_7 = 0x3;
    public static final int ATTR_8 = 0x9;
    public static final int ATTR_9 = 0x4;
    public static final int ATTR_10 = 0x6;
    public static final int ATTR_11 = 0xA;
    public static final int ATTR_12 = 0x5;
    public static final int ATTR_13 = 0x2;
    public static final int ATTR_14 = 0x5;
    public static final int ATTR_15 = 0x6;
    /**
     * The hex literals mix one- and two-digit forms; 0x1B here is 27 in decimal.
     */
    public static final int ATTR_16 = 0x1B;
    public static final int ATTR_17 = 0x8;
    public static final int ATTR_18 = 0x1A;
    public static final int ATTR_19 = 0x0;
    public static final int ATTR_20 = 0x2;
    public static final int ATTR_21 = 0x4;
    public static final int ATTR_22 = 0x3;
    public static final int ATTR_23 = 0x14;
    public static final int ATTR_24 = 0x20;
    public static final int ATTR_25 = 0xE;
    public static final int ATTR_26 = 0x4;
    public static final int ATTR_27 = 0x1;
    public static final int ATTR_28 = 0x3;
    public static final int ATTR_29 = 0x3;
    public static final int ATTR_30 = 0x1;
    public static final int ATTR_31 = 0x0;
    public static final int ATTR_32 = 0x3;
    public static final int ATTR_33 = 0x10;
    public static final int ATTR_34 = 0x2;
    public static final int ATTR_35 = 0x1;
    public static final int ATTR_36 = 0xB;
    public static final int ATTR_37 = 0x3;
    public static final int ATTR_38 = 0x1;
    public static final int ATTR_39 = 0x2;
    public static final int ATTR_40 = 0x2;
    public static final int ATTR_41 = 0xF;
    public static final int ATTR_42 = 0x8;
    /**
     * 0x23, that is 35, is the largest scalar value. The smallest is 0x0, used by ten constants
     * such as ATTR_5 and ATTR_19.
     */
    public static final int ATTR_43 = 0x23;
    public static final int ATTR_44 = 0x3;
    public static final int ATTR_45 = 0x2;
    public static final int ATTR_46 = 0x4;
    public static final int ATTR_47 = 0x7;
    public static final int ATTR_48 = 0x3;
    public static final int ATTR_49 = 0x0;
    public static final int ATTR_50 = 0x1;
    public static final int ATTR_51 = 0x4;
    public static final int ATTR_52 = 0x7;
    public static final int ATTR_53 = 0x2;
    public static final int ATTR_54 = 0x6;
    public static final int ATTR_55 = 0x1F;
    public static final int ATTR_56 = 0x18;
    public static final int ATTR_57 = 0x0;
    public static final int ATTR_58 = 0x5;
    public static final int ATTR_59 = 0x1C;
    public static final int ATTR_60 = 0x1;
    public static final int ATTR_61 = 0x0;
    public static final int ATTR_62 = 0x7;
    public static final int ATTR_63 = 0x0;
    public static final int ATTR_64 = 0x13;
    public static final int ATTR_65 = 0x1E;
    public static final int ATTR_66 = 0x1;
    public static final int ATTR_67 = 0x8;
    public static final int ATTR_68 = 0x2;
    public static final int ATTR_69 = 0x19;
    public static final int ATTR_70 = 0x16;
    public static final int ATTR_71 = 0x11;
    public static final int ATTR_72 = 0x5;
    public static final int ATTR_73 = 0x1;
    public static final int ATTR_74 = 0x0;
    public static final int ATTR_75 = 0x3;
    public static final int ATTR_76 = 0xA;
    public static final int ATTR_77 = 0x0;
    public static final int ATTR_78 = 0x1;
    public static final int ATTR_79 = 0x9;
    public static final int ATTR_80 = 0xD;
    public static final int ATTR_81 = 0x22;
    public static final int ATTR_82 = 0x3;
    public static final int ATTR_83 = 0x2;
    public static final int ATTR_84 = 0xC;
    public static final int ATTR_85 = 0x2;
    public static final int ATTR_86 = 0x1D;
    public static final int ATTR_87 = 0x21;
    public static final int ATTR_88 = 0x7;
    public static final int ATTR_89 = 0xB;
    public static final int ATTR_90 = 0x15;
    public static final int ATTR_91 = 0x4;
    public static final int ATTR_92 = 0x4;
    public static final int ATTR_93 = 0x12;
    public static final int ATTR_94 = 0x17;
    public static final int ATTR_95 = 0x0;
    public static final int ATTR_96 = 0x1;
    public static final int ATTR_97 = 0x5;
    public static final int ATTR_98 = 0x9;
    public static final int ATTR_99 = 0x5;
    /**
     * Each array lists its values in ascending order. Where an array holds values from both bands
     * seen here, those near 16.84 million all come before those near 2.13 billion, and every value
     * fits in a positive int.
     */
    public static final int[] ATTRS_1 = new int[]{16843534, 2130969840};
    public static final int[] ATTRS_2 = new int[]{16843247, 16843248, 16843249, 2130969091, 2130969982, 2130969983};
    public static final int[] ATTRS_3 = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969084, 2130969085, 2130969086, 2130969090, 2130969702, 2130969777};
    /**
     * ATTRS_4 has a single element, and that same value is the last element of ATTRS_5.
     */
    public static final int[] ATTRS_4 = new int[]{2130970234};
    /**
     * ATTRS_5 equals ATTRS_6 with one more value appended, so the first four positions hold the
     * same values in both arrays.
     */
    public static final int[] ATTRS_5 = new int[]{16842930, 16843256, 2130969150, 2130969151, 2130970234};
    public static final int[] ATTRS_6 = new int[]{16842930, 16843256, 2130969150, 2130969151};
    /**
     * ATTRS_7 is the longest array: 16 values in the lower band followed by 20 in the upper band,
     * 36 in all, so its indices run from 0 to 35.
     */
    public static final int[] ATTRS_7 = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968649, 2130968651, 2130969073, 2130969081, 2130969135, 2130969137, 2130969276, 2130969328, 2130969334, 2130969370, 2130969403, 2130969429, 2130969724, 2130969752, 2130969839, 2130969873, 2130969894, 2130969981, 2130970143, 2130970259};
    /**
     * ATTRS_8 and ATTRS_9 are separate array objects with identical contents: compared with ==
     * they differ, while Arrays.equals finds them equal.
     */
    public static final int[] ATTRS_8 = new int[]{16842994, 16843049, 16843050, 2130968650};
    public static final int[] ATTRS_9 = new int[]{16842994, 16843049, 16843050, 2130968650};
    public static final int[] ATTRS_10 = new int[]{16843239, 2130969363, 2130969725};
    public static final int[] ATTRS_11 = new int[]{16843039, 16843040, 2130969601, 2130969607};
    /**
     * ATTRS_12 holds only upper-band values, 17 of them, including the ten consecutive values
     * 2130969778 through 2130969787.
     */
    public static final int[] ATTRS_12 = new int[]{2130968815, 2130969087, 2130969123, 2130969128, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969837, 2130969986, 2130969987};
    public static final int[] ATTRS_13 = new int[]{16842994, 16843062, 2130968644, 2130969616, 2130969836, 2130969882, 2130970230};
    /**
     * ATTRS_14 contains every value of ATTRS_2 plus four more, and ATTRS_15 repeats ATTRS_14
     * exactly as a separate array.
     */
    public static final int[] ATTRS_14 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969091, 2130969982, 2130969983, 2130969990, 2130969991};
    public static final int[] ATTRS_15 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969091, 2130969982, 2130969983, 2130969990, 2130969991};
}
