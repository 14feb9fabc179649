/*
 * Paints the shared simple download stats layout in the Orange scheme by filling the base class's
 * color and drawable hooks: a white background, an orange accent from isTaskActive and orange
 * icon, checkbox and progress drawables. It also swaps itself for the plain
 * DownloadStatsSimpleActivity when its receiver fires. That receiver is created in onCreate and is
 * registered only between onStart and onStop, so a redirect acts only while the screen is started.
 * Subclasses change the accent by overriding isTaskActive and the checkbox icon by overriding
 * startDownloadService.
 */
package pl.galnovex.common.download.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;

import unnamed.BrandConfig;
import unnamed.PermissionHandler;

public class DownloadStatsSimpleOrangeActivity extends DownloadStatsSimpleActivity {
    private TextView infoView;
    private SimpleActivityRedirectReceiver receiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new SimpleActivityRedirectReceiver() ;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // infoView is read by initExtraPanels, which therefore relies on initViews having run
        // first.
        infoView = (TextView) findViewById(R.id.info);
    }

    @Override
    protected void initExtraPanels() {
        super.initExtraPanels();
        mapNameLayout.setBackgroundColor(Color.WHITE);
        // Every accent-colored element takes its color from isTaskActive, so a subclass that
        // overrides it, as DownloadStatsSimpleTMobileActivity does, recolors all of them at once.
        mapNameView.setTextColor(isTaskActive());
        infoView.setTextColor(isTaskActive());
        onlyWifiConfirm.setCompoundDrawablesWithIntrinsicBounds(startDownloadService(), 0, 0, 0);
        applyTextColor(isTaskActive());
    }

    @Override
    protected void applyTextColor(int color) {
        // Host and title views are looked up on each call and null-checked, so this works whether
        // or not the current layout contains them; the base coloring is applied after them.
        TextView host = (TextView)findViewById(R.id.hostTextView);
        if (host != null)
            host.setTextColor(color);

        TextView title = (TextView)findViewById(R.id.titleTextView);

        if (title != null)
            title.setTextColor(color);

        super.applyTextColor(color);
    }

    /**
     * Returns a color int, not a boolean; initExtraPanels uses it as the accent for text.
     */
    protected int isTaskActive(){
        // the Orange brand's orange
        return Color.parseColor("#FF7900");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; the same receiver object from onCreate is reused
        // in each start/stop cycle.
        AppBase.getGlobalReceiver().register(receiver);
    }

    @Override
    protected void onStop() {
        AppBase.getGlobalReceiver().unregister(receiver);
        super.onStop();
    }

    @Override
    protected int getCollapseIconResId() {
        return R.drawable.icon_expand_orange_reverse;
    }

    @Override
    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * Returns the drawable id that initExtraPanels places to the left of the Wi-Fi-only checkbox.
     */
    protected int startDownloadService(){
        return R.drawable.checkbox_btn_download_orange;
    }

    @Override
    protected int getProgressBarColorRes() {
        return R.drawable.custom_progress_bar_orange_color;
    }

    @Override
    protected int getExpandIconResId() {
        return R.drawable.icon_expand_orange;
    }

    public class SimpleActivityRedirectReceiver extends PermissionHandler
    {
        public SimpleActivityRedirectReceiver()
        {
            super(BrandConfig.withIntentAction("AM_INTENT_SHOW_SIMPLE_DOWNLOAD_STATS"), DownloadStatsSimpleOrangeActivity.this);
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Forwards the extras this activity was launched with, not those of the received
            // intent, then finishes this activity.
            Intent basic = new Intent(DownloadStatsSimpleOrangeActivity.this, DownloadStatsSimpleActivity.class);
            Bundle extras = getIntent().getExtras();

            if (extras != null)
                basic.putExtras(extras);

            startActivity(basic);

            finish();
        }
    }

}
