package unnamed;

/**
 * What the install tracker records.
 */
public enum TrackerKey {
    InstallationReferrer,
    InstallationReferrerExtras
}
