/*
 * Shows the map-activity service notification; the context-only overload supplies a new
 * DefaultModel and both overloads null-check their arguments first.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ModelRegistrar implements Presenter {

	@Override
	public void show(Context context) {
		Intrinsics.checkNotNull(context, "context");
		show(context, new DefaultModel());
	}

	@Override
	public void show(Context context, NotificationModel model) {
		Intrinsics.checkNotNull(context, "context");
		Intrinsics.checkNotNull(model, "model");
		StatusBarNotificationUtil.makeMapActivityServiceNotification(context, model);
	}

}
