/*
 * Groups int constants used as positions into the id arrays declared at the end of the class. The
 * first number in each index name is its value; a second number only tells apart names that share
 * that value, so for example every ATTR_INDEX_2_n equals 2.
 */
package unnamed;

/**
 * Styleable attribute id arrays and the indices into them.
 */
public final class FeatureIds {
  /**
   * These are compile-time constants, so their values are inlined where they are used and changing
   * one means recompiling every user.
   */
  public static final int ATTR_INDEX_2_1 = 2;

  public static final int ATTR_INDEX_8_1 = 8;

  public static final int ATTR_INDEX_3_1 = 3;

  public static final int ATTR_INDEX_9_1 = 9;

  public static final int ATTR_INDEX_5_1 = 5;

  public static final int ATTR_INDEX_0_1 = 0;

  public static final int ATTR_INDEX_7_1 = 7;

  public static final int ATTR_INDEX_2_2 = 2;

  public static final int ATTR_INDEX_3_2 = 3;

  public static final int ATTR_INDEX_1_1 = 1;

  public static final int ATTR_INDEX_5_2 = 5;

  public static final int ATTR_INDEX_6_1 = 6;

  public static final int ATTR_INDEX_6_2 = 6;

  public static final int ATTR_INDEX_11 = 11;

  public static final int ATTR_INDEX_2_3 = 2;

  public static final int ATTR_INDEX_1_2 = 1;

  public static final int ATTR_INDEX_0_2 = 0;

  public static final int ATTR_INDEX_1_3 = 1;

  public static final int ATTR_INDEX_0_3 = 0;

  public static final int ATTR_INDEX_1_4 = 1;

  public static final int ATTR_INDEX_10 = 10;

  public static final int ATTR_INDEX_1_5 = 1;

  public static final int ATTR_INDEX_2_4 = 2;

  public static final int ATTR_INDEX_0_4 = 0;

  public static final int ATTR_INDEX_9_2 = 9;

  public static final int ATTR_INDEX_4_1 = 4;

  public static final int ATTR_INDEX_5_3 = 5;

  public static final int ATTR_INDEX_7_2 = 7;

  public static final int ATTR_INDEX_1_6 = 1;

  public static final int ATTR_INDEX_6_3 = 6;

  public static final int ATTR_INDEX_4_2 = 4;

  public static final int ATTR_INDEX_3_3 = 3;

  public static final int ATTR_INDEX_4_3 = 4;

  public static final int ATTR_INDEX_4_4 = 4;

  public static final int ATTR_INDEX_8_2 = 8;

  public static final int ATTR_INDEX_2_5 = 2;

  public static final int ATTR_INDEX_3_4 = 3;

  public static final int ATTR_INDEX_0_5 = 0;

  public static final int ATTR_INDEX_0_6 = 0;

  public static final int ATTR_INDEX_7_3 = 7;

  /**
   * Holds two entries, so only indices 0 and 1 are valid here.
   */
  public static final int[] ATTRS_SET_1 = new int[] { 2130969801, 2130969872 };

  public static final int[] ATTRS_SET_2 = new int[] { 16843173, 16843551, 16844359, 2130968654, 2130969407 };

  /**
   * Eight entries with consecutive values, valid for indices 0 to 7.
   */
  public static final int[] ATTRS_SET_3 = new int[] { 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269 };

  /**
   * Ten entries, so it is one of the two arrays long enough for ATTR_INDEX_9_n.
   */
  public static final int[] ATTRS_SET_4 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969260, 2130969270, 2130969271, 2130969272, 2130970228 };

  /**
   * Its first two values also sit at indices 6 and 7 of ATTRS_SET_3, and its last value sits at
   * index 7 of ATTRS_SET_4.
   */
  public static final int[] ATTRS_SET_5 = new int[] { 2130969268, 2130969269, 2130969271 };

  /**
   * Twelve entries make this the only array long enough for ATTR_INDEX_10 and ATTR_INDEX_11.
   */
  public static final int[] ATTRS_SET_6 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

  /**
   * Its first value is the same as the first entry of ATTRS_SET_2.
   */
  public static final int[] ATTRS_SET_7 = new int[] { 16843173, 16844052 };
}
