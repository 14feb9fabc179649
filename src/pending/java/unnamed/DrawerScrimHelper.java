/*
 * Builds animator listeners that fade a DrawerLayout's scrim and then close the drawer without a
 * second animation. Attach both listeners to one animator: the update listener drives the scrim
 * alpha from its base value to zero as the fraction runs from 0 to 1, and the end listener closes
 * the drawer and restores the full scrim color.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerScrimHelper {
    /**
     * The alpha byte of the scrim color, 0x99, which is 153.
     */
    public static final int SCRIM_ALPHA = Color.alpha(0x99000000);

    public static ValueAnimator.AnimatorUpdateListener createScrimUpdateListener(DrawerLayout drawerLayout) {
        // The RGB part of the scrim stays the same; only its alpha moves from SCRIM_ALPHA toward 0
        // with the animated fraction.
        return valueAnimator -> drawerLayout.setScrimColor(ColorUtils3.withAlpha(0x99000000,
                AnimationUtils.lerp(SCRIM_ALPHA, 0, valueAnimator.getAnimatedFraction())));
    }

    public static Animator.AnimatorListener createDrawerCloseListener(DrawerLayout drawerLayout, View drawerView) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The drawer closes with animation turned off because the fade has already run.
                // The color is then reset so the next opening shows the full scrim again.
                drawerLayout.closeDrawer(drawerView, false);
                drawerLayout.setScrimColor(0x99000000);
            }
        };
    }
}
