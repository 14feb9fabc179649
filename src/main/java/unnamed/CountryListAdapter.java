/*
 * Shows the engine's country download reports as rows of the offline maps screen. Each bind reads
 * the report at its position from the list given at construction, so the owner changes that list
 * and notifies the adapter. A row's button asks the listener to remove or to download the country,
 * chosen by whether any of its data is on the device.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.jni.CountryDownloadStatusReport;

/**
 * The countries of the offline maps screen: name, size or download progress, and a button that
 * asks to download the country or, when some of its data is on the device, to remove it.
 */
public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.Holder> {

    private final LayoutInflater inflater;
    /**
     * Protected and not final, so a subclass may swap it; the click reads it when the click
     * happens.
     */
    protected ReportListener listener;
    /**
     * The list is not copied; changes from its owner show on the next bind.
     */
    private final List<CountryDownloadStatusReport> reports;

    public CountryListAdapter(Context context, ReportListener listener, List<CountryDownloadStatusReport> reports) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.reports = reports;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.download_country_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CountryDownloadStatusReport report = reports.get(position);
        holder.name.setText(report.getCountryName());
        // While a download runs the status shows its percent, for example "42 %"; otherwise it
        // shows the size text.
        holder.status.setText(report.isDownloadInProgress() ? report.getCurrentProgressPercent() + " %" : report.getPrettySize());
        // Read at bind time and captured by the click listener, so the button acts as the report
        // looked when the row was last bound.
        final boolean remove = report.isAnyDataOnDevice();
        holder.action.setText(remove ? R.string.download_country_remove : R.string.am_download_now);
        // Disabled while a download runs, so neither request can be sent during a download.
        holder.action.setEnabled(!report.isDownloadInProgress());
        // Each bind sets a new listener in place of the old one, so a recycled row never acts on
        // its previous country.
        holder.action.setOnClickListener(v -> {
            if (remove) {
                listener.onRemoveRequested(report);
            } else {
                listener.onDownloadRequested(report);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * The three views are looked up once per holder by id from download_country_item.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;
        final Button action;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.country_name);
            status = view.findViewById(R.id.country_status);
            action = view.findViewById(R.id.country_action);
        }
    }
}
