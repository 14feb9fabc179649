/*
 * Gives an activity base that owns a route-history button helper, restores or defaults its
 * selection, and forwards three click handlers to it. initHistory must run before the other
 * methods, because each of them dereferences historyHelper.
 */
package pl.galnovex.common.routehistory;

import android.view.View;

import pl.galnovex.common.util.activity.BaseActivity;

import pl.galnovex.common.route.routehistory.RouteHistoryButtonsObject;

public abstract class RouteHistoryButtonsActivity extends BaseActivity
{
    protected RouteHistoryButtonsObject historyHelper;

    public RouteHistoryButtonsObject.ButtonsPreference getSelectedHistory()
    {
        return historyHelper.getSelected();
    }

    /**
     * Builds a fresh helper on each call, so an earlier selection survives only through
     * previousSelection; null falls back to selectHistory, the same choice selectAllHistory makes.
     */
    public void initHistory(RouteHistoryButtonsObject.ButtonsPreference previousSelection)
    {
        historyHelper = new RouteHistoryButtonsObject(this);
        historyHelper.findButtons();
        if (previousSelection != null)
        {
            historyHelper.setSelected(previousSelection);
        }
        else
        {
            historyHelper.selectHistory();
        }
    }

    /**
     * The View argument is ignored; the public void (View) shape is the one Android's layout
     * onClick attribute can bind to.
     */
    public void selectAllHistory(View view)
    {
        historyHelper.selectHistory();
    }

    public void selectFavorites(View view)
    {
        historyHelper.selectFavorite();
    }

    public void selectTargeo(View view)
    {
        historyHelper.selectCloudServices();
    }
}
