/*
 * Inserts an invisible child view at the bottom of a ViewGroup and uses it to watch window insets,
 * inset animations and configuration changes, relaying each to registered Listeners. The tracker
 * keeps the last inset state and the parent's solid background color, and replays both to each
 * listener when it is added. Every notification loop walks the listener list from the end, so a
 * listener can remove itself during a callback without skipping the others. detach posts removal
 * of the helper view to run later on its thread.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBackgroundTracker
{
    public final View view;
    /**
     * Insets from getInsets for the main and extra types, combined by EdgeInsets.fromInsetsPair.
     */
    public EdgeInsets background;
    /**
     * Same as background but from stable insets; see computeBounds.
     */
    public EdgeInsets lastBackground;
    public final ArrayList<Listener> listeners;
    /**
     * Color of the parent's ColorDrawable background, or 0 for any other or missing drawable.
     */
    public int backgroundColor;

    public ViewBackgroundTracker(final ViewGroup viewGroup)
    {
        this.listeners = new ArrayList<Listener>();
        this.background = EdgeInsets.ZERO;
        this.lastBackground = EdgeInsets.ZERO;
        final Drawable background = viewGroup.getBackground();
        int backgroundColor;
        if (background instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable)background).getColor();
        }
        else {
            backgroundColor = 0;
        }
        this.backgroundColor = backgroundColor;
        (this.view = (View)new View(viewGroup.getContext())
        {
            // The helper is marked setWillNotDraw(true) because it only observes; on each
            // configuration change it re-reads the parent background and notifies only when the
            // color actually differs.
            @Override
            public void onConfigurationChanged(final Configuration configuration) {
                int color = 0;
                final Drawable background = viewGroup.getBackground();
                if (background instanceof ColorDrawable) {
                    color = ((ColorDrawable)background).getColor();
                }
                if (ViewBackgroundTracker.this.backgroundColor != color) {
                    ViewBackgroundTracker.this.backgroundColor = color;
                    for (int i = ViewBackgroundTracker.this.listeners.size() - 1; i >= 0; --i) {
                        ViewBackgroundTracker.this.listeners.get(i).onBackgroundColorChanged(color);
                    }
                }
            }
        }).setWillNotDraw(true);
        InsetsHelper.setOnApplyWindowInsetsListener(this.view, (v, insets) -> {

            final EdgeInsets backgroundInsets = computeBackground(insets);

            final EdgeInsets boundsInsets = computeBounds(insets);

            // Listeners are told only when either inset set changed; the insets are returned
            // unchanged so other views still receive them.
            if (!backgroundInsets.equals((Object)this.background) || !boundsInsets.equals((Object)this.lastBackground))
            {
                this.background = backgroundInsets;
                this.lastBackground = boundsInsets;
                for (int i = this.listeners.size() - 1; i >= 0; --i)
                    this.listeners.get(i).onBackgroundChanged(backgroundInsets, boundsInsets);
            }
            return insets;
        });
        InsetsHelper.addBoundsListener(this.view, new InsetAnimation.Callback(0) {
            // For each running animation, a bit mask of edges whose bounds differ (1 left, 2 top,
            // 4 right, 8 bottom); filled in onStart and cleared in onEnd.
            public final HashMap<InsetAnimation, Integer> changeFlags = new HashMap<>();
            public final boolean matchesMask(final InsetAnimation animation) {
                // Only animations touching a main inset type are recorded or reported.
                return (animation.getTypeMask() & WindowInsetsState.Types.mainTypes()) != 0x0;
            }

            @Override
            public void onPrepare(final InsetAnimation animation) {
                if (matchesMask(animation)) {
                    for (int i = ViewBackgroundTracker.this.listeners.size() - 1; i >= 0; --i) {
                        ViewBackgroundTracker.this.listeners.get(i).onLayoutChanged();
                    }
                }
            }

            @Override
            public WindowInsetsState onProgress(final WindowInsetsState insets, final List<InsetAnimation> list) {
                // Edges not moved by any tracked animation keep 1.0.
                final RectF margin = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
                int i = list.size() - 1;
                int n = 0;
                while (i >= 0) {
                    final InsetAnimation animation = list.get(i);
                    final Integer n2 = this.changeFlags.get(animation);
                    // Animations not recorded in onStart are skipped.
                    if (n2 != null) {
                        final int intValue = n2;
                        final float fraction = animation.getFraction();
                        // Each flagged edge takes this animation's fraction; since the loop runs
                        // from the end, the earliest animation in the list wins on a shared edge.
                        // E.g. one bottom animation at 0.4 yields margin (1, 1, 1, 0.4) and mask
                        // 8.
                        if ((intValue & 0x1) != 0x0) {
                            margin.left = fraction;
                        }
                        if ((intValue & 0x2) != 0x0) {
                            margin.top = fraction;
                        }
                        if ((intValue & 0x4) != 0x0) {
                            margin.right = fraction;
                        }
                        if ((intValue & 0x8) != 0x0) {
                            margin.bottom = fraction;
                        }
                        // The mask given to listeners is the union of every tracked animation's
                        // edges.
                        n |= intValue;
                    }
                    --i;
                }
                // Listeners also get the background insets as they stand in this frame.
                final EdgeInsets backgroundInsets = computeBackground(insets);
                for (int j = ViewBackgroundTracker.this.listeners.size() - 1; j >= 0; --j) {
                    ViewBackgroundTracker.this.listeners.get(j).onBoundsChanged(n, backgroundInsets, margin);
                }
                return insets;
            }

            @Override
            public void onEnd(final InsetAnimation animation) {
                if (matchesMask(animation)) {
                    // Dropping the entry stops onProgress from counting a finished animation.
                    this.changeFlags.remove(animation);
                    for (int i = ViewBackgroundTracker.this.listeners.size() - 1; i >= 0; --i) {
                        ViewBackgroundTracker.this.listeners.get(i).onRemoved();
                    }
                }
            }

            @Override
            public InsetAnimation.Bounds onStart(final InsetAnimation animation, final InsetAnimation.Bounds bounds) {
                if (!matchesMask(animation)) {
                    return bounds;
                }
                final EdgeInsets lower = bounds.getLowerBound();
                final EdgeInsets upper = bounds.getUpperBound();
                // Builds the edge mask one edge at a time: lower (0, 0, 0, 0) and upper (0, 0, 0,
                // 300) differ only at the bottom, giving 8.
                final int n2 = (lower.left != upper.left) ? 1 : 0;
                final int n3 = (lower.top == upper.top) ? n2 : (n2 | 0x2);
                final int n4 = (lower.right == upper.right) ? n3 : (n3 | 0x4);
                final int n5 = (lower.bottom == upper.bottom) ? n4 : (n4 | 0x8);
                this.changeFlags.put(animation, n5);
                return bounds;
            }
        });
        // Index 0 places the helper behind every existing child.
        viewGroup.addView(this.view, 0);
    }

    public boolean hasListeners() {
        return !this.listeners.isEmpty();
    }

    public void addListener(final Listener listener) {
        // Duplicates are ignored, so each listener is notified at most once per event.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
        // A new listener immediately receives the current insets and color, so it needs no
        // separate initial query.
        listener.onBackgroundChanged(this.background, this.lastBackground);
        listener.onBackgroundColorChanged(this.backgroundColor);
    }

    public void removeListener(final Listener listener) {
        this.listeners.remove(listener);
    }

    public void detach() {
        // Removal is posted, so the view stays attached until the queued runnable runs; if it has
        // no ViewGroup parent by then, nothing happens.
        this.view.post(() -> {
            final ViewParent parent = this.view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.view);
            }
        });
    }

    public final EdgeInsets computeBackground(final WindowInsetsState insets) {
        return EdgeInsets.fromInsetsPair(insets.getInsets(WindowInsetsState.Types.mainTypes()), insets.getInsets(WindowInsetsState.Types.extraTypes()));
    }

    public final EdgeInsets computeBounds(final WindowInsetsState insets) {
      return EdgeInsets.fromInsetsPair(insets.getStableInsets(WindowInsetsState.Types.mainTypes()), insets.getStableInsets(WindowInsetsState.Types.extraTypes()));
    }

    public interface Listener
    {
        /**
         * Receives the insets from current and from stable values, in that order.
         */
        void onBackgroundChanged(final EdgeInsets p0, final EdgeInsets p1);

        void onBackgroundColorChanged(final int p0);

        /**
         * Receives the edge mask, the current background insets and the per-edge animation
         * fractions from onProgress.
         */
        void onBoundsChanged(final int p0, final EdgeInsets p1, final RectF p2);

        /**
         * Called when a tracked inset animation ends.
         */
        void onRemoved();

        /**
         * Called when a tracked inset animation is being prepared.
         */
        void onLayoutChanged();
    }
}
