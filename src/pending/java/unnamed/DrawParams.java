/*
 * Mutable holder for top, left and bottom offsets, a style and a visibility flag. Each setter
 * writes its field directly, with no range or null checks.
 */
package unnamed;

public final class DrawParams {
    public int bottom;
    public int left;
    public int top;

    public DrawStyle style;

    public boolean visible;

    public void setTop(int i) {
        this.top = i;
    }

    public void setBottom(int i) {
        this.bottom = i;
    }

    public DrawStyle getStyle() {
        return this.style;
    }

    public void setLeft(int i) {
        this.left = i;
    }

    public void setStyle(DrawStyle b) {
        this.style = b;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }
}
