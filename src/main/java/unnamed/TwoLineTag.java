package unnamed;

import android.widget.TextView;

/**
 * View tag holding the two text lines of a list row.
 */
public class TwoLineTag {

    private final TextView firstLine;
    private final TextView secondLine;

    public TwoLineTag(TextView firstLine, TextView secondLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    public TextView getFirstLine() {
        return firstLine;
    }

    public TextView getSecondLine() {
        return secondLine;
    }
}
