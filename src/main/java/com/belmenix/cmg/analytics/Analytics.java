package com.belmenix.cmg.analytics;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;

import unnamed.CmgConfig;
import unnamed.CmgLog;
import unnamed.CmgUtils;

/**
 * Tells the CMG server how a message fared: whether it could be fetched and shown, and whether
 * the user acted on it or dismissed it.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void reportFetch(Context context, boolean success) {
        send(context, "fetch", success, null);
    }

    public void reportInteraction(Context context, boolean positive, AnalyticsData data) {
        send(context, "interaction", positive, data);
    }

    private void send(final Context context, final String event, final boolean value, final AnalyticsData data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject().put("event", event).put("value", value)
                        .put("package", context.getPackageName());
                    if (data != null) {
                        body.put("campaignId", data.campaignId).put("dispatchId", data.dispatchId);
                    }
                    CmgUtils.postJson(CmgConfig.getServerUrl(context) + "analytics", body);
                } catch (Exception e) {
                    CmgLog.warn("n7.cmg.Analytics", "Could not report " + event + ": " + e);
                }
            }
        }, "cmgAnalytics").start();
    }

    /**
     * The campaign and dispatch a message belongs to, carried with the message's intents.
     */
    public static class AnalyticsData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String campaignId;
        public String dispatchId;
    }
}
