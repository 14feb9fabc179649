package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains utility methods for getting information about capture flags.
 */
public class CaptureFlags
{
    /**
     * Describes all set capture flags in one String.
     *
     * @param captureFlags capture flags.
     * @return names of the set flags joined with "|".
     */
    public static String describeCaptureFlags(int captureFlags)
    {
        // The output order is fixed: 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", 0 gives an
        // empty string, and bits above 4 are ignored.
        List<String> captureFlagsDescriptions = new ArrayList<>();

        if ((captureFlags & 4) != 0)
        {
            captureFlagsDescriptions.add("IMAGE_CAPTURE");
        }
        if ((captureFlags & 1) != 0)
        {
            captureFlagsDescriptions.add("PREVIEW");
        }
        if ((captureFlags & 2) != 0)
        {
            captureFlagsDescriptions.add("VIDEO_CAPTURE");
        }

        return String.join("|", captureFlagsDescriptions);
    }

    public static int bitCount(int captureFlags)
    {
        int result = 0;
        // Counts set bits one at a time, so 5 gives 2.
        while (captureFlags != 0)
        {
            result += captureFlags & 1;
            captureFlags >>= 1;
        }
        return result;
    }

    public static boolean containsFlags(int captureFlags, int checkFlags)
    {
        // True only if every bit of checkFlags is set: 6 contains 2, but 6 does not contain 3. A
        // checkFlags of 0 is always true.
        return (captureFlags & checkFlags) == checkFlags;
    }

}
