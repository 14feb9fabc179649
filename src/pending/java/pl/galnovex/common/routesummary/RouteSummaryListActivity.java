/*
 * Shows a route summary: three header label/value pairs and a list of further rows, all filled
 * from a string array that SummaryLoadTask delivers through the SummaryCallback methods. onCreate
 * sets up the title bar, views, the adapter and a visible progress bar, then starts the task on
 * the thread pool executor. onSummaryLoaded refills the summaryItems list the adapter was built
 * over and notifies it; onSummaryFailed hides progress and shows the main panel.
 * shouldShowTitleBar and setupTitleBar are overridable hooks.
 */
package pl.galnovex.common.routesummary;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.activity.RecyclerViewActivity;

import unnamed.SummaryItem;
import unnamed.ActionBarHelper;
import unnamed.SummaryAdapter;
import unnamed.SummaryCallback;
import unnamed.LogTags;
import unnamed.SummaryLoadTask;

public class RouteSummaryListActivity extends RecyclerViewActivity implements SummaryCallback
{
    protected String screenName = LogTags.getScreenName(this);

    private TextView routeLengthLabel;
    private TextView routeLengthValue;
    private TextView routeTimeLabel;
    private TextView routeTimeValue;
    private TextView gasConsumptionLabel;
    private TextView gasConsumptionValue;
    private List<SummaryItem> summaryItems;
    private SummaryAdapter summaryAdapter;
    private SummaryLoadTask routeTask;
    private LinearLayout progressBar;
    private View mainPanel;
    private ActionBarHelper titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // shouldShowTitleBar is virtual, so a subclass override decides the flag here.
        super.setupWithFlag(savedInstanceState, shouldShowTitleBar());
        setContentView(R.layout.route_summary);
        setupTitleBar();
        findViews();
        setupList();
        findProgressBar();
        // A new task is made in each onCreate, since an AsyncTask can be executed only once.
        routeTask = new SummaryLoadTask(this);
        startLoading();
    }

    protected void setupTitleBar()
    {
        // A null helper skips setting and showing the title.
        titleBar = super.getDisplayState();
        if (titleBar != null)
        {
            titleBar.setTitle(pl.galnovex.common.R.string.s_road_parameters_route_info);
            titleBar.show();
        }
    }

    protected boolean shouldShowTitleBar()
    {
        return true;
    }

    private void findViews()
    {
        mainPanel = findViewById(pl.galnovex.common.R.id.main_panel);
        routeLengthLabel = (TextView) findViewById(pl.galnovex.common.R.id.route_lenght_desc);
        routeLengthValue = (TextView) findViewById(pl.galnovex.common.R.id.route_lenght_value);
        routeTimeLabel = (TextView) findViewById(pl.galnovex.common.R.id.route_time_desc);
        routeTimeValue = (TextView) findViewById(pl.galnovex.common.R.id.route_time_value);
        gasConsumptionLabel = (TextView) findViewById(pl.galnovex.common.R.id.gas_consumtion_desc);
        gasConsumptionValue = (TextView) findViewById(pl.galnovex.common.R.id.gas_consumtion_value);
    }

    private void setupList()
    {
        // onSummaryLoaded clears and refills this same list instance, then notifies the adapter
        // built over it.
        summaryItems = new LinkedList<>();
        summaryAdapter = new SummaryAdapter(summaryItems);
        getListView().setAdapter(summaryAdapter);
    }

    private void findProgressBar()
    {
        // The progress bar becomes visible as soon as it is found, before loading starts.
        progressBar = (LinearLayout) findViewById(pl.galnovex.common.R.id.progressBar);
        showProgress();
    }

    protected void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void startLoading()
    {
        routeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onSummaryLoaded(String[] values)
    {
        summaryItems.clear();
        // values holds three consecutive blocks of equal length; the first three rows fill the header
        int size = values.length / 3;
        for (int i = 0; i < size; i++)
        {
            SummaryItem item = new SummaryItem(values[i], values[i + size], values[i + size + size]);
            if (i == 0)
            {
                routeLengthLabel.setText(item.firstLine());
                routeLengthValue.setText(item.secondLine());
            }
            else if (i == 1)
            {
                routeTimeLabel.setText(item.firstLine());
                routeTimeValue.setText(item.secondLine());
            }
            else if (i == 2)
            {
                gasConsumptionLabel.setText(item.firstLine());
                gasConsumptionValue.setText(item.secondLine());
            }
            else
            {
                summaryItems.add(item);
            }
        }
        summaryAdapter.notifyDataSetChanged();
    }

    protected void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSummaryFailed()
    {
        // Failure hides the progress bar and reveals the main panel.
        hideProgress();
        mainPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitleKey()
    {
        return null;
    }

    @Override
    public String getSecondaryText()
    {
        return "Route Summary List";
    }
}
