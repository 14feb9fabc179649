/*
 * Turns an IBinder into a ReviewService. A null binder returns null, and a local interface that is
 * already a ReviewService is returned directly. Any other binder is wrapped in a new
 * InAppReviewStub.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderBase implements ReviewService {

    public static ReviewService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof ReviewService) {
            return (ReviewService) queryLocalInterface;
        }
        return new InAppReviewStub(iBinder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
