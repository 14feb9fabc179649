/*
 * Turns a JSON description of a link into either a backend short-link request or a local long-link
 * URI. createShortLink builds a CreateLinkRequest through buildCreateLinkRequest, which takes
 * long_app_linking as is or assembles LinkInfoData from the nested parameters object with the
 * build helpers, each returning null when none of its trigger keys is present. The backend
 * response becomes a ShortAppLinkingImpl or an AppLinkingException on the returned task.
 * buildLinkUri uses no network: it returns a long link unchanged or copies the uri_prefix and a
 * fixed list of parameter keys into query parameters.
 */
package com.huawei.agconnect.applinking.internal;

import android.net.Uri;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ShortAppLinking;
import com.huawei.agconnect.applinking.internal.server.AndroidInfoData;
import com.huawei.agconnect.applinking.internal.server.AppStoreCampaignData;
import com.huawei.agconnect.applinking.internal.server.CampaignInfoData;
import com.huawei.agconnect.applinking.internal.server.CreateLinkRequest;
import com.huawei.agconnect.applinking.internal.server.CreateLinkResponse;
import com.huawei.agconnect.applinking.internal.server.CustomPreviewInfoData;
import com.huawei.agconnect.applinking.internal.server.HarmonyOSInfoData;
import com.huawei.agconnect.applinking.internal.server.IOSInfoData;
import com.huawei.agconnect.applinking.internal.server.IPadInfoData;
import com.huawei.agconnect.applinking.internal.server.LinkInfoData;
import com.huawei.agconnect.applinking.internal.server.SocialCardData;
import com.huawei.agconnect.common.api.BackendService;
import com.huawei.agconnect.common.api.Logger;

import org.json.JSONObject;

import unnamed.ErrorListener;
import unnamed.ExecutorHolder;
import unnamed.ProductTask;
import unnamed.ResultCallback4;
import unnamed.TaskCompletionHelper;

public class CreateLinkHelper {
    /**
     * Supplies the app for each backend request.
     */
    private final AGConnectInstance agConnectInstance;

    /**
     * Android info exists only if android_deeplink or android_package_name is set;
     * android_open_type or android_fallback_url alone produce nothing. Values must already be
     * String or Integer, since other JSON types fail the casts with ClassCastException.
     */
    private AndroidInfoData buildAndroidInfo(JSONObject parameters) {
        if (parameters.opt("android_deeplink") != null || parameters.opt("android_package_name") != null) {
            AndroidInfoData androidInfoData = new AndroidInfoData();
            androidInfoData.setDeepLink((String) parameters.opt("android_deeplink"));
            androidInfoData.setPackageName((String) parameters.opt("android_package_name"));
            androidInfoData.setOpenType((Integer) parameters.opt("android_open_type"));
            androidInfoData.setFallbackUrl((String) parameters.opt("android_fallback_url"));
            return androidInfoData;
        }
        return null;
    }

    /**
     * The request is built synchronously from params and then sent; both listeners run on
     * ExecutorHolder's direct executor, and the returned task completes from whichever of them
     * fires.
     */
    public ProductTask<ShortAppLinking> createShortLink(JSONObject params) {
        final TaskCompletionHelper<ShortAppLinking> taskHelper = new TaskCompletionHelper<>();
        CreateLinkRequest request = buildCreateLinkRequest(params);
        BackendService.sendRequest(request, 1, CreateLinkResponse.class,
            new BackendService.Options.Builder().clientToken(true).app(agConnectInstance).build())
            .addOnSuccessListener(ExecutorHolder.getDirectExecutor(), new ResultCallback4<CreateLinkResponse>() {
                @Override
                public void onSuccess(CreateLinkResponse result) {
                    // A delivered response can still be unsuccessful, in which case its return
                    // message and code become an AppLinkingException; on success the short and
                    // test links go into ShortAppLinkingImpl.
                    if (result.isSuccess()) {
                        ShortAppLinkingImpl shortAppLinking =
                            new ShortAppLinkingImpl(result.getShortLink(), result.getTestLink());
                        taskHelper.setResult(shortAppLinking);
                    } else {
                        taskHelper.setException(new AppLinkingException(result.getRetMsg(), result.getRetCode()));
                    }
                }
            }).addOnFailureListener(ExecutorHolder.getDirectExecutor(), new ErrorListener() {
            @Override
            public void onFailure(Exception exception) {
                taskHelper.setException(exception);
            }
        });
        return taskHelper.getTask();
    }

    /**
     * Absent keys are skipped so the URI carries no empty parameters; non-string values are
     * appended through toString, e.g. a preview_type of 1 becomes preview_type=1.
     */
    private void appendParam(Uri.Builder builder, JSONObject parameters, String key) {
        Object value = parameters.opt(key);
        if (value != null) {
            builder.appendQueryParameter(key, value.toString());
        }
    }

    public CreateLinkHelper(AGConnectInstance agConnectInstance) {
        this.agConnectInstance = agConnectInstance;
    }

