/*
 * Holds a text and colour id pair with value semantics. Two instances are equal only when both the
 * text and the colour id match. hashCode combines the same two fields, so with text hash h and
 * colorId 5 it returns 31h + 5, and equal instances hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AutoMapaEditionText extends BaseHolder
{
    public final String text;
    public final int colorId;
    
    public AutoMapaEditionText(final String text, final int colorId) {
        super(null);
        // A null text is rejected here at construction, which lets hashCode call text.hashCode()
        // without its own null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.colorId = colorId;
    }
    
    public final String getText() {
        return this.text;
    }
    
    public final int getColorId() {
        return this.colorId;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoMapaEditionText)) {
            return false;
        }
        final AutoMapaEditionText autoMapaEditionText = (AutoMapaEditionText)obj;
        return Intrinsics.areEqual(this.text, autoMapaEditionText.text) && this.colorId == autoMapaEditionText.colorId;
    }
    
    @Override
    public int hashCode() {
        return this.text.hashCode() * 31 + Integer.hashCode(this.colorId);
    }
    
    @Override
    public String toString() {
        return "AutoMapaEditionText(text=" + this.text + ", colorId=" + this.colorId + ")";
    }
}
