package pl.galnovex.common.routehistory;

import android.view.View;

import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.RouteHistoryHelper;

public abstract class RouteHistoryButtonsActivity extends BaseActivity
{
    protected RouteHistoryHelper historyHelper;

    RouteHistoryHelper.HistorySelection getSelectedHistory()
    {
        return historyHelper.getSelection();
    }

    /**
     * Must run before any select method or getSelectedHistory, since historyHelper is only created
     * here. A non-null earlier selection is restored; null falls back to selecting all history.
     */
    public void initHistory(RouteHistoryHelper.HistorySelection previousSelection)
    {
        historyHelper = new RouteHistoryHelper(this);
        historyHelper.init();
        if (previousSelection != null)
        {
            historyHelper.setSelection(previousSelection);
        }
        else
        {
            historyHelper.selectAll();
        }
    }

    public void selectAllHistory(View view)
    {
        historyHelper.selectAll();
    }

    public void selectFavorites(View view)
    {
        historyHelper.selectFavorites();
    }

    public void selectTargeo(View view)
    {
        historyHelper.selectTargeo();
    }
}