    /**
     * Any one of mt, ct, pt or at creates the object; each key fills its own setter and the unset
     * ones stay null.
     */
    private AppStoreCampaignData buildAppStoreCampaign(JSONObject parameters) {
        if (parameters.opt("mt") != null
            || parameters.opt("ct") != null
            || parameters.opt("pt") != null
            || parameters.opt("at") != null) {
            AppStoreCampaignData appStoreCampaignData = new AppStoreCampaignData();
            appStoreCampaignData.setMediaType((String) parameters.opt("mt"));
            appStoreCampaignData.setCampaignToken((String) parameters.opt("ct"));
            appStoreCampaignData.setProviderToken((String) parameters.opt("pt"));
            appStoreCampaignData.setAffiliateToken((String) parameters.opt("at"));
            return appStoreCampaignData;
        }
        return null;
    }

    /**
     * campaign_channel is stored as the channel, which ResolvedLinkDataImpl later returns as the
     * campaign source.
     */
    private CampaignInfoData buildCampaignInfo(JSONObject parameters) {
        if (parameters.opt("campaign_name") != null
            || parameters.opt("campaign_medium") != null
            || parameters.opt("campaign_channel") != null) {
            CampaignInfoData campaignInfoData = new CampaignInfoData();
            campaignInfoData.setName((String) parameters.opt("campaign_name"));
            campaignInfoData.setMedium((String) parameters.opt("campaign_medium"));
            campaignInfoData.setChannel((String) parameters.opt("campaign_channel"));
            return campaignInfoData;
        }
        return null;
    }

    /**
     * A present long_app_linking takes precedence and the parameters object is then ignored. With
     * neither, only an error is logged and a request holding just suffix and expiry is returned
     * and still sent by createShortLink.
     */
    private CreateLinkRequest buildCreateLinkRequest(JSONObject params) {
        CreateLinkRequest request = new CreateLinkRequest();
        // suffix must be a String and is passed as is; absent, it is null.
        request.setSuffixLength((String) params.opt("suffix"));

        // expire_time defaults to 63072000 and is raised to at least 300: 120 becomes 300, while
        // 600 stays 600. A value optLong cannot read as a number also gives the default.
        long expireTime = params.optLong("expire_time", 63072000L);
        if (expireTime < 300L) {
            expireTime = 300L;
        }
        request.setExpireTime(expireTime);
        if (params.opt("long_app_linking") != null) {
            String longAppLinking = (String) params.opt("long_app_linking");
            request.setLongUrl(longAppLinking);
        } else {
            if (params.optJSONObject("parameters") != null) {
                JSONObject parameters = params.optJSONObject("parameters");
                if (parameters != null) {
                    LinkInfoData linkInfoData = new LinkInfoData();
                    // uri_prefix comes from the outer params object, while every other link field
                    // comes from the nested parameters object.
                    linkInfoData.setUriPrefix((String) params.opt("uri_prefix"));
                    linkInfoData.setDeepLink((String) parameters.opt("deeplink"));
                    linkInfoData.setAndroidInfoData(buildAndroidInfo(parameters));
                    linkInfoData.setHarmonyOSInfoData(buildHarmonyOSInfo(parameters));
                    linkInfoData.setIosInfoData(buildIosInfo(parameters));
                    linkInfoData.setSocialCardData(buildSocialCardData(parameters));
                    linkInfoData.setCampaignInfoData(buildCampaignInfo(parameters));
                    linkInfoData.setCustomPreviewInfoData(buildCustomPreviewInfo(parameters));
                    // preview_type and landing_page_type must be Integer values; absent ones pass
                    // null.
                    linkInfoData.setPreviewType((Integer) parameters.opt("preview_type"));
                    linkInfoData.setLandingPageType((Integer) parameters.opt("landing_page_type"));
                    request.setLinkInfoData(linkInfoData);
                }
            } else {
                Logger.e("AppLinkingSDK", "call setUriPrefix() or setLongLink() first.");
            }
        }

        return request;

    }

    /**
     * Created when either preview URL is present; the other may stay null.
     */
    private CustomPreviewInfoData buildCustomPreviewInfo(JSONObject parameters) {
        if (parameters.opt("android_preview_url") != null || parameters.opt("ios_preview_url") != null) {
            CustomPreviewInfoData customPreviewInfoData = new CustomPreviewInfoData();
            customPreviewInfoData.setAndroidPreviewUrl((String) parameters.opt("android_preview_url"));
            customPreviewInfoData.setIosPreviewUrl((String) parameters.opt("ios_preview_url"));
            return customPreviewInfoData;
        }
        return null;
    }

    /**
     * Same rule as Android: a deep link or package name is required, and a lone fallback URL is
     * dropped.
     */
    private HarmonyOSInfoData buildHarmonyOSInfo(JSONObject parameters) {
        if (parameters.opt("harmonyos_deeplink") != null || parameters.opt("harmonyos_package_name") != null) {
            HarmonyOSInfoData harmonyOSInfoData = new HarmonyOSInfoData();
            harmonyOSInfoData.setDeepLink((String) parameters.opt("harmonyos_deeplink"));
            harmonyOSInfoData.setPackageName((String) parameters.opt("harmonyos_package_name"));
            harmonyOSInfoData.setFallbackUrl((String) parameters.opt("harmonyos_fallback_url"));
            return harmonyOSInfoData;
        }
        return null;
    }

