package unnamed;

/**
 * Interceptor for functionality-based headers such as SDK versions or user agents
 */

public class SdkHeaderInterceptor extends BaseHeaderInterceptor {

	@Override public void addStaticHeaders(HttpRequest2.Builder builder) {
		builder.addHeader("clientLiteSDKVersion", String.valueOf(21600302));
	}

	@Override public void addDynamicHeaders(HttpRequest2.Builder builder) {
		putHeader(builder, "appid", AppConfig.getInstance().getAppId());
		builder.removeHeader("User-Agent");
		putHeader(builder, "User-Agent", userAgent());
	}
}
