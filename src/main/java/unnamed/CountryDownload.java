package unnamed;

/**
 * A file waiting in the download service, as shown to listeners: its id, download type, region
 * label, whether it updates an installed item, its display name and version text.
 */
public final class CountryDownload {
    public final String id;
    public final String type;
    public final String region;
    public final boolean update;
    public final String name;
    public final String version;

    public CountryDownload(String id, String type, String region, boolean update, String name, String version) {
        this.id = id;
        this.type = type;
        this.region = region;
        this.update = update;
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CountryDownload && id.equals(((CountryDownload) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