    /**
     * ipad_bundle_id alone is enough to create iOS info, so an iPad-only link still carries an iOS
     * object with null deep link and bundle id. App Store campaign data is attached only here, so
     * mt, ct, pt or at without any iOS trigger key never reach the request.
     */
    private IOSInfoData buildIosInfo(JSONObject parameters) {
        if (parameters.opt("ios_link") != null
            || parameters.opt("ios_bundle_id") != null
            || parameters.opt("ipad_bundle_id") != null) {
            IOSInfoData iosInfoData = new IOSInfoData();
            iosInfoData.setDeepLink((String) parameters.opt("ios_link"));
            iosInfoData.setBundleId((String) parameters.opt("ios_bundle_id"));
            iosInfoData.setFallbackUrl((String) parameters.opt("ios_fallback_url"));
            iosInfoData.setiPadInfoData(buildIPadInfo(parameters));
            iosInfoData.setAppStoreCampaignData(buildAppStoreCampaign(parameters));
            return iosInfoData;
        }
        return null;
    }

    /**
     * ipad_fallback_url is ignored unless ipad_bundle_id is set.
     */
    private IPadInfoData buildIPadInfo(JSONObject parameters) {
        if (parameters.opt("ipad_bundle_id") != null) {
            IPadInfoData iPadInfoData = new IPadInfoData();
            iPadInfoData.setBundleId((String) parameters.opt("ipad_bundle_id"));
            iPadInfoData.setFallbackUrl((String) parameters.opt("ipad_fallback_url"));
            return iPadInfoData;
        }
        return null;
    }

    /**
     * Built when at least one of title, description or image is set; the others stay null.
     */
    private SocialCardData buildSocialCardData(JSONObject parameters) {
        if (parameters.opt("social_title") == null
            && parameters.opt("social_desc") == null
            && parameters.opt("social_image") == null) {
            return null;
        } else {
            SocialCardData socialCardData = new SocialCardData();
            socialCardData.setTitle((String) parameters.opt("social_title"));
            socialCardData.setDescription((String) parameters.opt("social_desc"));
            socialCardData.setImageUrl((String) parameters.opt("social_image"));
            return socialCardData;
        }
    }

    /**
     * optString gives an empty string for a missing key, so a length above 0 means a long link was
     * supplied, and it is returned without adding any parameters.
     */
    public Uri buildLinkUri(JSONObject params) {
        String longLink = params.optString("long_app_linking");
        if (longLink.length() > 0) {
            return Uri.parse(longLink);
        }

        Uri.Builder builder = new Uri.Builder();
        // Only the scheme, authority and path of uri_prefix are kept; any query or fragment in the
        // prefix is not copied.
        Uri uriPrefix = Uri.parse(params.optString("uri_prefix"));
        builder.scheme(uriPrefix.getScheme());
        builder.authority(uriPrefix.getAuthority());
        builder.path(uriPrefix.getPath());
        JSONObject parameters = params.optJSONObject("parameters");
        // Keys are appended in this fixed order and only when present; suffix and expire_time
        // belong only to short-link requests and never appear in the URI.
        if (parameters != null) {
            appendParam(builder, parameters, "deeplink");
            appendParam(builder, parameters, "android_deeplink");
            appendParam(builder, parameters, "android_fallback_url");
            appendParam(builder, parameters, "android_open_type");
            appendParam(builder, parameters, "android_package_name");
            appendParam(builder, parameters, "harmonyos_deeplink");
            appendParam(builder, parameters, "harmonyos_fallback_url");
            appendParam(builder, parameters, "harmonyos_package_name");
            appendParam(builder, parameters, "campaign_channel");
            appendParam(builder, parameters, "campaign_medium");
            appendParam(builder, parameters, "campaign_name");
            appendParam(builder, parameters, "ios_link");
            appendParam(builder, parameters, "ios_bundle_id");
            appendParam(builder, parameters, "ios_fallback_url");
            appendParam(builder, parameters, "ipad_bundle_id");
            appendParam(builder, parameters, "ipad_fallback_url");
            appendParam(builder, parameters, "at");
            appendParam(builder, parameters, "pt");
            appendParam(builder, parameters, "ct");
            appendParam(builder, parameters, "mt");
            appendParam(builder, parameters, "preview_type");
            appendParam(builder, parameters, "social_desc");
            appendParam(builder, parameters, "social_image");
            appendParam(builder, parameters, "social_title");
            appendParam(builder, parameters, "android_preview_url");
            appendParam(builder, parameters, "ios_preview_url");
            appendParam(builder, parameters, "landing_page_type");
            appendParam(builder, parameters, "region_id");
        }
        return builder.build();
    }
}
