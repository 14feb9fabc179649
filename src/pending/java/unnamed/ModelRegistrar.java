package unnamed;

import android.content.Context;

public final class ModelRegistrar implements Presenter {

	@Override
	public void show(Context context) {
		Preconditions6.checkNotNull(context, "context");
		// Falls back to a DefaultModel, so both overloads end in the same notification call.
		show(context, new DefaultModel());
	}

	@Override
	public void show(Context context, NotificationModel model) {
		Preconditions6.checkNotNull(context, "context");
		Preconditions6.checkNotNull(model, "model");
		StatusBarNotificationUtil.makeMapActivityServiceNotification(context, model);
	}

}
