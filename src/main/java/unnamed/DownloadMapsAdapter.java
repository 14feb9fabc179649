/*
 * Shares one list instance with the parent CountryListAdapter and refills it in place whenever the
 * view model publishes new countries, so the parent always draws current data; the adapter also
 * serves as its own listener for per-country actions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.jni.CountryDownloadStatusReport;
import pl.galnovex.common.online.offlinemaps.ui.DownloadMapsActivity;

/**
 * The countries of the offline maps screen (DownloadMapsActivity), from its DownloadMapsViewModel:
 * a download goes through the view model, a removal to the engine.
 */
public class DownloadMapsAdapter extends CountryListAdapter implements ReportListener {

    private final List<CountryDownloadStatusReport> maps;
    private DownloadMapsViewModel viewModel;

    public DownloadMapsAdapter() {
        // The list is created here so the same instance can go both to super and to the field.
        this(new ArrayList<>());
    }

    private DownloadMapsAdapter(List<CountryDownloadStatusReport> maps) {
        super(AppBase.getAppCtx(), null, maps);
        this.maps = maps;
        this.listener = this;
    }

    public void attach(DownloadMapsActivity activity) {
        viewModel = activity.getDownloadMapsViewModel();
        viewModel.getMaps().observe(activity, list -> {
            maps.clear();
            maps.addAll(list);
            notifyDataSetChanged();
        });
    }

    @Override
    public void onDownloadRequested(CountryDownloadStatusReport status) {
        // viewModel is set only by attach, so a request before attach throws NullPointerException.
        viewModel.download(status);
    }

    @Override
    public void onRemoveRequested(CountryDownloadStatusReport status) {
        EventBus2.getInstance().post(new MapDeleteTask(new MapDeleteRequest(status.getCountryID(), AppBase.getAppCtx())));
    }
}
