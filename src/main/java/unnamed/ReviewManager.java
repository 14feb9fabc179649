/*
 * Declares a two-step review flow: first request a ReviewInfo, then launch the flow with it from
 * an Activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public interface ReviewManager {
   Task<ReviewInfo> requestReviewFlow();

   Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
