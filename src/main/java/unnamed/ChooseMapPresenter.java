package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of a screen's bar (map choice, buy/update, offline maps): leaves the screen as the
 * Back key does.
 */
public class ChooseMapPresenter implements View.OnClickListener {

    private final Activity activity;

    public ChooseMapPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
