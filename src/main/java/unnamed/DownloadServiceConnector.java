package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.function.Consumer;

import pl.galnovex.common.download.DownloadService;

/**
 * The app's own binding to the DownloadService (the graph holds one): the map download controller's
 * commands go to the running service; a command given before the service is bound waits for it.
 */
public class DownloadServiceConnector extends ServiceBinder<DownloadService> {

    private final ArrayList<Consumer<DownloadService>> pending = new ArrayList<>();

    public DownloadServiceConnector(Context context) {
        super(context, DownloadService.class);
    }

    /** The service checks again whether all updates are ready. */
    public void refresh() {
        run(DownloadService::refreshActiveFlag);
    }

    public void startDownloads() {
        run(DownloadService::startDownloads);
    }

    public void restart() {
        run(DownloadService::restartDownloads);
    }

    private synchronized void run(Consumer<DownloadService> command) {
        if (service != null) {
            command.accept(service);
            return;
        }
        pending.add(command);
        if (pending.size() == 1) {
            bind();
        }
    }

    @Override
    public synchronized void onBound(DownloadService service) {
        if (service != null) {
            for (Consumer<DownloadService> command : pending) {
                command.accept(service);
            }
        }
        pending.clear();
    }
}
