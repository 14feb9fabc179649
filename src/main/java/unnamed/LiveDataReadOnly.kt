package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The same data, handed out without its setters. */
fun <T> MutableLiveData<T>.readOnly(): LiveData<T> = this
