package com.huawei.agconnect.applinking;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where App Linking looks for a referrer: the clipboard (how often, how long apart) and the app
 * markets, with any custom market providers the app adds.
 */
public class AppLinkingConfig {
    private static final AppLinkingConfig INSTANCE = new AppLinkingConfig();

    private final boolean clipboardAlways = false;

    private final boolean clipboardCheck = true;

    private final boolean marketCheck = true;

    private final int clipboardRetryTimes = 3;

    private final long clipboardRetryDelayMillis = 1000L;

    private final Map<String, ReferrerProvider> marketsProvider = new ConcurrentHashMap<>();

    public static AppLinkingConfig getInstance() {
        return INSTANCE;
    }

    public boolean isClipboardAlways() {
        return clipboardAlways;
    }

    public boolean isClipboardCheck() {
        return clipboardCheck;
    }

    public boolean isMarketCheck() {
        return marketCheck;
    }

    public int getClipboardRetryTimes() {
        return clipboardRetryTimes;
    }

    public long getClipboardRetryDelayMillis() {
        return clipboardRetryDelayMillis;
    }

    public Map<String, ReferrerProvider> getMarketsProvider() {
        return marketsProvider;
    }
}
