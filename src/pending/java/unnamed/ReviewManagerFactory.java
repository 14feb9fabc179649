/*
 * Builds a ReviewManager around a ReviewContext, preferring the application context over the one
 * passed in.
 */
package unnamed;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when getApplicationContext returns null.
        if (applicationContext != null) {
            context = applicationContext;
        }
        return new com.google.android.play.core.review.hSp(new ReviewContext(context));
    }
}
