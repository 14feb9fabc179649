/*
 * Orders android Size values by pixel area, ascending by default or descending when constructed
 * with true.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator<Size> {

    public boolean descending;

    public SizeAreaComparator() {
        this(false);
    }

    public SizeAreaComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public int compare(Size a, Size b) {
        // Areas are computed as long so large sizes stay in range; for example, 1920x1080
        // (2073600) against 1280x720 (921600) gives 1.
        int result = Long.signum(((long) a.getWidth() * a.getHeight()) - ((long) b.getWidth() * b.getHeight()));
        return descending ? result * -1 : result;
    }
}
