/*
 * Binds the buy/update screen's views to a ThemeViewModel, a click handler and a
 * BuyUpdateViewModel, which are set through typed setters. Each setter ORs its bit into dirtyFlags
 * and requests a rebind. executeBindings then clears the flags and binds every view from the
 * current variables, whichever bits were set. Four observed fields also request a rebind when they
 * change: the background LiveData in slot 0, and the user name, licence number and GUID
 * observables in slots 1 to 3. Each action button posts true to one of the view model's events.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import pl.galnovex.common.settings.buyupdate.BuyUpdateActivity;

/**
 * Binding of layout activity_buy (BuyUpdateActivity): background from the theme, the bar's back
 * button (event handler), the licence's user name and number, the device GUID (a click copies it)
 * and one button per action of BuyUpdateViewModel. Dirty bits: 1 background, 2 theme, 4 handler,
 * 8 view model.
 */
public class ActivityBuyBinding extends ViewDataBinding {

    public final ScrollView rootLayout;
    public final Button back;
    public final TextView userName;
    public final TextView licenseNumber;
    public final TextView guid;
    /** In the order of actionEvents(). */
    public final Button[] actions = new Button[11];
    private ThemeViewModel themeViewModel;
    private View.OnClickListener eventHandler;
    private BuyUpdateViewModel viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityBuyBinding(DataBindingComponent component, View root) {
        // mapBindings reads 16 views: root 0, back 1, user name 2, licence number 3, GUID 4 and
        // the 11 action buttons at 5 to 15. No view is looked up by id.
        this(component, root, mapBindings(component, root, 16, null, null));
    }

    private ActivityBuyBinding(DataBindingComponent component, View root, Object[] views) {
        // Four observed fields: slot 0 is the background LiveData, and slots 1 to 3 are the user
        // name, licence number and GUID observables.
        super(component, root, 4);
        rootLayout = (ScrollView) views[0];
        back = (Button) views[1];
        userName = (TextView) views[2];
        licenseNumber = (TextView) views[3];
        guid = (TextView) views[4];
        for (int i = 0; i < actions.length; i++) {
            actions[i] = (Button) views[5 + i];
            // The tags mapBindings used to find the views are cleared once the views are read.
            actions[i].setTag(null);
        }
        rootLayout.setTag(null);
        back.setTag(null);
        userName.setTag(null);
        licenseNumber.setTag(null);
        guid.setTag(null);
        // Ties the root view to this binding; invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    public ThemeViewModel getThemeViewModel() {
        return themeViewModel;
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
        markDirty(2);
    }

    public View.OnClickListener getEventHandler() {
        return eventHandler;
    }

    public void setEventHandler(View.OnClickListener eventHandler) {
        this.eventHandler = eventHandler;
        markDirty(4);
    }

    public BuyUpdateViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(BuyUpdateViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(8);
    }

    /**
     * Index i is the event of actions[i]; for example, actions[4] posts getPurchaseEuEvent, the
     * button whose visibility executeBindings sets. The array must keep 11 entries, the length of
     * actions, or the loop in executeBindings runs past its end.
     */
    private static SingleLiveEvent<?>[] actionEvents(BuyUpdateViewModel vm) {
        return new SingleLiveEvent<?>[] {vm.getShowEnterLicenseDialogEvent(), vm.getShowLicenseDialogAndTrackEvent(),
                vm.getSendLicenseEmailEvent(), vm.getOpenBillingPreferencesEvent(), vm.getPurchaseEuEvent(),
                vm.getDisableAbonamentWarningEvent(), vm.getDownloadMapEvent(), vm.getShowDownloadEuropeMapEvent(),
                vm.getMapSwitchEvent(), vm.getReloadMapEvent(), vm.getRunProtectedActionEvent()};
    }

    private void markDirty(long flag) {
        // dirtyFlags is read and written only under this lock, here, in executeBindings,
        // onFieldChange and hasPendingBindings.
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All flags are cleared before binding, and every view below is bound whatever was
            // dirty; a change during binding sets a flag again.
            dirtyFlags = 0L;
        }
        LiveData<Integer> background = themeViewModel != null ? themeViewModel.getBackgroundColor() : null;
        // A null theme drops the earlier registration, so an old theme stops driving the
        // background; a null colour leaves the last colour in place.
        updateLiveDataRegistration(0, background);
        if (background != null && background.getValue() != null) {
            rootLayout.setBackgroundColor(background.getValue());
        }
        back.setOnClickListener(eventHandler);
        // With no view model, only the background and the back button are bound; texts and
        // listeners from an earlier bind stay as they were.
        if (viewModel == null) {
            return;
        }
        // Registered, so the licence values the screen reads again (licence broadcast, purchase) are shown.
        updateRegistration(1, viewModel.getUserName());
        updateRegistration(2, viewModel.getLicenseNumber());
        updateRegistration(3, viewModel.getGuid());
        userName.setText(viewModel.getUserName().get());
        licenseNumber.setText(viewModel.getLicenseNumber().get());
        guid.setText(viewModel.getGuid().get());
        // The lambda reads the viewModel field at click time, so it posts to whichever view model
        // is set then.
        guid.setOnClickListener(v -> viewModel.getCopyGuidEvent().setValue(true));
        // The EU purchase is offered when the screen's SimplySwitchToEu allows the switch (store products loaded, the
        // Huawei EU product available): the Huawei purchase switchToEu starts needs those products.
        actions[4].setVisibility(((BuyUpdateActivity) getRoot().getContext()).getSimplySwitchToEu().shouldSwitchToEu() ? View.VISIBLE : View.GONE);
        SingleLiveEvent<?>[] events = actionEvents(viewModel);
        for (int i = 0; i < actions.length; i++) {
            SingleLiveEvent<Boolean> event = (SingleLiveEvent<Boolean>) events[i];
            // event is a new local on each pass, so each button posts to its own event; the
            // unchecked cast treats every event as carrying a Boolean.
            actions[i].setOnClickListener(v -> event.setValue(true));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot 0 sets bit 1, the background bit; slots 1, 2 and 3 set 2, 4 and 8, the same
            // bits as the theme, handler and view model setters. Returning true has the base class
            // request a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is set by id; callers use the typed setters.
        return false;
    }

    @Override
    public void invalidateAll() {
        // 15 is 1|2|4|8, all four bits.
        markDirty(15);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
