package unnamed;

/**
 * Posted when the sound service takes a lector archive into use, with the archive's name.
 */
public class ArchiveNotification {

    public final String name;

    public ArchiveNotification(String name) {
        this.name = name;
    }
}
