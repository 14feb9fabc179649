/*
 * Resolves the link an app was opened with into a task of ResolvedLinkData. getAppLinking first
 * takes V1 JSON extra data if the intent has it. Otherwise it asks cacheInfoHelper whether this is
 * the first open and marks it opened, and a first launch without intent data reads an install
 * referrer. Every other case goes through resolveFromIntent, which takes a click id, a long https
 * URL or a custom-scheme URL from the intent, or from the clipboard when configured. Click ids and
 * long URLs are sent to the backend as OpenRequest objects, and each response is turned into a
 * ResolvedLinkDataImpl set on the TaskCompletionHelper whose task was already returned to the
 * caller.
 */
package com.huawei.agconnect.applinking.internal;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.annotation.Singleton;
import com.huawei.agconnect.applinking.AGConnectAppLinking;
import com.huawei.agconnect.applinking.AppLinkingConfig;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;
import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.applinking.internal.referrer.ClipboardReferrer;
import com.huawei.agconnect.applinking.internal.referrer.ReferrerManager;
import com.huawei.agconnect.applinking.internal.report.HAEventReport;
import com.huawei.agconnect.applinking.internal.server.OpenRequest;
import com.huawei.agconnect.applinking.internal.server.OpenResponse;
import com.huawei.agconnect.common.api.BackendService;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.common.api.SafeIntent;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorListener;
import unnamed.OnCompleteListener;
import unnamed.ProductTask;
import unnamed.ResultCallback4;
import unnamed.TaskCompletionHelper;
import unnamed.Tasks;

@Singleton
public class AGConnectAppLinkingAndroidImpl extends AGConnectAppLinking {
    /**
     * Passed to every backend call so requests are made for this instance; set once by the
     * constructor.
     */
    private final AGConnectInstance agConnectInstance;

    /**
     * Shared by the referrer path and resolveClickId: fetchReferrer obtains the referrer, and
     * getReferrerSource later supplies both the first-open source on the request and the install
     * source on the result.
     */
    private final ReferrerManager referrerManager = new ReferrerManager();

    /**
     * Holds the persisted first-open flag that getAppLinking reads and then sets.
     */
    private final CacheInfoHelper cacheInfoHelper;

    /**
     * Reports backend open exchanges: resolveLongUrl reports every response it receives,
     * resolveClickId only successful ones.
     */
    private final HAEventReport haEventReport = new HAEventReport();

