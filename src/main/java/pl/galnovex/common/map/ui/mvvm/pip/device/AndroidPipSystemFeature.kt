/*
 * Reports whether the device can use picture-in-picture: true only on API level 26 (Oreo) or
 * later, and only when the package manager declares the picture-in-picture feature. The check runs
 * once on the first call, and lazy caches the result.
 */
package pl.galnovex.common.map.ui.mvvm.pip.device

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build

import unnamed.PipSystemFeature

internal class AndroidPipSystemFeature(
    private val application: Application
) : PipSystemFeature {
    private val pictureInPictureSupported = lazy {
        val sdk = android.os.Build.VERSION.SDK_INT

        sdk >= Build.VERSION_CODES.N &&
                application.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                ) && sdk >= android.os.Build.VERSION_CODES.O
    }

    override fun isPipStateSupported() = pictureInPictureSupported.value
}
