package pl.galnovex.common.map.ui.mvvm.toolbar.viewmodel;

import androidx.lifecycle.MutableLiveData;

import unnamed.Juh;
import unnamed.NAs;
import unnamed.SettableLiveData;
import unnamed.ZRx;
import unnamed.oLd;
import unnamed.rl;

/**
 * Forwards each route existence value to the MutableLiveData passed to the constructor.
 */
final class ToolbarViewModel$4 extends Juh implements oLd {
    @Override
    public Object nSx(Object p1) {
        // The stream must emit Boolean, or this cast throws ClassCastException.
        postValue((Boolean) p1);
        return NAs.nSx;
    }

    public final void postValue(Boolean p1) {
        ((MutableLiveData) nSx_3).postValue(p1);
    }

    ToolbarViewModel$4(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final String Qhk() {
        return "postValue";
    }

    @Override
    public final rl lwb() {
        return ZRx.nSx(MutableLiveData.class);
    }

    @Override
    public final String puf() {
        return "postValue(Ljava/lang/Object;)V";
    }
}