    /**
     * Used only on a first launch whose activity intent has no data. The fetched referrer string
     * itself is passed to resolveClickId as the click id, with isFirstOpen forced to true; a
     * failed fetch fails the returned task with the same exception.
     */
    private ProductTask<ResolvedLinkData> resolveFromReferrer(final Activity activity) {
        final TaskCompletionHelper<ResolvedLinkData> taskHelper = new TaskCompletionHelper<>();
        referrerManager.fetchReferrer(activity)
            .addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(ProductTask<String> task) {
                    if (task.isSuccessful()) {
                        resolveClickId(task.getResult(), true, taskHelper);
                    } else {
                        taskHelper.setException(task.getException());
                    }
                }
            });
        // Returned before the referrer arrives; it completes later from resolveClickId or from the
        // failure branch.
        return taskHelper.getTask();
    }

    /**
     * Delegates with the activity's own intent.
     */
    @Override
    public ProductTask<ResolvedLinkData> getAppLinking(final Activity activity) {
        return getAppLinking(activity, activity.getIntent());
    }

    /**
     * Picks one source per call, in this order: the clipboard when the intent has no data string,
     * an agc_click_id query parameter, a target_url inside an al_applink_data bundle extra, an
     * https long URL, or else the raw data string as the deep link.
     */
    private ProductTask<ResolvedLinkData> resolveFromIntent(final Activity activity, final Intent intent, final boolean isFirstOpen) {
        final TaskCompletionHelper<ResolvedLinkData> taskHelper = new TaskCompletionHelper<>();
        ClipboardReferrer clipboardReferrer = new ClipboardReferrer();
        String dataString = intent.getDataString();
        // Without a data string the clipboard is the only source, and only when AppLinkingConfig
        // enables it; otherwise the task fails with code 1.
        if (dataString == null) {
            // 没有 intent 数据时，尝试从剪切板读取 referrer
            if (AppLinkingConfig.getInstance().isClipboardAlways()) {
                clipboardReferrer.getCustomReferrer(activity).addOnSuccessListener(new ResultCallback4<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The clipboard text is split into parameters by Utils.parseParams and
                        // only agc_click_id is used; text without it fails the task with code 107.
                        String clickId = (String) Utils.parseParams(s).get("agc_click_id");
                        if (clickId != null) {
                            resolveClickId(clickId, isFirstOpen, taskHelper);
                            Logger.d("AppLinkingSDK", "read referrer from clipboard : " + clickId);
                        } else {
                            taskHelper.setException(new AppLinkingException("not find refer from clipboard", 107));
                        }
                    }
                }).addOnFailureListener(new ErrorListener() {
                    @Override
                    public void onFailure(Exception e) {
                        taskHelper.setException(e);
                    }
                });
            } else {
                taskHelper.setException(new AppLinkingException("no intent data", 1));
            }
            return taskHelper.getTask();
        }
        // Checks that some installed activity handles ACTION_VIEW for this URI; if none resolves,
        // the task fails with code 106 and no source is tried.
        Intent anyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataString));
        ComponentName resolveInfo = anyIntent.resolveActivity(activity.getPackageManager());
        if (resolveInfo == null) {
            taskHelper.setException(new AppLinkingException("not from intent filter", 106));
        } else {
            // A click id in the query takes precedence over every other source and is resolved on
            // the backend.
            String clickId = Utils.getQueryParameter(dataString, "agc_click_id");
            if (clickId != null) {
                resolveClickId(clickId, isFirstOpen, taskHelper);
            } else {
                // Both the bundle and its target_url must exist before target_url is treated as
                // the long URL; otherwise the data string itself is examined.
                Bundle appLinkData = SafeIntent.getBundleExtra(intent, "al_applink_data");
                String target_url;
                if (appLinkData != null && (target_url = SafeIntent.getString(appLinkData, "target_url")) != null) {
                    Logger.d("AppLinkingSDK", "link form facebook");
                    resolveLongUrl(target_url, isFirstOpen, taskHelper);
                } else {
                    if ("https".equals(Uri.parse(dataString).getScheme())) {
                        resolveLongUrl(dataString, isFirstOpen, taskHelper);
                    } else {
                        // 其他 intent 点击链接，可以是自定义链接内容
                        ResolvedLinkDataImpl result =
                            ResolvedLinkDataImpl.builder()
                                .setLinkType(ResolvedLinkData.LinkType.AppLinking)
                                .setDeepLinkUrl(dataString)
                                .setClickTimestamp(System.currentTimeMillis())
                                .build();
                        taskHelper.setResult(result);
                    }
                }
            }
        }
        return taskHelper.getTask();
    }

    /**
     * Sends the long URL as an OpenRequest and maps the response. The report is made before the
     * success check, so unsuccessful responses are reported too.
     */
    private void resolveLongUrl(final String longUrl, final boolean isFirstOpen, final TaskCompletionHelper<ResolvedLinkData> taskHelper) {
        final OpenRequest request = new OpenRequest(isFirstOpen);
        request.setShortOrLongUrl(longUrl);
        BackendService.sendRequest(request, 1, OpenResponse.class,
                new BackendService.Options.Builder().clientToken(true).app(agConnectInstance).build())
            .addOnCompleteListener(new OnCompleteListener<OpenResponse>() {
                @Override
                public void onComplete(ProductTask<OpenResponse> task) {
                    if (task.isSuccessful()) {
                        OpenResponse response = task.getResult();
                        haEventReport.report(request, response);
                        // Deep link, social card and campaign data come from the response's link
                        // info and the click time from the response, not from longUrl.
                        if (response.isSuccess()) {
                            ResolvedLinkDataImpl result =
                                ResolvedLinkDataImpl.builder()
                                    .setLinkType(ResolvedLinkData.LinkType.AppLinking)
                                    .setDeepLinkUrl(response.getLinkInfoData().getFinalDeepLink())
                                    .setSocialCardData(response.getLinkInfoData().getSocialCardData())
                                    .setCampaignInfoData(response.getLinkInfoData().getCampaignInfoData())
                                    .setClickTimestamp(response.getClickTime())
                                    .build();
                            taskHelper.setResult(result);
                        } else {
                            // prefix not found
                            if (response.getRetCode() == 204865576) {
                                Logger.i("AppLinkingSDK", "open request is prefix not found, return link url");
                                ResolvedLinkDataImpl deepLinkData =
                                    ResolvedLinkDataImpl.builder()
                                        .setLinkType(ResolvedLinkData.LinkType.AppLinking)
                                        .setDeepLinkUrl(longUrl)
                                        .setClickTimestamp(System.currentTimeMillis())
                                        .build();
                                taskHelper.setResult(deepLinkData);
                            } else {
                                taskHelper.setException(new AppLinkingException(task.getResult().getRetMsg(), task.getResult().getRetCode()));
                            }
                        }
                    } else {
                        // The request itself failed, so the task fails with the underlying
                        // exception.
                        taskHelper.setException(task.getException());
                    }
                }
            });
    }

    /**
     * A null intent falls back to the activity's intent, which is also what
     * getAppLinking(activity) passes.
     */
    @Override
    public ProductTask<ResolvedLinkData> getAppLinking(final Activity activity, final Intent intent) {
        Intent useIntent = intent != null ? intent : activity.getIntent();

        boolean isFirstOpen;
        // A non-empty AGC_LINK_DATA extra takes priority and returns before the first-open check,
        // so such opens never mark the app as opened.
        if (!TextUtils.isEmpty(SafeIntent.getStringExtra(useIntent, "com.huawei.agc.links.AGC_LINK_DATA"))) {
            return resolveFromExtraData(useIntent);
        }

        // The flag is read and marked in the same call, so only the first call that reaches this
        // point sees true; later calls take the intent path with isFirstOpen false, even if that
        // first resolution failed.
        isFirstOpen = cacheInfoHelper.isFirstOpen();
        if (isFirstOpen) {
            cacheInfoHelper.markOpened();
            // 直接点击桌面图标进来时，从 referrer 中读取
            if (activity.getIntent().getDataString() == null) {
                return resolveFromReferrer(activity);
            }
        }

        return resolveFromIntent(activity, useIntent, isFirstOpen);
    }

    /**
     * 读取 V1 版本的 extra 数据
     */
    private ProductTask<ResolvedLinkData> resolveFromExtraData(final Intent intent) {
        Logger.d("AppLinkingSDK", "From V1 extra data");

        // Parsing runs in the Callable given to Tasks.submit; call() declares JSONException, which
        // new JSONObject throws for malformed text.
        return Tasks.submit(new Callable<ResolvedLinkData>() {
            @Override
            public ResolvedLinkData call() throws JSONException {
                String linkJsonText = SafeIntent.getStringExtra(intent, "com.huawei.agc.links.AGC_LINK_DATA");
                if (linkJsonText != null) {
                    JSONObject linkData = new JSONObject(linkJsonText);
                    // Absent fields do not fail: deepLink falls back to optString's default and
                    // clickTimestamp to 0.
                    String deepLink = linkData.optString("deepLink");
                    long clickTimestamp = linkData.optLong("clickTimestamp", 0L);
                    ResolvedLinkDataImpl deepLinkData =
                        ResolvedLinkDataImpl.builder()
                            .setLinkType(ResolvedLinkData.LinkType.AppLinking)
                            .setDeepLinkUrl(deepLink)
                            .setClickTimestamp(clickTimestamp)
                            .build();
                    return deepLinkData;
                } else {
                    // A null extra gives a null result instead of an exception.
                    return null;
                }
            }
        });
    }

    /**
     * Wraps the URI in a new intent with no extras, so the V1 extra branch never applies and the
     * URI is judged as intent data.
     */
    @Override
    public ProductTask<ResolvedLinkData> getAppLinking(final Activity activity, final Uri deepLink) {
        Intent intent = new Intent();
        intent.setData(deepLink);
        return getAppLinking(activity, intent);
    }

    /**
     * Shared by the referrer, clipboard and intent paths. Only on a first open does the request
     * also carry the referrer source recorded by referrerManager.
     */
    private void resolveClickId(String clickId, final boolean isFirstOpen, final TaskCompletionHelper<ResolvedLinkData> taskHelper) {
        final OpenRequest request = new OpenRequest(isFirstOpen);
        request.setClickId(clickId);
        if (isFirstOpen) {
            request.setFirstOpenSource(referrerManager.getReferrerSource());
        }
        BackendService.sendRequest(request, 1, OpenResponse.class,
                new BackendService.Options.Builder().clientToken(true).app(agConnectInstance).build())
            .addOnCompleteListener(new OnCompleteListener<OpenResponse>() {
                @Override
                public void onComplete(ProductTask<OpenResponse> task) {
                    if (task.isSuccessful()) {
                        OpenResponse response = task.getResult();
                        if (response.isSuccess()) {
                            haEventReport.report(request, response);
                            // UnifiedLinking is chosen only when the server names that type and
                            // also sends unified link info; that result has campaign data but no
                            // deep link or social card. Every other case reads the link info as an
                            // AppLinking result.
                            if (response.getLinkType() != null && response.getLinkType().equals("UnifiedLinking") && response.getUnifiedLinkInfo() != null) {
                                ResolvedLinkDataImpl result =
                                    ResolvedLinkDataImpl.builder()
                                        .setLinkType(ResolvedLinkData.LinkType.UnifiedLinking)
                                        .setCampaignInfoData(response.getUnifiedLinkInfo().getCampaignInfoData())
                                        .setClickTimestamp(response.getClickTime())
                                        .setInstallSource(referrerManager.getReferrerSource())
                                        .build();
                                taskHelper.setResult(result);
                            } else {
                                ResolvedLinkDataImpl result =
                                    ResolvedLinkDataImpl.builder()
                                        .setLinkType(ResolvedLinkData.LinkType.AppLinking)
                                        .setDeepLinkUrl(response.getLinkInfoData().getFinalDeepLink())
                                        .setSocialCardData(response.getLinkInfoData().getSocialCardData())
                                        .setCampaignInfoData(response.getLinkInfoData().getCampaignInfoData())
                                        .setClickTimestamp(response.getClickTime())
                                        .setInstallSource(referrerManager.getReferrerSource())
                                        .build();
                                taskHelper.setResult(result);
                            }
                        } else {
                            // A delivered but unsuccessful response fails with the server's
                            // message and return code and is not reported.
                            taskHelper.setException(new AppLinkingException(response.getRetMsg(), response.getRetCode()));
                        }
                    } else {
                        taskHelper.setException(task.getException());
                    }
                }
            });
    }

    /**
     * Both dependencies are fixed here; the cache helper that keeps the first-open state is built
     * from the given context.
     */
    public AGConnectAppLinkingAndroidImpl(Context context, AGConnectInstance agConnectInstance) {
        this.agConnectInstance = agConnectInstance;
        this.cacheInfoHelper = new CacheInfoHelper(context);
    }

    /**
     * Every call uses the same key GP, so the provider of one call takes the place of an earlier
     * one under that key.
     */
    @Override
    public void setCustomReferrer(ReferrerProvider referrerProvider) {
        // 只能保存一个
        AppLinkingConfig.getInstance().getMarketsProvider().put("GP", referrerProvider);
    }
}
