package unnamed;

import org.tukaani.xz.UnsupportedOptionsException;

public class FilterChainValidator {
    /**
     * An empty array skips the first loop and then fails on fcs[-1] with
     * ArrayIndexOutOfBoundsException, so callers must pass at least one filter.
     */
    public static void validate(Capabilities[] fcs)
            throws UnsupportedOptionsException {
        // Every filter but the last must be usable in a non-last position.
        for (int i = 0; i < fcs.length - 1; ++i)
            if (!fcs[i].isValidNonLast())
                throw new UnsupportedOptionsException(
                        "Unsupported XZ filter chain");

        // The last filter must be usable as the last filter in the chain.
        if (!fcs[fcs.length - 1].isValidLast())
            throw new UnsupportedOptionsException(
                    "Unsupported XZ filter chain");

        // At most three filters may change the size of the data.
        int changesSizeCount = 0;
        for (int i = 0; i < fcs.length; ++i)
            if (fcs[i].changesSize())
                ++changesSizeCount;

        if (changesSizeCount > 3)
            throw new UnsupportedOptionsException(
                    "Unsupported XZ filter chain");
    }
}
