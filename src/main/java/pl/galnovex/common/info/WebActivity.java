package pl.galnovex.common.info;

import java.nio.charset.StandardCharsets;
import java.io.InputStreamReader;
import com.google.common.io.CharStreams;
import unnamed.MainThreadSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import pl.galnovex.common.util.LocaleMapping;
import pl.galnovex.common.util.PrefKeys;
import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.activity.BaseActivity;

import unnamed.ActionBarHelper;
import unnamed.AutoMapaUtilsKt;
import unnamed.AppSettings2;
import unnamed.MapInfo;
import unnamed.SearchNavigator;
import unnamed.AppResources;
import dagger.android.AndroidInjection;
import unnamed.WebViewConfigurator;

public class WebActivity extends BaseActivity
{
    /**
     * Assigned in initWebView; every load method uses it, so they can run only after initWebView.
     */
    public WebView webView;
    /**
     * Bound to the main looper so the bridge can hand navigation back to the UI thread from
     * whatever thread delivers the click.
     */
    public final Handler mainHandler;
    /**
     * Null until appendFlutterLicensesButton runs, which happens only while the details page is
     * being built.
     */
    public FlutterLicensesBridge licensesBridge;

    public WebActivity()
    {
        PrefKeys.objectTag(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The EULA resource value with ".html" appended, passed unchanged to loadUrl by loadLocalPage.
     */
    public static String buildPageFileName()
    {
        return AppResources.getEulaUrl() + ".html";
    }

    /**
     * Each matching branch starts a page load as a side effect before returning the title; a
     * missing or unknown extra returns "" and loads nothing.
     */
    public final String resolveContentTitle()
    {
        final String contentType = getIntent().getStringExtra("CONTENT_TYPE");
        if ("CONTENT_DETAILS".equals(contentType))
        {
            loadLicensesPage();
            return getString(R.string.s_about_dlg_license_details);
        }
        else if ("CONTENT_LICENSE".equals(contentType))
        {
            loadLocalPage();
            return getString(R.string.s_about_dlg_license_text);
        }
        if ("CONTENT_PRIVACY_POLICY".equals(contentType))
        {
            loadPrivacyPolicy();
            return getString(R.string.privacy_policy);
        }
        return "";
    }

    public final void loadLocalPage()
    {
        webView.loadUrl(buildPageFileName());
    }

    public final void loadPrivacyPolicy()
    {
        final LocaleMapping currentLocaleMapping = LocaleMapping.getCurrentOrDefault();
        // Example: with the Polish mapping the URL is the resource value unchanged; any other
        // locale, including the default fallback, gets "/en" appended.
        final String localePostfix = LocaleMapping.POLISH.equals(currentLocaleMapping) ? "" : "/" +
                                                                                             "en";
        final String privacyPolicyUrl =
                AppResources.getString(R.string.privacy_policy_url) +
                localePostfix;
        webView.loadUrl(privacyPolicyUrl);
    }

    /**
     * Picks the template only when density-specific assets are enabled: density 0.75 gives
     * about_ldpi.html, 1.0 gives about_mdpi.html, and any other value such as 1.5 or 3.0 keeps the
     * hdpi file. The checks use exact float equality.
     */
    public final String readAboutHtml() throws IOException
    {
        String password = "about_hdpi.html"; // hdpi is default

        // check for ldpi/mdpi/hdpi
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (AutoMapaUtilsKt.useDensitySpecificAssets())
        {
            if (metrics.density == 0.75f)
            {
                password = "about_ldpi.html";
            }

            if (metrics.density == 1.0f)
            {
                password = "about_mdpi.html";
            }
        }

        final InputStream fis = getAssets().open(password);
        // The whole template goes into one buffer sized by available() and is decoded with the
        // platform default charset.
        final byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        fis.close();
        return new String(buffer);
    }

    public final void loadLicensesPage()
    {
        String aboutHtmlText;

        try
        {
            aboutHtmlText = readAboutHtml();
        }
        catch (IOException e)
        {
            // If the template cannot be read, nothing is loaded into the WebView and the bridge is
            // never created.
            return;
        }

        final AssetManager assetManager = getAssets();
        final StringBuilder licenseList = new StringBuilder();
        File file;

        if ((file = AppSettings2.getMapDirectory()) != null)
        {
            // the map's map.info holds the copyright sections
            final MapInfo binaryHelper = new MapInfo();
            binaryHelper.loadFile(file);

            final String geo = binaryHelper.getValue("Copyright Geo", "HTML_TAG");
            if (!TextUtils.isEmpty(geo))
            {
                licenseList.append(geo);
            }

            final String nv = binaryHelper.getValue("Copyright NV", "HTML_TAG");
            if (!TextUtils.isEmpty(nv))
            {
                licenseList.append(nv);
            }
        }

        // Appended before every license text, so the button sits above them on the page.
        appendFlutterLicensesButton(licenseList);
        for (String fileName : CollectionsKt.listOf("skia", "apache2", "rxJava2",
                "rxAndroid2", "materialProgressBar", "dataBinding", "support", "kluent",
                "rxBinding", "retrofit", "materialIcons"))
        {
            // Each asset is preceded by a rule; if the asset is missing, only the rule remains,
            // because appendAssetText ignores the error.
            licenseList.append("<HR NOSHADE SIZE=1 STYLE=\\color: #181C42\\>");
            appendAssetText("Licenses/" + fileName, assetManager, licenseList);
        }

        for (String fileName : CollectionsKt.arrayListOf("libopus", "libspeexdsp"))
        {
            licenseList.append("<HR NOSHADE SIZE=1 STYLE=\\color: #181C42\\>");
            appendAssetText("Licenses/" + fileName, assetManager, licenseList);
        }

        // In each pattern the doubled backslash matches one literal backslash, so a logo path such
        // as skin!Dlg\GeoLogo.bmp" becomes the bundled PNG with a full-width attribute. The
        // "!60*#DRES" pattern escapes the star and becomes "120px".
        String content = licenseList.toString()
                .replaceAll("skin!Dlg\\\\AquratLogo.bmp\"",
                        "file:///android_asset/AM_Logo_50px.png\" width=\"100%\" ")
                .replaceAll("skin!Dlg\\\\GeoLogo.bmp\"",
                        "file:///android_asset/AM_Logo_50px.png\" width=\"100%\" ")
                .replaceAll("!60\\*#DRES", "120px");

        // String.replace swaps every literal "CONTENT" in the template; the page loads with no
        // base URL.
        aboutHtmlText = aboutHtmlText.replace("CONTENT", content);
        webView.loadDataWithBaseURL(null, aboutHtmlText, "text/html", "UTF-8", null);
    }

    /**
     * Lets the lifecycle hooks act only on the one content type that creates the bridge.
     */
    public final boolean isDetailsContent()
    {
        final String contentType = getIntent().getStringExtra("CONTENT_TYPE");
        return "CONTENT_DETAILS".equals(contentType);
    }

    /**
     * Injection precedes initActivity and the layout. initWebView must run before
     * resolveContentTitle, because resolving the title already loads a page into webView.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The screen is injected before the layout is inflated.
        AndroidInjection.inject(this);

        super.initActivity(savedInstanceState, true);
        setContentView(R.layout.web);
        initWebView();

        String title = resolveContentTitle();
        final ActionBarHelper actionBarHolder = getActionBarHolder();
        if (actionBarHolder != null)
        {
            actionBarHolder.setTitle(title);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Other content types never build a bridge, so there is nothing to dispose.
        if (isDetailsContent())
        {
            licensesBridge.dispose();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isDetailsContent())
        {
            licensesBridge.subscribe();
        }
    }

    /**
     * Reads the whole asset as UTF-8 and appends it; an IOException is swallowed, so a missing
     * license leaves the builder unchanged.
     */
    public final void appendAssetText(final String license,
                                      final AssetManager assetManager,
                                      final StringBuilder licenseList)
    {
        try
        {
            final InputStream is = assetManager.open(license);
            final String licenseText = CharStreams.toString(new InputStreamReader(is, StandardCharsets.UTF_8));
            is.close();
            licenseList.append(licenseText);
        }
        catch (IOException e)
        {
        }
    }

    public final void initWebView()
    {
        webView = findViewById(R.id.contentWeb);
        WebViewConfigurator.apply(webView);
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * JavaScript is enabled only on this path. The onclick handler calls the interface by the name
     * "flutterLicenses", which must match the name passed to addJavascriptInterface below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void appendFlutterLicensesButton(StringBuilder licenseList)
    {
        licenseList.append("<HR NOSHADE SIZE=1 STYLE=\\color: #181C42\\>");
        licenseList.append("<center>"
                + "<button "
                + "style=\"background-color: #11336f; color: white; outline: none; border: none; border-radius: 5px; padding: 16px; font-size: 18px; padding: 12px 12px;\" "
                + "type=\"button\" "
                + "onclick=\"flutterLicenses.onShowFlutterLicensesClick();\">")
                .append(getString(R.string.about_licenses_show_flutter_licenses))
                .append("</button>")
                .append("</center>\n");

        webView.getSettings().setJavaScriptEnabled(true);
        // the screens' navigator (NavigationComponentFactory) is an ApplicationNavigatorImpl, a SearchNavigator
        licensesBridge = new FlutterLicensesBridge((SearchNavigator) componentFactory);
        webView.addJavascriptInterface(licensesBridge, "flutterLicenses");
    }

    @Override
    public String getSecondaryText()
    {
        return "Web";
    }

    /**
     * This screen reports itself as not tracked.
     */
    @Override
    public boolean isScreenTracked()
    {
        return false;
    }

    @Override
    public String getPrimaryText()
    {
        return null;
    }

    /**
     * Connects the page's JavaScript button to the navigator through a PublishSubject, so clicks
     * can be throttled and moved to the main thread.
     */
    public class FlutterLicensesBridge
    {
        public Disposable disposable;
        public SearchNavigator licenses;
        public PublishSubject<Boolean> licenseClickSubject =
                PublishSubject.create();

        public FlutterLicensesBridge(SearchNavigator licenses)
        {
            this.licenses = licenses;
        }

        /**
         * Called by the WebView from page JavaScript, not on the main thread; it only pushes an
         * event into the subject.
         */
        @JavascriptInterface
        public void onShowFlutterLicensesClick()
        {
            licenseClickSubject.onNext(true);
        }

        /**
         * The argument is ignored; openLicenses is posted through mainHandler, so it runs on the
         * main looper.
         */
        private void onLicenseClick(Boolean gxp) throws Exception
        {
            mainHandler.post(licenses::openLicenses);
        }

        public void dispose()
        {
            // Needs an earlier subscribe call, since disposable is assigned only there.
            disposable.dispose();
        }

        /**
         * throttleFirst passes the first click and drops others within the window. With a 500 ms
         * setting, clicks at 0, 200 and 600 ms open the screen at 0 and 600. Clicks while
         * unsubscribed are lost, because a PublishSubject keeps no past events.
         */
        public void subscribe()
        {
            disposable =
                    licenseClickSubject
                            .observeOn(MainThreadSchedulers.getMainThreadScheduler())
                            .throttleFirst(getResources().getInteger(R.integer.button_click_default_debounce_time_milliseconds), TimeUnit.MILLISECONDS)
                            .subscribe(this::onLicenseClick);
        }
    }
}
