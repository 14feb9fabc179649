/*
 * Two int constants used as resource ids for the rate dialog's title and message.
 */
package unnamed;

public final class RateDialogResources {
    public static final int rateDialogMessage = 2131099755;
    public static final int rateDialogTitle = 2131099754;
}
