/*
 * Builds on DownloadStatsSimpleOrangeActivity, keeping its layout coloring and redirect receiver,
 * and swaps only the accent returned by isTaskActive and the icon, checkbox and progress
 * drawables.
 */
package pl.galnovex.common.download.activity;

import android.graphics.Color;

import pl.galnovex.common.R;


public class DownloadStatsSimpleTMobileActivity extends DownloadStatsSimpleOrangeActivity {

    @Override
    protected int isTaskActive() {
        // the T-Mobile brand's magenta
        return Color.parseColor("#E20074");
    }

    @Override
    protected void setActionTextColor(int id) {
        // The requested color is ignored; action text is always passed on to the base as black.
        super.setActionTextColor(Color.BLACK);
    }

    @Override
    protected int getCollapseIconResId() {
        return R.drawable.icon_expand_tmobile_reverse;
    }

    @Override
    protected int startDownloadService(){
        return R.drawable.checkbox_btn_download_tmobile;
    }

    @Override
    protected int getProgressBarColorRes() {
        return R.drawable.custom_progress_bar_tmobile_color;
    }

    @Override
    protected int getExpandIconResId() {
        return R.drawable.icon_expand_tmobile;
    }

}
