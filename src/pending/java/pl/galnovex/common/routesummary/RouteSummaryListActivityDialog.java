/*
 * Presents the route summary as a dialog. It drops the window title and the parent's title-bar
 * setup, and shows the layout's own title, bottom button panel and close button, which acts like
 * Back. Failure also reveals the close button.
 */
package pl.galnovex.common.routesummary;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import pl.galnovex.common.R;

public class RouteSummaryListActivityDialog extends RouteSummaryListActivity
{
    private View closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The feature must be requested before the parent's onCreate calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // This is this class's own private findViews; it runs after super.onCreate has inflated
        // the layout and run the parent's findViews.
        findViews();
    }

    /**
     * Left empty so the dialog sets up no title bar; its in-layout title is shown by findViews.
     */
    @Override
    protected void setupTitleBar()
    {
    }

    @Override
    protected boolean shouldShowTitleBar()
    {
        return false;
    }

    private void findViews()
    {
        View bottomButtonsPanel = findViewById(R.id.bottom_buttons_panel);
        bottomButtonsPanel.setVisibility(View.VISIBLE);
        closeButton = findViewById(R.id.close_dialog_btn);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        View title = findViewById(R.id.dialog_title);
        title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSummaryFailed()
    {
        super.onSummaryFailed();
        closeButton.setVisibility(View.VISIBLE);
    }
}
