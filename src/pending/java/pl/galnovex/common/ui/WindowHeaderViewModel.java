package pl.galnovex.common.ui;

import unnamed.Event;
import unnamed.Vrn;
import unnamed.BaseViewModel;

public final class WindowHeaderViewModel extends BaseViewModel
{

    private Vrn<String> title;
    private Vrn<Boolean> visible;
    private Vrn<Event<Boolean>> closeRequest;

    public Vrn<String> getTitle()   { return title;     }
    public Vrn<Boolean> getVisible(){ return visible;   }

    /**
     * Each call wraps the request in a new Event before handing it to closeRequest.
     */
    public void requestClose() { closeRequest.this__5(new Event<>(true)); }

}
