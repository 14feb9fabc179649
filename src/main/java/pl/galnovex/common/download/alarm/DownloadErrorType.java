/*
 * Maps each failure of the nightly download to text for the user: every constant except NONE
 * overrides getMessage to look up its own string resource through the supplied
 * BrandResourcesWrapper, and NONE returns a constant without using the wrapper.
 * NightlyUpdateDownloadStatus saves these constants by ordinal, so reordering or inserting
 * constants changes how saved values are read back.
 */
package pl.galnovex.common.download.alarm;

import pl.galnovex.automapa.R;

import unnamed.BrandResourcesWrapper;

/**
 * Error types of the nightly download, each with its message for the user.
 */
public enum DownloadErrorType {
    NONE {
        @Override
        public String getMessage(BrandResourcesWrapper brandResourcesWrapper) {
            return "";
        }
    },
    TOO_LOW_SPACE_ON_DEVICE {
        @Override
        public String getMessage(BrandResourcesWrapper brandResourcesWrapper) {
            return brandResourcesWrapper.getString(R.string.download_nightly_error_space);
        }
    },
    TOO_LOW_BATTERY_LEVEL {
        @Override
        public String getMessage(BrandResourcesWrapper brandResourcesWrapper) {
            return brandResourcesWrapper.getString(R.string.download_nightly_error_battery);
        }
    },
    LACK_OF_WIFI {
        @Override
        public String getMessage(BrandResourcesWrapper brandResourcesWrapper) {
            return brandResourcesWrapper.getString(R.string.download_nightly_error_wifi);
        }
    },
    TOO_MANY_PROBLEMS_WITH_DOWNLOAD_SERVER {
        @Override
        public String getMessage(BrandResourcesWrapper brandResourcesWrapper) {
            return brandResourcesWrapper.getString(R.string.download_nightly_error_server);
        }
    },
    PASS_TIME_TO_UPDATE {
        @Override
        public String getMessage(BrandResourcesWrapper brandResourcesWrapper) {
            return brandResourcesWrapper.getString(R.string.download_nightly_error_timeout);
        }
    };

    /**
     * Each constant supplies its own body, and callers pass the wrapper, so the text is resolved
     * on each call rather than stored in the enum.
     */
    public abstract String getMessage(BrandResourcesWrapper brandResourcesWrapper);
}
