/*
 * Colour value that is a Shader, a ColorStateList or a plain int, with the current int kept in
 * color. inflate reads a colour resource XML, turning a gradient root tag into a shader and a
 * selector root into a state list. inflateSafely wraps it and returns null on any error. For state
 * lists, onStateChanged resolves color against a given state set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ComplexColor {
    private static final String LOG_TAG = "ComplexColorCompat";
    /**
     * Current resolved colour; ofColorStateList starts it at the list's default colour, and
     * onStateChanged or setColor replace it.
     */
    public int color;
    public final ColorStateList colorStateList;
    public final Shader shader;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int i) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = i;
    }

    public static ComplexColor createFromShader(Shader shader) {
        return new ComplexColor(shader, null, 0);
    }

    public static ComplexColor ofColor(int i) {
        return new ComplexColor(null, null, i);
    }

    public static ComplexColor ofColorStateList(ColorStateList colorStateList) {
        return new ComplexColor(null, colorStateList, colorStateList.getDefaultColor());
    }

    /**
     * A shader wins, so a colour with a shader never reports stateful even when a list is present.
     */
    public boolean isStateful() {
        return this.shader == null && this.colorStateList != null && this.colorStateList.isStateful();
    }

    public boolean onStateChanged(int[] iArr) {
        if (!isStateful()) {
            return false;
        }
        // Falls back to the list's default colour for states it does not map. It returns true only
        // when that changes color, e.g. a pressed state mapping to a new colour returns true once
        // and false on a repeat call.
        int colorForState = this.colorStateList.getColorForState(iArr, this.colorStateList.getDefaultColor());
        if (colorForState == this.color) {
            return false;
        }
        this.color = colorForState;
        return true;
    }

    public boolean isValid() {
        // A plain colour of 0 (fully transparent) counts as invalid unless a shader is present.
        return hasShader() || this.color != 0;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int i) {
        this.color = i;
    }

    public boolean hasShader() {
        return this.shader != null;
    }

    public Shader getShader() {
        return this.shader;
    }

    public static ComplexColor inflate(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser xml = resources.getXml(i);
        AttributeSet attributeSet = Xml.asAttributeSet(xml);
        while (true) {
            int next = xml.next();
            // 2 and 1 are XmlPullParser.START_TAG and END_DOCUMENT: other events are skipped until
            // the root tag, and reaching the end of the document first throws.
            if (next == 2 || next == 1) {
                if (next == 2) {
                    String name = xml.getName();
                    switch (name) {
                        case "gradient":
                            return createFromShader(GradientColorInflaterCompat.createFromXmlInner(resources, xml, attributeSet, theme));
                        case "selector":
                            return ofColorStateList(ColorStateListInflaterCompat.createFromXmlInner(resources, xml, attributeSet, theme));
                        default:
                            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
                    }
                }
                throw new XmlPullParserException("No start tag found");
            }
        }
    }

    public static ComplexColor inflateSafely(Resources resources, int i, Resources.Theme theme) {
        try {
            return inflate(resources, i, theme);
        } catch (Exception e) {
            // Any failure, including an unsupported tag or missing resource, is logged and becomes
            // null, which callers must check.
            Log.e(LOG_TAG, "Failed to inflate ComplexColor.", e);
            return null;
        }
    }
}
