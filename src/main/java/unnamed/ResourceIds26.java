/*
 * Holds 45 named int constants with fixed values and no behaviour. Each is a static final int set
 * from a literal, so it is a compile-time constant: javac copies the number into every class that
 * reads it, and a changed value reaches those classes only when they are recompiled. The values
 * are not in numeric order, and the numbering in the field names follows declaration order, not
 * value, so look them up by name and never derive one from another by arithmetic or position.
 */
package unnamed;

public final class ResourceIds26 {
   /**
    * Being constant expressions, these fields may be used as switch case labels and annotation
    * arguments.
    */
   public static final int resourceId01 = 2131230806;
   public static final int resourceId02 = 2131230810;
   public static final int resourceId03 = 2131230856;
   public static final int resourceId04 = 2131230852;
   public static final int resourceId05 = 2131230816;
   public static final int resourceId06 = 2131230853;
   public static final int resourceId07 = 2131230849;
   public static final int resourceId08 = 2131230839;
   public static final int resourceId09 = 2131230830;
   public static final int resourceId10 = 2131230796;
   public static final int resourceId11 = 2131230787;
   public static final int resourceId12 = 2131230809;
   public static final int resourceId13 = 2131230800;
   public static final int resourceId14 = 2131230850;
   public static final int resourceId15 = 2131230803;
   public static final int resourceId16 = 2131230855;
   public static final int resourceId17 = 2131230845;
   public static final int resourceId18 = 2131230783;
   public static final int resourceId19 = 2131230843;
   public static final int resourceId20 = 2131230840;
   public static final int resourceId21 = 2131230808;
   public static final int resourceId22 = 2131230844;
   public static final int resourceId23 = 2131230854;
   public static final int resourceId24 = 2131230779;
   public static final int resourceId25 = 2131230781;
   public static final int resourceId26 = 2131230795;
   public static final int resourceId27 = 2131230786;
   public static final int resourceId28 = 2131230842;
   public static final int resourceId29 = 2131230782;
   public static final int resourceId30 = 2131230837;
   public static final int resourceId31 = 2131230848;
   public static final int resourceId32 = 2131230828;
   public static final int resourceId33 = 2131230851;
   public static final int resourceId34 = 2131230829;
   public static final int resourceId35 = 2131230788;
   public static final int resourceId36 = 2131230838;
   public static final int resourceId37 = 2131230846;
   public static final int resourceId38 = 2131230799;
   public static final int resourceId39 = 2131230827;
   public static final int resourceId40 = 2131230789;
   public static final int resourceId41 = 2131230831;
   public static final int resourceId42 = 2131230841;
   public static final int resourceId43 = 2131230798;
   public static final int resourceId44 = 2131230794;
   public static final int resourceId45 = 2131230805;
}
