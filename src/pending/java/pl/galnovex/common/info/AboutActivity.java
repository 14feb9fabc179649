package pl.galnovex.common.info;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.galnovex.common.R;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.AboutData;
import unnamed.AnimIds;
import unnamed.AppInfo;
import unnamed.BillingManager;
import unnamed.ClassTag;
import unnamed.AppLog;
import unnamed.DetailsClickListener;
import unnamed.LicenseClickListener;
import unnamed.LayoutIds;
import unnamed.MapDataInfo;
import unnamed.ResourceText;
import unnamed.WindowHelper;

public class AboutActivity extends BaseActivity {

    protected String logTag = ClassTag.of(this);

    private TextView versionView;
    private TextView nameView;
    private TextView progressView;
    private TextView software1View;
    private TextView software2View;
    private TextView mapData1View;
    private TextView mapData2View;
    private TextView license0View;
    private TextView license1View;
    private TextView license2View;

    private TextView wwwView;

    private Button detailsButton;
    private Button licenseButton;

    private LinearLayout buttonsLayout;

    /**
     * Built in onCreate and read in onStart. It is never null after onCreate, because a missing
     * saved copy is replaced by an empty AboutData.
     */
    private AboutData aboutData;

    /**
     * Only the context, name and version are set here; progress and license are not.
     */
    private AboutData buildAboutData() {
        AboutData data = new AboutData();
        BillingManager bm = BillingManager.getInstance(this);

        data.setContext(this);
        data.setName(bm.getAppName());
        data.setVersion(bm.getAppVersion());

        return data;
    }

    /**
     * Returns an HTML fragment with the value in bold, or an empty string for a null or empty
     * value, which callers use as the signal to hide the view. For example, label Version and
     * value 2.1 give Version: <b>2.1</b>.
     */
    private String formatLine(String label, String value) {
        return !TextUtils.isEmpty(value) ? label + ": <b>" + value + "</b>" : "";
    }

    private void showAboutData(AboutData aboutData) {
        String str = aboutData.getVersion();
        String str1 = formatLine(getString(R.string.s_about_v1), str);

        if (TextUtils.isEmpty(str1)) {
            versionView.setVisibility(View.GONE);
        }
        else {
            // A trailing L marks a build running with logging enabled.
            String suffix = "";
            if (AppLog.isEnabled())
                suffix = " L";

            versionView.setText(Html.fromHtml(str1) + suffix);
            versionView.setVisibility(View.VISIBLE);
        }

        str = aboutData.getName();
        str1 = formatLine(getString(R.string.s_about_m1), str);
        if (TextUtils.isEmpty(str1)) {
            nameView.setVisibility(View.GONE);
        } else {
            nameView.setText(Html.fromHtml(str1));
            nameView.setVisibility(View.VISIBLE);
        }

        // Progress is shown as plain text without a label and hidden when empty.
        str = aboutData.getProgress();
        if (TextUtils.isEmpty(str))
            progressView.setVisibility(View.GONE);
        else {
            progressView.setText(str);
            progressView.setVisibility(View.VISIBLE);
        }

        software1View.setText(getString(R.string.s_about_o1) + ":");
        software2View.setText(ResourceText.resolve(R.string.s_copyright));

        mapData1View.setText(getString(R.string.s_about_m2) + ":");
        mapData1View.setVisibility(View.VISIBLE);

        // Unlike the other rows, the map data views are always shown.
        str = MapDataInfo.format(MapDataInfo.getRawData());
        mapData2View.setText(str);
        mapData2View.setVisibility(View.VISIBLE);

        String l = aboutData.getLicense();
        if (TextUtils.isEmpty(l)) {
            // license0View is the only view checked for null here, so it may be missing from the
            // layout; the other views are dereferenced directly and must exist.
            if (license0View != null) license0View.setVisibility(View.GONE);
            license1View.setVisibility(View.GONE);
            license2View.setVisibility(View.GONE);
        }
        else {
            if (license0View != null) license0View.setVisibility(View.VISIBLE);
            license1View.setText(getString(R.string.s_mapregister_dlg_license_caption));
            license1View.setVisibility(View.VISIBLE);
            license2View.setText(l);
            license2View.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every view. It must run after setContentView and before showAboutData, which
     * dereferences these fields.
     */
    private void bindViews() {

        versionView = (TextView)findViewById(R.id.application_version);
        nameView = (TextView)findViewById(R.id.application_name);
        progressView = (TextView)findViewById(R.id.application_progress);
        license0View = (TextView)findViewById(R.id.application_license0);
        license1View = (TextView)findViewById(R.id.application_license1);
        license2View = (TextView)findViewById(R.id.application_license2);

        mapData1View = (TextView)findViewById(R.id.application_map_data1);
        mapData2View = (TextView)findViewById(R.id.application_map_data2);

        software1View = (TextView)findViewById(R.id.application_software1);
        software2View = (TextView)findViewById(R.id.application_software2);

        wwwView = (TextView)findViewById(R.id.application_www);

        buttonsLayout = (LinearLayout)findViewById(R.id.application_buttons);
        detailsButton = (Button)findViewById(R.id.application_details_button);
        licenseButton = (Button)findViewById(R.id.application_license_button);

        if (AppInfo.isAnimationEnabled()) {
            // setFillAfter keeps the view at the rotation's final angle after the animation ends,
            // instead of snapping back.
            RotateAnimation anim = (RotateAnimation)AnimationUtils.loadAnimation(this, AnimIds.my_anim);
            anim.setFillAfter(true);
            wwwView.setAnimation(anim);
        }

        // The buttons row is always shown, and each listener receives this activity.
        buttonsLayout.setVisibility(View.VISIBLE);
        detailsButton.setOnClickListener(new DetailsClickListener(this));
        licenseButton.setOnClickListener(new LicenseClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, true);

        setContentView(LayoutIds.about);
        bindViews();

        ActionBarHelper abh = getActionBarHelper();

        if (abh != null) {
            abh.setTitle(R.string.s_about);
        }

        // Built fresh first, then replaced when restoring, so a recreated activity shows the saved
        // data instead of reading BillingManager again.
        aboutData = buildAboutData();

        if (savedInstanceState != null) {
            aboutData = (AboutData)savedInstanceState.getSerializable("ABOUT_DATA");

            if (aboutData == null) {
                aboutData = new AboutData();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("ABOUT_DATA", aboutData);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so returning to the activity refreshes the views from aboutData.
        showAboutData(aboutData);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reports each focus change to WindowHelper after the base class has handled it.
        WindowHelper.notifyWindowFocus(this);
    }
}
