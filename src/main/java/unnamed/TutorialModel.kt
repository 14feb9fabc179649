package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * What the CB tutorial reads: the radio (whether its channel list has loaded), the schedulers,
 * the texts and the preferences that remember the tutorial was shown.
 */
class TutorialModel(
    val repository: CbRepository,
    val appScheduler: ProviderRegistry,
    val preferences: SharedPreferences,
    context: Context
) {
    val resourceProvider = Texts(context.applicationContext)

    class Texts(private val context: Context) {
        fun getString(id: Int): String = context.getString(id)

        fun formatString(id: Int, vararg args: Any): String = context.getString(id, *args)
    }
}

/** A tutorial step as written: the view it points at and the texts' resource ids. */
data class TutorialItem(val imageRes: Int, val title: Int, val description: Int)

/** A tutorial step as shown: the view it points at, its texts and the next button's text. */
data class TutorialStep(
    val imageRes: Int,
    val title: String,
    val description: String,
    val nextText: String,
    val changeBackground: Boolean
)
