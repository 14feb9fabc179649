/*
 * Holds five colour ints for a pilot control. The no-arg constructor parses the defaults from hex
 * strings. The three-arg constructor runs it first and then replaces text, textExtra and
 * background, so both borders always keep their defaults.
 */
package unnamed;

import android.graphics.Color;

public class PilotControlTheme {
    public int topBorder;
    public int bottomBorder;
    public int text;
    public int textExtra;
    public int background;

    public int getTextExtra() {
        return this.textExtra;
    }

    public int getBackground() {
        return this.background;
    }

    public PilotControlTheme() {
        this.topBorder = Color.parseColor("#55ffffff");
        this.bottomBorder = Color.parseColor("#ff000000");
        this.text = Color.parseColor("#ffffffff");
        // Six-digit strings parse as fully opaque, so #aaaaaa gives 0xFFAAAAAA. The eight-digit
        // strings above carry their own alpha: #55ffffff is white at alpha 0x55.
        this.textExtra = Color.parseColor("#aaaaaa");
        this.background = Color.parseColor("#666666");
    }

    public int getBottomBorder() {
        return this.bottomBorder;
    }

    public int getTopBorder() {
        return this.topBorder;
    }

    public int getText() {
        return this.text;
    }

    @Override
    public String toString() {
        // Colours print as signed decimal ints, so opaque ones show as negative numbers:
        // 0xFF000000 prints -16777216.
        return "PilotControlTheme [topBorder=" + this.topBorder + ", bottomBorder=" + this.bottomBorder + ", text=" + this.text
                + ", textExtra=" + this.textExtra + ", background=" + this.background + "]";
    }

    public PilotControlTheme(final int text, final int textExtra, final int background) {
        this();
        this.text = text;
        this.textExtra = textExtra;
        this.background = background;
    }
}
