package com.huawei.agconnect.applinking.internal;

import com.huawei.agconnect.applinking.ShortAppLinking;

/**
 * A short link the server created, with its test link.
 */
class ShortAppLinkingImpl implements ShortAppLinking {
    private final String shortLink;

    private final String testLink;

    ShortAppLinkingImpl(String shortLink, String testLink) {
        this.shortLink = shortLink;
        this.testLink = testLink;
    }
}
