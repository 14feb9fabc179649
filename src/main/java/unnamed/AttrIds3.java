/*
 * Holds only data: a long run of int constants named INDEX_..., many of which share a value, and
 * thirty-four int arrays of fixed values. The only logic is class initialization. The JVM runs it
 * once, in source order, before the first read of a non-constant field: it assigns the inline
 * array first, then the static block fills the rest. No method reads or changes any of it after
 * that, so callers need no instance and no call order.
 */
package unnamed;

/**
 * Final, so no subclass can add to these members; every field is public static final and is read
 * through the class name.
 */
public final class AttrIds3
{

    /**
     * Except INDEX_0_24, each INDEX constant is a compile-time constant, so javac copies the
     * literal into every class that reads it; a changed value here reaches already compiled
     * callers only when they are recompiled too. Values repeat freely: 0 alone is the value of
     * twenty-six names. So a value cannot tell which name a caller used.
     */
    public static final int INDEX_0_1 = 0;
    public static final int INDEX_24 = 24;
    public static final int INDEX_4_1 = 4;
    public static final int INDEX_1_1 = 1;
    public static final int INDEX_5_1 = 5;
    public static final int INDEX_15_1 = 15;
    public static final int INDEX_26_1 = 26;
    public static final int INDEX_8_1 = 8;
    public static final int INDEX_25_1 = 25;
    public static final int INDEX_0_2 = 0;
    public static final int INDEX_2_1 = 2;
    /**
     * As a position, 29 fits only ATTRS_010100AF_30 (30 entries) and ATTRS_01010057 (127 entries);
     * in the two 29-entry arrays the last position is 28.
     */
    public static final int INDEX_29 = 29;
    public static final int INDEX_1_2 = 1;
    public static final int INDEX_19_1 = 19;
    public static final int INDEX_0_3 = 0;
    /**
     * The values 116 through 126 (this one and INDEX_117 to INDEX_126) are larger than the length
     * of every array here except ATTRS_01010057. That array has 127 entries, positions 0 to 126,
     * so INDEX_126 is exactly its last position.
     */
    public static final int INDEX_116 = 116;
    public static final int INDEX_9_1 = 9;
    public static final int INDEX_1_3 = 1;
    public static final int INDEX_17_1 = 17;
    public static final int INDEX_2_2 = 2;
    public static final int INDEX_2_3 = 2;
    public static final int INDEX_9_2 = 9;
    public static final int INDEX_11_1 = 11;
    public static final int INDEX_6_1 = 6;
    public static final int INDEX_12_1 = 12;
    public static final int INDEX_14_1 = 14;
    public static final int INDEX_1_4 = 1;
    public static final int INDEX_14_2 = 14;
    public static final int INDEX_23_1 = 23;
    public static final int INDEX_19_2 = 19;
    public static final int INDEX_13_1 = 13;
    public static final int INDEX_1_5 = 1;
    public static final int INDEX_4_2 = 4;
    public static final int INDEX_6_2 = 6;
    public static final int INDEX_2_4 = 2;
    public static final int INDEX_22_1 = 22;
    public static final int INDEX_1_6 = 1;
    public static final int INDEX_0_4 = 0;
    public static final int INDEX_3_1 = 3;
    public static final int INDEX_16_1 = 16;
    public static final int INDEX_4_3 = 4;
    public static final int INDEX_4_4 = 4;
    public static final int INDEX_12_2 = 12;
    public static final int INDEX_0_5 = 0;
    public static final int INDEX_7_1 = 7;
    public static final int INDEX_8_2 = 8;
    public static final int INDEX_1_7 = 1;
    public static final int INDEX_0_6 = 0;
    public static final int INDEX_6_3 = 6;
    public static final int INDEX_0_7 = 0;
    public static final int INDEX_6_4 = 6;
    public static final int INDEX_1_8 = 1;
    public static final int INDEX_14_3 = 14;
    public static final int INDEX_3_2 = 3;
    public static final int INDEX_2_5 = 2;
    public static final int INDEX_15_2 = 15;
    public static final int INDEX_125 = 125;
    public static final int INDEX_6_5 = 6;
    public static final int INDEX_3_3 = 3;
    public static final int INDEX_0_8 = 0;
    public static final int INDEX_5_2 = 5;
    public static final int INDEX_3_4 = 3;
    public static final int INDEX_15_3 = 15;
    public static final int INDEX_12_3 = 12;
    public static final int INDEX_2_6 = 2;
    public static final int INDEX_17_2 = 17;
    public static final int INDEX_7_2 = 7;
    public static final int INDEX_2_7 = 2;
    public static final int INDEX_4_5 = 4;
    public static final int INDEX_8_3 = 8;
    public static final int INDEX_119 = 119;
    public static final int INDEX_22_2 = 22;
    public static final int INDEX_0_9 = 0;
    public static final int INDEX_121 = 121;
    public static final int INDEX_12_4 = 12;
    public static final int INDEX_1_9 = 1;
    public static final int INDEX_117 = 117;
    public static final int INDEX_3_5 = 3;
    public static final int INDEX_8_4 = 8;
    public static final int INDEX_2_8 = 2;
    public static final int INDEX_2_9 = 2;
    public static final int INDEX_7_3 = 7;
    public static final int INDEX_9_3 = 9;
    public static final int INDEX_20_1 = 20;
    public static final int INDEX_2_10 = 2;
    public static final int INDEX_2_11 = 2;
    public static final int INDEX_3_6 = 3;
    public static final int INDEX_3_7 = 3;
    public static final int INDEX_10_1 = 10;
    public static final int INDEX_0_10 = 0;
    public static final int INDEX_0_11 = 0;
    public static final int INDEX_7_4 = 7;
    public static final int INDEX_8_5 = 8;
    public static final int INDEX_19_3 = 19;
    public static final int INDEX_4_6 = 4;
    public static final int INDEX_1_10 = 1;
    public static final int INDEX_120 = 120;
    public static final int INDEX_23_2 = 23;
    public static final int INDEX_20_2 = 20;
    public static final int INDEX_21_1 = 21;
    public static final int INDEX_3_8 = 3;
    public static final int INDEX_14_4 = 14;
    public static final int INDEX_18_1 = 18;
    public static final int INDEX_25_2 = 25;
    public static final int INDEX_122 = 122;
    public static final int INDEX_10_2 = 10;
    public static final int INDEX_26_2 = 26;
    public static final int INDEX_7_5 = 7;
    public static final int INDEX_126 = 126;
    public static final int INDEX_26_3 = 26;
    public static final int INDEX_12_5 = 12;
    public static final int INDEX_19_4 = 19;
    public static final int INDEX_1_11 = 1;
    public static final int INDEX_0_12 = 0;
    public static final int INDEX_1_12 = 1;
    public static final int INDEX_0_13 = 0;
    public static final int INDEX_8_6 = 8;
    public static final int INDEX_8_7 = 8;
    public static final int INDEX_7_6 = 7;
    public static final int INDEX_22_3 = 22;
    public static final int INDEX_3_9 = 3;
    public static final int INDEX_28_1 = 28;
    public static final int INDEX_11_2 = 11;
    public static final int INDEX_20_3 = 20;
    public static final int INDEX_4_7 = 4;
    public static final int INDEX_3_10 = 3;
    public static final int INDEX_22_4 = 22;
    public static final int INDEX_5_3 = 5;
    public static final int INDEX_18_2 = 18;
    public static final int INDEX_1_13 = 1;
    public static final int INDEX_3_11 = 3;
    public static final int INDEX_2_12 = 2;
    public static final int INDEX_28_2 = 28;
    public static final int INDEX_0_14 = 0;
    public static final int INDEX_2_13 = 2;
    public static final int INDEX_1_14 = 1;
    public static final int INDEX_12_6 = 12;
    public static final int INDEX_5_4 = 5;
    public static final int INDEX_27_1 = 27;
    public static final int INDEX_118 = 118;
    public static final int INDEX_7_7 = 7;
    public static final int INDEX_13_2 = 13;
    /**
     * Initialized in its own declaration, so this assignment runs before the static block below.
     * It has 29 entries in strictly ascending order. ATTRS_7F04006D_6 shares five of its six
     * entries with it, including the first two, 2130968685 and 2130968693.
     */
    public static final int[] ATTRS_7F04006D_29 = {
        2130968685, 2130968693, 2130968694, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 
        2130969017, 2130969059, 2130969092, 2130969094, 2130969130, 2130969301, 2130969309, 2130969316, 
        2130969317, 2130969328, 2130969353, 2130969383, 2130969526, 2130969699, 2130969775, 2130969794, 
        2130969795, 2130969971, 2130969976, 2130970143, 2130970158
    };
    /**
     * 28 is the last position in each 29-entry array, e.g. ATTRS_7F04006D_29[28] is 2130970158 and
     * ATTRS_01010034_29[28] is 2130970245.
     */
    public static final int INDEX_28_3 = 28;
    public static final int INDEX_0_15 = 0;
    public static final int INDEX_15_4 = 15;
    public static final int INDEX_124 = 124;
    public static final int INDEX_0_16 = 0;
    public static final int INDEX_2_14 = 2;
    public static final int INDEX_20_4 = 20;
    public static final int INDEX_5_5 = 5;
    public static final int INDEX_4_8 = 4;
    public static final int INDEX_13_3 = 13;
    public static final int INDEX_21_2 = 21;
    public static final int INDEX_3_12 = 3;
    public static final int INDEX_0_17 = 0;
    public static final int INDEX_5_6 = 5;
    public static final int INDEX_3_13 = 3;
    public static final int INDEX_10_3 = 10;
    public static final int INDEX_4_9 = 4;
    public static final int INDEX_1_15 = 1;
    public static final int INDEX_9_4 = 9;
    public static final int INDEX_1_16 = 1;
    public static final int INDEX_10_4 = 10;
    public static final int INDEX_1_17 = 1;
    public static final int INDEX_5_7 = 5;
    public static final int INDEX_0_18 = 0;
    public static final int INDEX_2_15 = 2;
    public static final int INDEX_5_8 = 5;
    public static final int INDEX_0_19 = 0;
    public static final int INDEX_6_6 = 6;
    public static final int INDEX_6_7 = 6;
    public static final int INDEX_6_8 = 6;
    public static final int INDEX_2_16 = 2;
    public static final int INDEX_6_9 = 6;
    public static final int INDEX_0_20 = 0;
    /**
     * Apart from the 116 to 126 group, this is the only INDEX value above 29; like them, it is in
     * range only for ATTRS_01010057.
     */
    public static final int INDEX_86 = 86;
    public static final int INDEX_0_21 = 0;
    public static final int INDEX_18_3 = 18;
    public static final int INDEX_5_9 = 5;
    public static final int INDEX_1_18 = 1;
    public static final int INDEX_5_10 = 5;
    public static final int INDEX_0_22 = 0;
    public static final int INDEX_2_17 = 2;
    public static final int INDEX_14_5 = 14;
    public static final int INDEX_7_8 = 7;
    public static final int INDEX_15_5 = 15;
    public static final int INDEX_13_4 = 13;
    public static final int INDEX_5_11 = 5;
    public static final int INDEX_2_18 = 2;
    public static final int INDEX_0_23 = 0;
    public static final int INDEX_5_12 = 5;
    public static final int INDEX_11_3 = 11;
    /**
     * Declared blank and assigned in the static block, so unlike its neighbours it is not a
     * compile-time constant. Readers fetch it at run time, and that read triggers class
     * initialization. Its value ends up 0, the same as INDEX_0_1 and the other INDEX_0_ names.
     */
    public static final int INDEX_0_24;
    public static final int INDEX_7_9 = 7;
    public static final int INDEX_4_10 = 4;
    public static final int INDEX_3_14 = 3;
    public static final int INDEX_4_11 = 4;
    public static final int INDEX_7_10 = 7;
    public static final int INDEX_1_19 = 1;
    public static final int INDEX_3_15 = 3;
    public static final int INDEX_10_5 = 10;
    public static final int INDEX_9_5 = 9;
    public static final int INDEX_3_16 = 3;
    public static final int INDEX_0_25 = 0;
    public static final int INDEX_1_20 = 1;
    public static final int INDEX_3_17 = 3;
    public static final int INDEX_2_19 = 2;
    public static final int INDEX_13_5 = 13;
    public static final int INDEX_27_2 = 27;
    public static final int INDEX_17_3 = 17;
    public static final int INDEX_5_13 = 5;
    public static final int INDEX_9_6 = 9;
    public static final int INDEX_4_12 = 4;
    public static final int INDEX_2_20 = 2;
    public static final int INDEX_21_3 = 21;
    public static final int INDEX_4_13 = 4;
    public static final int INDEX_1_21 = 1;
    public static final int INDEX_123 = 123;
    public static final int INDEX_13_6 = 13;
    public static final int INDEX_18_4 = 18;
    public static final int INDEX_10_6 = 10;
    public static final int INDEX_1_22 = 1;
    public static final int INDEX_11_4 = 11;
    public static final int INDEX_14_6 = 14;
    public static final int INDEX_1_23 = 1;
    public static final int INDEX_6_10 = 6;
    public static final int INDEX_0_26 = 0;
    public static final int INDEX_13_7 = 13;
    public static final int INDEX_11_5 = 11;
    public static final int INDEX_16_2 = 16;
    public static final int INDEX_15_6 = 15;
    public static final int INDEX_12_7 = 12;
    public static final int INDEX_2_21 = 2;
    public static final int INDEX_25_3 = 25;
    /**
     * Declared without initializers; the brackets after the name mean the same as int[]. Java
     * requires each blank static final to be assigned exactly once in a static initializer, and
     * the block below does that for every one of them.
     */
    public static final int ATTRS_01010108[];
    public static final int ATTRS_01010107[];
    public static final int ATTRS_7F04005C[];
    public static final int ATTRS_010100AF_9[];
    public static final int ATTRS_010100B3_4[];
    public static final int ATTRS_010102AC[];
    public static final int ATTRS_0101000E[];
    public static final int ATTRS_01010002[];
    public static final int ATTRS_010100AE[];
    public static final int ATTRS_01010176[];
    public static final int ATTRS_7F04055B[];
    public static final int ATTRS_7F040480[];
    public static final int ATTRS_01010034_29[];
    public static final int ATTRS_010100B2[];
    public static final int ATTRS_01010124[];
    public static final int ATTRS_01010095[];
    public static final int ATTRS_010100AF_30[];
    public static final int ATTRS_01010000[];
    public static final int ATTRS_010100D4[];
    public static final int ATTRS_010100D0[];
    public static final int ATTRS_010100B3_1[];
    public static final int ATTRS_0101013F[];
    /**
     * Zero-length, like EMPTY_ATTRS_2, but each comes from its own new int[0]. So they are
     * distinct objects, and == between them is false even though Arrays.equals on them is true.
     */
    public static final int EMPTY_ATTRS_1[];
    public static final int ATTRS_7F04006D_6[];
    public static final int ATTRS_7F04024A[];
    public static final int ATTRS_010100F2[];
    public static final int EMPTY_ATTRS_2[];
    public static final int ATTRS_01010119[];
    public static final int ATTRS_01010142[];
    public static final int ATTRS_01010034_7[];
    public static final int ATTRS_01010034_22[];
    public static final int ATTRS_01010057[];
    public static final int ATTRS_7F04004C[];

