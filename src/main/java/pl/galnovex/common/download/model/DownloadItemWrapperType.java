package pl.galnovex.common.download.model;

import pl.galnovex.automapa.R;
import pl.galnovex.common.brand.BrandResources;

/**
 * Used to define different handling of different types of downloadable items (i.e. maps, voices)
 */
public enum DownloadItemWrapperType {
    VOICE {
        @Override
        public String getName() {
            // The branded text is looked up on every call, not cached.
            return BrandResources.getBrandedString(R.string.am_download_type_voice);
        }
    },
    COLOR {
        @Override
        public String getName() {
            // COLOR, APP and NONE return null, so anything that shows getName must handle null.
            return null;
        }
    },
    SMART_ROUTES {
        @Override
        public String getName() {
            return BrandResources.getBrandedString(R.string.traffic_data);
        }

        // Only SMART_ROUTES and MAP report background capability. MAP is also the only type turned
        // on by default.
        @Override
        public boolean isBackgroundCapable() {
            return true;
        }
    },
    MAP {
        @Override
        public String getName() {
            return BrandResources.getBrandedString(R.string.s_m_interface);
        }

        @Override
        public boolean isEnabledByDefault() {
            return true;
        }

        @Override
        public boolean isBackgroundCapable() {
            return true;
        }
    },
    APP {
        @Override
        public String getName() {
            return null;
        }
    },
    NONE{
        @Override
        public String getName() {
            return null;
        }
    };

    public abstract String getName();

    /**
     * Whether displayed download wrapper for that type should have proceed download chosen by default
     * @return true if is, false if is not
     */
    public boolean isEnabledByDefault() {
        return false;
    }

    public boolean isBackgroundCapable() {
        return false;
    }
}
