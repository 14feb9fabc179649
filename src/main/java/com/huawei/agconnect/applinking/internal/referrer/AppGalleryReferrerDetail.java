/*
 * Holds the six values of an AppGallery install referrer and renders them as one URL query string.
 */
package com.huawei.agconnect.applinking.internal.referrer;

import android.net.Uri;

/**
 * The install referrer that AppGallery keeps for this app.
 */
class AppGalleryReferrerDetail {
    private final String clickId;

    private final long clickTime;

    private final long installTime;

    private final long referrerDuration;

    private final String detailId;

    private final String mediaCode;

    /**
     * Values are stored as given, with no checks.
     */
    AppGalleryReferrerDetail(String clickId, long clickTime, long installTime, long referrerDuration, String detailId, String mediaCode) {
        this.clickId = clickId;
        this.clickTime = clickTime;
        this.installTime = installTime;
        this.referrerDuration = referrerDuration;
        this.detailId = detailId;
        this.mediaCode = mediaCode;
    }

    /**
     * The referrer as a query string; the click id goes as agc_click_id.
     */
    String toReferrerString() {
        // Uri.Builder percent-encodes each value and longs go as decimal text; getEncodedQuery
        // returns the pairs joined by & with no leading ?, always in the order agc_click_id,
        // click_time, install_time, referrer_duration, detail_id, media_code, so a clickId of "a
        // b" comes out as agc_click_id=a%20b.
        return new Uri.Builder()
            .appendQueryParameter("agc_click_id", clickId)
            .appendQueryParameter("click_time", String.valueOf(clickTime))
            .appendQueryParameter("install_time", String.valueOf(installTime))
            .appendQueryParameter("referrer_duration", String.valueOf(referrerDuration))
            .appendQueryParameter("detail_id", detailId)
            .appendQueryParameter("media_code", mediaCode)
            .build().getEncodedQuery();
    }
}
