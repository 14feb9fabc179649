/*
 * Gathers click ids from the enabled referrer providers in parallel and picks one. fetchReferrer
 * reads AppLinkingConfig to build a provider map: the clipboard reader when clipboard checking is
 * on, and the market reader plus any configured market providers when market checking is on. It
 * starts fetchFromProvider for each entry. fetchFromProvider parses each provider's referrer
 * string as query parameters and resolves to its agc_click_id value. Once the tasks finish, a
 * market result wins over the clipboard, and the winning market key is stored for
 * getReferrerSource; if no provider succeeds, the returned task fails with code 103.
 */
package com.huawei.agconnect.applinking.internal.referrer;

import android.content.Context;

import com.huawei.agconnect.applinking.AppLinkingConfig;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;
import com.huawei.agconnect.applinking.internal.Utils;
import com.huawei.agconnect.common.api.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ErrorListener;
import unnamed.OnCompleteListener;
import unnamed.ProductTask;
import unnamed.ResultCallback4;
import unnamed.TaskCompletionHelper;
import unnamed.Tasks;

public class ReferrerManager {

    private final AppGalleryReferrer appGalleryReferrer = new AppGalleryReferrer();

    private final ClipboardReferrer clipboardReferrer = new ClipboardReferrer();

    /**
     * Key of the market provider whose click id won the latest fetchReferrer; it is null until a
     * market result wins and is not cleared when a later fetch uses the clipboard or fails.
     */
    private String referrerSource;

    public ProductTask<String> fetchReferrer(final Context context) {

        final TaskCompletionHelper<String> taskHelper = new TaskCompletionHelper<>();

        Map<String, ReferrerProvider> referrerMap = new HashMap<>();

        if (AppLinkingConfig.getInstance().isClipboardCheck()) {
            referrerMap.put("clipboard", clipboardReferrer);
        }
        if (AppLinkingConfig.getInstance().isMarketCheck()) {
            referrerMap.put("AG", appGalleryReferrer);
            // putAll runs after the built-in entries, so a configured provider stored under "AG"
            // or "clipboard" replaces the matching built-in reader.
            referrerMap.putAll(AppLinkingConfig.getInstance().getMarketsProvider());
        }

        final Map<String, ProductTask<String>> referrerTasks = new HashMap<>();
        for (Map.Entry<String, ReferrerProvider> entry : referrerMap.entrySet()) {
            referrerTasks.put(entry.getKey(), fetchFromProvider(context, entry.getKey(), entry.getValue()));
        }

        Tasks.whenAll(referrerTasks.values()).addOnCompleteListener(
            new OnCompleteListener<List<ProductTask<?>>>() {
                @Override
                public void onComplete(ProductTask<List<ProductTask<?>>> task) {
                    String clipboardReferrer = null;
                    String marketReferrer = null;
                    String source = null;
                    // HashMap order is unspecified, so when several market providers succeed, the
                    // last one iterated supplies both the click id and the source key.
                    for (Map.Entry<String, ProductTask<String>> entry : referrerTasks.entrySet()) {
                        String key = entry.getKey();
                        // A failed provider is only logged and skipped; it does not fail the
                        // combined result.
                        if (entry.getValue().isSuccessful()) {
                            String result = entry.getValue().getResult();
                            if ("clipboard".equals(key)) {
                                clipboardReferrer = result;
                            } else {
                                marketReferrer = result;
                                source = key;
                            }
                            Logger.d("AppLinkingSDK", "read referrer from " + key + " : " + result);
                        } else {
                            Logger.w("AppLinkingSDK", "read referrer from " + key + " fail :"
                                + entry.getValue().getException());
                        }
                    }
                    // For example, if the clipboard yields "a" and "AG" yields "b", the result is
                    // "b" and referrerSource becomes "AG".
                    if (marketReferrer != null) {
                        referrerSource = source;
                        taskHelper.setResult(marketReferrer);
                    } else if (clipboardReferrer != null) {
                        taskHelper.setResult(clipboardReferrer);
                    } else {
                        taskHelper.setException(new AppLinkingException("not find click id", 103));
                    }
                }
            });
        return taskHelper.getTask();
    }

    public ProductTask<String> fetchFromProvider(
        final Context context, final String providerName, final ReferrerProvider provider) {

        final TaskCompletionHelper<String> taskHelper = new TaskCompletionHelper<>();
        if (provider != null) {
            provider.getCustomReferrer(context)
                .addOnSuccessListener(new ResultCallback4<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Map<String, String> queryParam = Utils.parseQueryParams(result);
                        String clickId = queryParam.get("agc_click_id");
                        // A referrer that parses without agc_click_id fails with code 109 and the
                        // provider name in the message.
                        if (clickId != null) {
                            taskHelper.setResult(clickId);
                        } else {
                            String desc = "not find refer from " + providerName;
                            taskHelper.setException(new AppLinkingException(desc, 109));
                        }
                    }
                }).addOnFailureListener(new ErrorListener() {
                @Override
                public void onFailure(Exception err) {
                    // A provider failure is passed through with the same exception.
                    taskHelper.setException(err);
                }
            });
        }

        return taskHelper.getTask();
    }

    public String getReferrerSource() {
        return referrerSource;
    }
}
