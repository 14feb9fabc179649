/*
 * Empty view model whose base receives null instead of a schedulers registry.
 */
package pl.galnovex.common.map.ui.mvvm.cb.viewmodel;

import pl.galnovex.common.mvvm.SchedulersViewModel;

public class CbRadioViewModel extends SchedulersViewModel {

    protected CbRadioViewModel() {
        super(null);
    }
}
