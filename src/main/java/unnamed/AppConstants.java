package unnamed;

/**
 * Names shared by the screens of the first run.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Extras of the welcome screen's intent (WelcomeOnlineViewModel.openFromIntent): the map to
     * start with (a name starting with "p" picks the PL map), and a country map with the index of
     * its MapPartType. Built through BrandConfig like PrefKeys.IntentExtras.
     */
    public static final class Extras {
        public static final String MAP_NAME = BrandConfig.withPackageSegment("EXTRA_MAP_NAME");
        public static final String MAP_COUNTRY_NAME = BrandConfig.withPackageSegment("EXTRA_MAP_COUNTRY_NAME");
        public static final String MAP_PART_INDEX = BrandConfig.withPackageSegment("EXTRA_MAP_PART_INDEX");

        private Extras() {
        }
    }
}
