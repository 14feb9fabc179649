/*
 * The constructor installs an outline provider that copies clipPath into the view's outline.
 * canClip reports the inherited clipEnabled flag, and invalidateClip uses it to choose between a
 * plain redraw and an outline refresh.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to the clip path through the view's outline.
 */
public class ClipOutlineHelper extends ViewClipper {
    public ClipOutlineHelper(View forView) {
        setupOutline(forView);
    }

    private void setupOutline(View forView) {
        forView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // An empty path is not set, so the outline stays as it was passed in.
                if (!clipPath.isEmpty()) {
                    outline.setPath(clipPath);
                }
            }
        });
    }

    @Override
    public void invalidateClip(View forView) {
        forView.setClipToOutline(!canClip());
        if (canClip()) {
            forView.invalidate();
        } else {
            forView.invalidateOutline();
        }
    }

    @Override
    public boolean canClip() {
        return clipEnabled;
    }
}
