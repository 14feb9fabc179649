package pl.galnovex.common.map.ui.mvvm.toolbar.viewmodel;

import androidx.lifecycle.MutableLiveData;

import unnamed.Juh;
import unnamed.MapScale;
import unnamed.NAs;
import unnamed.SettableLiveData;
import unnamed.ZRx;
import unnamed.oLd;
import unnamed.rl;

/**
 * Forwards each map scale value to the MutableLiveData passed to the constructor.
 */
final class ToolbarViewModel$1 extends Juh implements oLd {
    @Override
    public Object nSx(Object p1) {
        // The stream must emit MapScale.Level, or this cast throws ClassCastException.
        postValue((MapScale.Level) p1);
        return NAs.nSx;
    }

    public final void postValue(MapScale.Level p1) {
        ((MutableLiveData) nSx_3).postValue(p1);
    }

    ToolbarViewModel$1(MutableLiveData liveData) {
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
