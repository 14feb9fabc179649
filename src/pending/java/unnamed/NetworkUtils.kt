package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

class NetworkUtils {

    companion object {
        @JvmField
        val TIMEOUT_MS = 30000

        @JvmStatic
        val errorReporter: Logger5? = null

        val connectivityManager: ConnectivityManager
            get() {
                // Looked up from the application context on every access, so no activity is
                // retained.
                return AppContext.getAppContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            }

        @JvmStatic
        @get:SuppressLint("MissingPermission")
        val isNetworkConnected: Boolean
            get() {
                // Null when there is no default network; a network that is still connecting counts
                // as not connected.
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                return activeNetworkInfo != null
                        && activeNetworkInfo.state == NetworkInfo.State.CONNECTED
            }

        // Re-encodes the URL's parts through URI; on failure the input is returned unchanged.
        @JvmStatic
        fun encodeUrl(urlToEncode: String): String {

            try {
                var encodedUrlResult = urlToEncode

                var url: URL? = null
                try {
                    url = URL(urlToEncode)
                } catch (e: MalformedURLException) {
                    errorReporter?.warn("", e)
                }

                url?.let {
                    encodedUrlResult = URI(
                        it.protocol,
                        it.userInfo,
                        it.host, it.port, it.path, it.query, it.ref
                    ).toURL().toString()
                }

                return encodedUrlResult
            } catch (e: URISyntaxException) {
                errorReporter?.warn("", e)
                return urlToEncode
            } catch (e: MalformedURLException) {
                errorReporter?.warn("", e)
                return urlToEncode
            }


        }
    }
}
