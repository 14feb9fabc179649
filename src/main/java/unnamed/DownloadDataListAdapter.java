package unnamed;

import java.util.ArrayList;
import java.util.List;

import pl.galnovex.common.download.model.DownloadItemWrapper;
import pl.galnovex.common.download.model.DownloadItemWrapperType;
import pl.galnovex.common.download.model.DownloadMapWrapper;
import pl.galnovex.common.download.model.UpdateInfo;

/**
 * The download list of DownloadDataListActivity: the items (section rows included) with their
 * check boxes, and what the chosen ones add up to.
 */
public class DownloadDataListAdapter extends FilterableListAdapter<DownloadItemWrapper> {

    public DownloadDataListAdapter(List<DownloadItemWrapper> items) {
        super(items);
        setSelectable(true);
    }

    /** Items of the type can be chosen again, also those locked by an earlier choice (select()). */
    public void enableType(DownloadItemWrapperType type) {
        for (DownloadItemWrapper item : items) {
            if (!item.isSection() && type.equals(item.getType())) {
                item.selectable = true;
            }
        }
        notifyDataSetChanged();
    }

    private List<DownloadItemWrapper> getSelectedItems() {
        List<DownloadItemWrapper> selected = new ArrayList<>();
        for (DownloadItemWrapper item : items) {
            if (!item.isSection() && item.isCheckboxSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    public ArrayList<UpdateInfo> getSelectedUpdateInfos() {
        ArrayList<UpdateInfo> infos = new ArrayList<>();
        for (DownloadItemWrapper item : getSelectedItems()) {
            infos.addAll(item.getUpdateInfos());
        }
        return infos;
    }

    public ArrayList<String> getSelectedTitles() {
        ArrayList<String> titles = new ArrayList<>();
        for (DownloadItemWrapper item : getSelectedItems()) {
            titles.add(item.firstLine());
        }
        return titles;
    }

    /** The title ("Polska 1503") of the first chosen map, null when no map is chosen. */
    public String getFullMapName() {
        for (DownloadItemWrapper item : getSelectedItems()) {
            if (item.isMap()) {
                return item.firstLine();
            }
        }
        return null;
    }

    public boolean isVoiceSelected() {
        for (DownloadItemWrapper item : getSelectedItems()) {
            if (item.isVoice()) {
                return true;
            }
        }
        return false;
    }

    public boolean isMapSelected() {
        return getFullMapName() != null;
    }

    public int getSelectedCount() {
        return getSelectedItems().size();
    }

    public long getSelectedSize() {
        long size = 0;
        for (DownloadItemWrapper item : getSelectedItems()) {
            size += item.getSize();
        }
        return size;
    }

    public long getSelectedMapSize() {
        long size = 0;
        for (DownloadItemWrapper item : getSelectedItems()) {
            if (item.isMap()) {
                size += item.getSize();
            }
        }
        return size;
    }

    /** The folder names (under the maps folder) of the chosen maps. */
    public List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (DownloadItemWrapper item : getSelectedItems()) {
            if (item instanceof DownloadMapWrapper) {
                paths.add(((DownloadMapWrapper) item).getMapName());
            }
        }
        return paths;
    }

    /** The folder names (under the maps folder) of the maps whose update is required. */
    public List<String> getRequiredPaths() {
        List<String> paths = new ArrayList<>();
        for (DownloadItemWrapper item : items) {
            if (item instanceof DownloadMapWrapper && item.isRequired()) {
                paths.add(((DownloadMapWrapper) item).getMapName());
            }
        }
        return paths;
    }
}
