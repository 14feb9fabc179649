package unnamed;

/**
 * What AlertDialogController ends when a route action is done or declined: the screen that asked
 * (an activity finishes) or the search it came from (SearchClearer clears it).
 */
public interface Searching {
    void finish();
}
