package com.huawei.agconnect.applinking;

import android.content.Context;

import unnamed.ProductTask;

/**
 * A source of the install referrer: a query string that may carry agc_click_id.
 */
public interface ReferrerProvider {
    ProductTask<String> getCustomReferrer(Context context);
}
