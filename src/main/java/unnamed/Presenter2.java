/*
 * Declares what a presenter exposes: title, subtitle, icon and description text; visible, enabled,
 * loading, ready and selected flags; the onStart, onPause and onStop callbacks; a visibility
 * observer; and accessors for related objects.
 */
package unnamed;

import pl.galnovex.common.util.lambda.Consumer;

public interface Presenter2 {
    String getTitle();

    void setTitle(String title);

    boolean isVisible();

    boolean isEnabled();

    boolean isLoading();

    void refresh();

    void showMessage(String message);

    DownloadUtilWrapper getRoute();

    void observeVisibility(Consumer<Boolean> listener);

    boolean isReady();

    ResourceAccessor getModel();

    void onStart();

    MapUpdateRepository getLocation();

    DateSelectionListener getController();

    void onStop();

    void onPause();

    String getSubtitle();

    String getIconName();

    boolean isSelected();

    String getDescription();

    boolean hasAnimationProblem();
}