    /**
     * Nothing to set up per instance; every member is static, so an instance carries no data.
     */
    public AttrIds3()
    {
    }

    /**
     * Runs once at class initialization, after the inline initializer of ATTRS_7F04006D_29. No
     * assignment reads another field, so the statements inside can be reordered freely. Every
     * array keeps its entries in strictly ascending order with no repeats. Where an array mixes
     * values below 17,000,000 with values above 2,130,000,000, the smaller ones come first.
     */
    static 
    {
        INDEX_0_24 = 0;
        ATTRS_01010108 = (new int[] {
            16843016, 2130968816, 2130968817, 2130968818
        });
        ATTRS_01010107 = (new int[] {
            16843015, 2130968772, 2130968783, 2130968784
        });
        ATTRS_7F04005C = (new int[] {
            2130968668, 2130968669, 2130968715, 2130968898, 2130969112, 2130969279, 2130969919, 2130970114
        });
        // 9 entries. Its first value, 16842927, also opens ATTRS_010100AF_30, and 2130969094 also
        // sits at position 11 of ATTRS_7F04006D_29.
        ATTRS_010100AF_9 = (new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969094, 2130969099, 2130969610, 
            2130969878
        });
        // Its first entry, 16842931, is also the only entry of ATTRS_010100B3_1.
        ATTRS_010100B3_4 = (new int[] {
            16842931, 16842996, 16842997, 16843137
        });
        ATTRS_010102AC = (new int[] {
            16843436, 16843437
        });
        ATTRS_0101000E = (new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        });
        // 23 entries; every entry of ATTRS_0101000E except 16843232 also appears here, in the same
        // relative order.
        ATTRS_01010002 = (new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968616, 2130968636, 2130968638, 
            2130968655, 2130969011, 2130969336, 2130969337, 2130969707, 2130969876, 2130970188
        });
        ATTRS_010100AE = (new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969791, 
            2130969964
        });
        ATTRS_01010176 = (new int[] {
            16843126, 16843465, 2130969726
        });
        ATTRS_7F04055B = (new int[] {
            2130969947
        });
        ATTRS_7F040480 = (new int[] {
            2130969728, 2130969735
        });
        // 29 entries. ATTRS_01010034_7 and ATTRS_01010034_22 start with the same value, 16842804,
        // but share no other entry with this array.
        ATTRS_01010034_29 = (new int[] {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968660, 
            2130968661, 2130968677, 2130968684, 2130968695, 2130968875, 2130968980, 2130969070, 2130969281, 
            2130969299, 2130969308, 2130969338, 2130969429, 2130969799, 2130969800, 2130969830, 2130969831, 
            2130969832, 2130969970, 2130969980, 2130970232, 2130970245
        });
        // 16843126 is also position 0 of ATTRS_01010176. 2130969775 also appears at position 22 of
        // ATTRS_7F04006D_29 and at position 17 of ATTRS_010100AF_30.
        ATTRS_010100B2 = (new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969775
        });
        ATTRS_01010124 = (new int[] {
            16843044, 16843045, 16843074, 2130969883, 2130969929, 2130969984, 2130969985, 2130969989, 
            2130970125, 2130970126, 2130970127, 2130970193, 2130970215, 2130970216
        });
        ATTRS_01010095 = (new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 
            16843107, 16843108, 16843692, 16844165, 2130969261, 2130969271, 2130970026, 2130970100
        });
        // 30 entries, the only array whose last position is 29. Positions 5 through 10 hold the
        // six consecutive values 2130969012 to 2130969017, which ATTRS_7F04006D_29 holds at
        // positions 3 through 8.
        ATTRS_010100AF_30 = (new int[] {
            16842927, 16843072, 2130968773, 2130968883, 2130968884, 2130969012, 2130969013, 2130969014, 
            2130969015, 2130969016, 2130969017, 2130969526, 2130969528, 2130969599, 2130969611, 2130969696, 
            2130969697, 2130969775, 2130969971, 2130969974, 2130969975, 2130970143, 2130970147, 2130970148, 
            2130970149, 2130970150, 2130970151, 2130970152, 2130970155, 2130970156
        });
        ATTRS_01010000 = (new int[] {
            16842752, 16842970, 2130969730, 2130969733, 2130970113
        });
        ATTRS_010100D4 = (new int[] {
            16842964, 2130968695, 2130968696
        });
        ATTRS_010100D0 = (new int[] {
            16842960, 16842994, 16842995
        });
        ATTRS_010100B3_1 = (new int[] {
            16842931
        });
        ATTRS_0101013F = (new int[] {
            16843071
        });
        EMPTY_ATTRS_1 = (new int[0]);
        ATTRS_7F04006D_6 = (new int[] {
            2130968685, 2130968693, 2130968882, 2130969301, 2130969976, 2130970158
        });
        ATTRS_7F04024A = (new int[] {
            2130969162, 2130969362
        });
        ATTRS_010100F2 = (new int[] {
            16842994, 2130968775, 2130968778, 2130969513, 2130969514, 2130969695, 2130969884, 2130969892
        });
        // A second new int[0]; reading any index, even 0, throws ArrayIndexOutOfBoundsException.
        EMPTY_ATTRS_2 = (new int[0]);
        ATTRS_01010119 = (new int[] {
            16843033, 2130969935, 2130970140, 2130970141
        });
        ATTRS_01010142 = (new int[] {
            16843074, 2130970133, 2130970134, 2130970135
        });
        ATTRS_01010034_7 = (new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        });
        ATTRS_01010034_22 = (new int[] {
            16842804, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130969108, 2130969109, 
            2130969110, 2130969111, 2130969113, 2130969114, 2130969115, 2130969116, 2130969134, 2130969221, 
            2130969261, 2130969271, 2130969427, 2130969506, 2130970026, 2130970100
        });
        // The largest array: 127 entries, from 16842839 at position 0 to 2130970270 at position
        // 126. It is the only array long enough for positions above 29.
        ATTRS_01010057 = (new int[] {
            16842839, 16842926, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 
            2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968617, 
            2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 
            2130968626, 2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 
            2130968634, 2130968635, 2130968641, 2130968645, 2130968646, 2130968647, 2130968648, 2130968676, 
            2130968748, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968781, 2130968782, 
            2130968819, 2130968831, 2130968899, 2130968900, 2130968902, 2130968906, 2130968907, 2130968908, 
            2130968909, 2130968937, 2130968939, 2130968961, 2130969028, 2130969083, 2130969088, 2130969089, 
            2130969096, 2130969101, 2130969121, 2130969122, 2130969126, 2130969127, 2130969129, 2130969316, 
            2130969344, 2130969509, 2130969510, 2130969511, 2130969512, 2130969515, 2130969516, 2130969517, 
            2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969737, 2130969738, 
            2130969739, 2130969774, 2130969776, 2130969802, 2130969804, 2130969805, 2130969806, 2130969833, 
            2130969838, 2130969840, 2130969841, 2130969920, 2130969921, 2130969988, 2130970061, 2130970063, 
            2130970064, 2130970065, 2130970067, 2130970068, 2130970069, 2130970070, 2130970086, 2130970089, 
            2130970163, 2130970164, 2130970185, 2130970186, 2130970239, 2130970261, 2130970262, 2130970263, 
            2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270
        });
        // One of four single-entry arrays, with ATTRS_7F04055B, ATTRS_010100B3_1 and
        // ATTRS_0101013F; its only valid position is 0.
        ATTRS_7F04004C = (new int[] {
            2130968652
        });
    }
}
