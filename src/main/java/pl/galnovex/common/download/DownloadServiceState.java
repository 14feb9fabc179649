/*
 * Lists download service states together with the running, terminal and description queries
 * callers use. States with no override fall back to false for both flags and describe themselves
 * by constant name. Each constant is a single shared instance, so alternativeDescribe set on one
 * state is seen by every holder of that state until it is changed. Running states are IDLE,
 * STARTED, ERROR and both retry pauses. Terminal states are COMPLETED and ERROR.
 */
package pl.galnovex.common.download;

import android.text.TextUtils;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum DownloadServiceState
{
    IDLE
            {
                @Override
                public boolean isRunning()
                {
                    return true;
                }
            },

    STARTED
            {
                @Override
                public boolean isRunning()
                {
                    return true;
                }
            },

    CANCELED,

    COMPLETED
            {
                @Override
                public boolean isTerminal()
                {
                    return true;
                }

                @Override
                public String getDescription()
                {
                    // Without alternative text, COMPLETED shows its own resource string instead of
                    // the constant name.
                    if (!hasAlternativeDescribe())
                    {
                        return AppBase.getStringByResId(R.string.s_loader_aml_shutdown);
                    }
                    else
                    {
                        return super.getDescription();
                    }
                }
            },

    PAUSED,
    PAUSED_NOT_ENOUGH_SPACE,

    PAUSED_FOR_RETRY
            {
                @Override
                public boolean isRunning()
                {
                    return true;
                }
            },

    PAUSED_FOR_RETRY_WIFI_CHANGED
            {
                @Override
                public boolean isRunning()
                {
                    return true;
                }
            },
    ERROR
            {
                @Override
                public boolean isTerminal()
                {
                    return true;
                }

                @Override
                public boolean isRunning()
                {
                    return true;
                }

                @Override
                public String getDescription()
                {
                    // The same pattern as COMPLETED, but with the error resource string.
                    if (!hasAlternativeDescribe())
                    {
                        return AppBase.getStringByResId(R.string.am_download_service_error_state) + ")";
                    }
                    else
                    {
                        return super.getDescription();
                    }
                }
            };

    /**
     * Public and mutable on a shared enum instance; both null and an empty string count as having
     * no alternative text.
     */
    public String alternativeDescribe = null;

    public boolean isRunning()
    {
        return false;
    }

    public boolean hasAlternativeDescribe()
    {
        return !TextUtils.isEmpty(alternativeDescribe);
    }

    public void setAlternativeDescribe(String alternativeDescribe)
    {
        this.alternativeDescribe = alternativeDescribe;
    }

    public boolean isTerminal()
    {
        return false;
    }

    public String getDescription()
    {
        if (hasAlternativeDescribe())
        {
            return alternativeDescribe;
        }

        // Enum toString here is the constant name, for example "PAUSED_NOT_ENOUGH_SPACE".
        return toString();
    }
}
