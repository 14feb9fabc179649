/*
 * Holds integer constants named with a RES_ prefix and a hex suffix. Because they are static final
 * int fields with constant initializers, they are compile-time constants: the compiler copies
 * their values into any code that uses them, so a changed value takes effect only once that code
 * is recompiled. No constant depends on another.
 */
package unnamed;

public final class ResIds2
{

  public static final int RES_7F0D0016 = 2131558422;
  public static final int RES_7F0D0019 = 2131558425;
  public static final int RES_7F0D001B = 2131558427;
  public static final int RES_7F0D000F = 2131558415;
  public static final int RES_7F0D0007 = 2131558407;
  public static final int RES_7F0D0018 = 2131558424;
  public static final int RES_7F0D0012 = 2131558418;
  public static final int RES_7F0D0013 = 2131558419;
  public static final int RES_7F0D0005 = 2131558405;
  public static final int RES_7F0D0017 = 2131558423;
  public static final int RES_7F0D0000 = 2131558400;
  public static final int RES_7F0D0002 = 2131558402;
  public static final int RES_7F0D000E = 2131558414;
  public static final int RES_7F0D0006 = 2131558406;
  public static final int RES_7F0D0003 = 2131558403;
  public static final int RES_7F0D000B = 2131558411;
  public static final int RES_7F0D0011 = 2131558417;
  public static final int RES_7F0D015E = 2131558750;
  public static final int RES_7F0D000C = 2131558412;
  public static final int RES_7F0D0010 = 2131558416;
  public static final int RES_7F0D000D = 2131558413;
  public static final int RES_7F0D0015 = 2131558421;
}
