// Stand-in for org.matomo.sdk.QueryParams of the Matomo (Piwik) Android SDK, which no registry here
// serves: the Matomo tracking-API parameter names the app and this stand-in use.
package org.matomo.sdk;

public enum QueryParams {
    SITE_ID("idsite"),
    USER_ID("uid"),
    URL_PATH("url"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_VALUE("e_v"),
    SEARCH_KEYWORD("search"),
    SEARCH_CATEGORY("search_cat");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
