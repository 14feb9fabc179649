/*
 * Holds the state of a window header: a title and a visibility flag that can be observed, and a
 * close request that requestClose sets to a one-shot Event carrying true.
 */
package pl.galnovex.common.ui;

import unnamed.Event;
import androidx.lifecycle.MutableLiveData;
import unnamed.BaseViewModel;

public final class WindowHeaderViewModel extends BaseViewModel
{

    private MutableLiveData<String> title;
    private MutableLiveData<Boolean> visible;
    private MutableLiveData<Event<Boolean>> closeRequest;

    public MutableLiveData<String> getTitle()   { return title;     }
    public MutableLiveData<Boolean> getVisible(){ return visible;   }

    public void requestClose() { closeRequest.setValue(new Event<>(true)); }

}
