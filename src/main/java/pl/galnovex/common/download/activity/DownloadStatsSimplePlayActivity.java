/*
 * Paints the shared simple download stats layout in the Play scheme by filling the base class's
 * color and drawable hooks with the Play accent, and it sets a fixed info text. It also changes
 * what cancelling a download does, depending on the result of PlayLicenseManager's carrier check.
 */
package pl.galnovex.common.download.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import pl.galnovex.common.R;

import unnamed.PlayLicenseManager;

public class DownloadStatsSimplePlayActivity extends DownloadStatsSimpleActivity
{
    private TextView infoView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // infoView is set here and read in initExtraPanels, so initViews must run first.
        infoView = (TextView) findViewById(R.id.info);
    }

    @Override
    protected int getBackgroundColor()
    {
        // The Play accent color where the Orange variant has white.
        return Color.parseColor("#61399d");
    }

    @Override
    protected void initExtraPanels()
    {
        super.initExtraPanels();
        // The map name strip uses the same accent as getBackgroundColor, with white text.
        mapNameLayout.setBackgroundColor(Color.parseColor("#61399d"));
        mapNameView.setTextColor(Color.WHITE);
        infoView.setText(R.string.play_free_download_for_play_network);
        onlyWifiConfirm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_btn_download_play, 0, 0, 0);
    }

    @Override
    protected void cancelDownload()
    {
        // For an unsupported carrier the base cancel is skipped entirely and the only effect is
        // unchecking onlyWifiConfirm; the base behavior runs only when the carrier check passes.
        if (!PlayLicenseManager.isSupportedCarrier())
        {
            onlyWifiConfirm.setChecked(false);
        }
        else
        {
            super.cancelDownload();
        }
    }

    @Override
    protected int getCollapseIconResId()
    {
        return R.drawable.icon_expand_reverse_play;
    }

    @Override
    protected int getProgressBarColorRes()
    {
        return R.drawable.custom_progress_bar_play_color;
    }

    @Override
    protected int getExpandIconResId()
    {
        return R.drawable.icon_expand_play;
    }
}
