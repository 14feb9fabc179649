/*
 * Runs its own window insets dispatch on API levels below 30, and separately reports whether a
 * ViewGroup is a transition group. installCompatInsetsDispatch puts a listener on a root view that
 * walks the whole tree through dispatchInsets. dispatchInsets visits views depth first, calling
 * each view's own handler once and passing its result on to the children. EMPTY_INSETS is the
 * value the temporary listeners return and the fallback result.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class InsetsCompat2 {
    public static final WindowInsets EMPTY_INSETS = WindowInsets2.EMPTY.toPlatformInsets();
    /**
     * Set once a root is installed on a device below API 30; nothing here resets it.
     */
    public static boolean dispatchInstalled = false;

    public static boolean isTransitionGroup(ViewGroup group) {
        return TransitionGroupHelper.isTransitionGroup(group);
    }

    public static class TransitionGroupHelper {
        public static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }
    }

    public static void installCompatInsetsDispatch(View root) {
        // From API 30 on, the platform's own dispatch is left untouched.
        if (Build.VERSION.SDK_INT >= 30) {
            return;
        }
        View.OnApplyWindowInsetsListener originalListener = (view, windowInsets) -> {
            dispatchInsets(view, windowInsets);
            // The platform receives EMPTY_INSETS from this listener; the actual handling happens
            // inside dispatchInsets.
            return EMPTY_INSETS;
        };
        // Tagging the root with this listener lets dispatchInsets put it back after its temporary
        // swap, instead of the view's original listener.
        root.setTag(JavaKeywordIds.insetsDispatchListenerTag, originalListener);
        root.setOnApplyWindowInsetsListener(originalListener);
        dispatchInstalled = true;
    }

    // Lets the view's own listener handle the insets, then passes the result down to the children unless consumed.
    public static WindowInsets dispatchInsets(View view, WindowInsets windowInsets) {
        // A listener tagged under continueKeyword takes precedence over one tagged under
        // applyInsetsListenerTag; with neither, the view's own onApplyWindowInsets handles the
        // insets.
        Object compatTag = view.getTag(JavaKeywordIds.continueKeyword);
        Object originalTag = view.getTag(JavaKeywordIds.applyInsetsListenerTag);
        View.OnApplyWindowInsetsListener originalListener;
        if (compatTag instanceof View.OnApplyWindowInsetsListener) {
            originalListener = (View.OnApplyWindowInsetsListener) compatTag;
        } else if (originalTag instanceof View.OnApplyWindowInsetsListener) {
            originalListener = (View.OnApplyWindowInsetsListener) originalTag;
        } else {
            originalListener = null;
        }
        // A one-element array, because the lambda below cannot assign to a local variable.
        WindowInsets[] result = {EMPTY_INSETS};
        final View.OnApplyWindowInsetsListener effectiveOriginal = originalListener;
        view.setOnApplyWindowInsetsListener((v, dispatchedInsets) -> {
            result[0] = effectiveOriginal != null ? effectiveOriginal.onApplyWindowInsets(v, dispatchedInsets) : v.onApplyWindowInsets(dispatchedInsets);
            return EMPTY_INSETS;
        });
        // Triggers the temporary listener for this view with the incoming insets.
        view.dispatchApplyWindowInsets(windowInsets);
        // Puts back the root's compat listener if the view carries that tag, otherwise the
        // original listener; a null original clears the view's listener.
        Object compatTag2 = view.getTag(JavaKeywordIds.insetsDispatchListenerTag);
        if (!(compatTag2 instanceof View.OnApplyWindowInsetsListener)) {
            compatTag2 = originalListener;
        }
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) compatTag2);
        // Children receive the insets this view's handler returned; a consumed result stops the
        // walk below this view.
        if (result[0] != null && !result[0].isConsumed() && (view instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                dispatchInsets(group.getChildAt(i), result[0]);
            }
        }
        return result[0] != null ? result[0] : EMPTY_INSETS;
    }
}
