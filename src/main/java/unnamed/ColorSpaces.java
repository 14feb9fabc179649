package unnamed;

import android.graphics.ColorSpace;
import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps color-space name strings to android.graphics.ColorSpace.Named values. Each name constant is
 * its own literal passed through identity. toNamedColorSpace compares the input against these
 * constants one after another with namesMatch, which is a null-aware equality check. UNKNOWN, null
 * and any unmatched name all give null. The two BT2020 HDR names resolve only on SDK 34 and above.
 * hashOf and toCameraString give a hash and a descriptive text form of a name.
 */
public final class ColorSpaces {
    public static final Holder HOLDER = new Holder(null);
    public static final String linearExtendedSrgbName = identity("LINEAR_EXTENDED_SRGB");
    public static final String extendedSrgbName = identity("EXTENDED_SRGB");
    public static final String linearSrgbName = identity("LINEAR_SRGB");
    public static final String srgbName = identity("SRGB");
    public static final String bt709Name = identity("BT709");
    public static final String bt2020Name = identity("BT2020");
    public static final String dciP3Name = identity("DCI_P3");
    public static final String displayP3Name = identity("DISPLAY_P3");
    public static final String ntsc1953Name = identity("NTSC_1953");
    public static final String smpteCName = identity("SMPTE_C");
    public static final String adobeRgbName = identity("ADOBE_RGB");
    public static final String proPhotoRgbName = identity("PRO_PHOTO_RGB");
    public static final String acesName = identity("ACES");
    public static final String acesCgName = identity("ACESCG");

    public static final String cieXyzName = identity("CIE_XYZ");

    public static final String cieLabName = identity("CIE_LAB");

    public static final String bt2020HlgName = identity("BT2020_HLG");
    public static final String bt2020PqName = identity("BT2020_PQ");
    public static final String unknownName = identity("UNKNOWN");

    /**
     * Returns its argument unchanged. The parameter name does not affect which constant is built.
     */
    public static String identity(final String bt2020HlgName) {
        return bt2020HlgName;
    }

    public static final ColorSpace.Named toNamedColorSpace(final String s) {
        ColorSpace.Named named;
        // UNKNOWN is tested first and maps to null, which is the same result as a name that
        // matches nothing.
        if(namesMatch(s, unknownName)) {
            named = null;
        } else if(namesMatch(s, srgbName)) {
            named = ColorSpace.Named.SRGB;
        } else if(namesMatch(s, linearSrgbName)) {
            named = ColorSpace.Named.LINEAR_SRGB;
        } else if(namesMatch(s, extendedSrgbName)) {
            named = ColorSpace.Named.EXTENDED_SRGB;
        } else if(namesMatch(s, linearExtendedSrgbName)) {
            named = ColorSpace.Named.LINEAR_EXTENDED_SRGB;
        } else if(namesMatch(s, bt709Name)) {
            named = ColorSpace.Named.BT709;
        } else if(namesMatch(s, bt2020Name)) {
            named = ColorSpace.Named.BT2020;
        } else if(namesMatch(s, dciP3Name)) {
            named = ColorSpace.Named.DCI_P3;
        } else if(namesMatch(s, displayP3Name)) {
            named = ColorSpace.Named.DISPLAY_P3;
        } else if(namesMatch(s, ntsc1953Name)) {
            named = ColorSpace.Named.NTSC_1953;
        } else if(namesMatch(s, smpteCName)) {
            named = ColorSpace.Named.SMPTE_C;
        } else if(namesMatch(s, adobeRgbName)) {
            named = ColorSpace.Named.ADOBE_RGB;
        } else if(namesMatch(s, proPhotoRgbName)) {
            named = ColorSpace.Named.PRO_PHOTO_RGB;
        } else if(namesMatch(s, acesName)) {
            named = ColorSpace.Named.ACES;
        } else if(namesMatch(s, acesCgName)) {
            named = ColorSpace.Named.ACESCG;
        } else if(namesMatch(s, cieXyzName)) {
            named = ColorSpace.Named.CIE_XYZ;
        } else if(namesMatch(s, cieLabName)) {
            named = ColorSpace.Named.CIE_LAB;
        } else if(Build.VERSION.SDK_INT < 34) {
            named = null;
        } else if(namesMatch(s, bt2020HlgName)) {
            named = ColorSpace.Named.BT2020_HLG;
        } else if(namesMatch(s, bt2020PqName)) {
            named = ColorSpace.Named.BT2020_PQ;
        } else {
            named = null;
        }
        return named;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and a null against a name as unequal, so a
     * null input passes every branch and ends as null.
     */
    public static final boolean namesMatch(final String s, final String s2) {
        return Intrinsics.areEqual(s, s2);
    }

    /**
     * Unlike namesMatch, this throws NullPointerException when s is null.
     */
    public static int hashOf(String s) {
        return s.hashCode();
    }

    /**
     * For example, "SRGB" gives CameraColorSpace(colorSpaceName=SRGB).
     */
    public static String toCameraString(final String s) {
        return "CameraColorSpace(colorSpaceName=" + s + ')';
    }

    /**
     * An empty holder class. The marker constructor only delegates to the no-arg constructor.
     */
    public static final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
