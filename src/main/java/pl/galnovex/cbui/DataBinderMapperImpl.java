/*
 * Resolves data binding objects for the layouts of this module. The layoutIds table turns an
 * R.layout id into a local number from 1 to 20. getDataBinder switches on that number, checks the
 * root view's tag against the expected "layout/..._0" string and builds the matching binding. Four
 * layouts also accept a "layout-land/..._0" tag and get a separate landscape binding class. The
 * tagIds table runs the other way, from a root tag to its R.layout id, for getLayoutId. Layouts
 * outside these tables yield 0 or null, and collectDependencies returns two further mappers to be
 * consulted alongside this one.
 */
package pl.galnovex.cbui;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.galnovex.automapa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCbAboutBindingImpl;
import unnamed.ActivityCbSimpleWebviewBindingImpl;
import unnamed.ChannelListRowBindingImpl;
import unnamed.CbChangeNameSettingBindingImpl;
import unnamed.CbClickableSettingBindingImpl;
import unnamed.CbFiniteSettingBindingImpl;
import unnamed.CbHardwareButtonSettingBindingImpl;
import unnamed.CbNotificationsActivityBindingImpl;
import unnamed.CbRadioActivityBindingImpl;
import unnamed.CbRadioActivityLandBindingImpl;
import unnamed.CbRadioBroadcastLayoutBindingImpl;
import unnamed.CbRadioBroadcastLayoutLandBindingImpl;
import unnamed.CbRadioRateUserBindingImpl;
import unnamed.CbRadioRateUserLandBindingImpl;
import unnamed.CbRadioSettingsBindingImpl;
import unnamed.CbRadioUsersActivityBindingImpl;
import unnamed.CbRadioUsersActivityLandBindingImpl;
import unnamed.CbSettingsKeyCaptureBindingImpl;
import unnamed.CbUserNoteDialogBindingImpl;
import unnamed.CbUserPickerBindingImpl;
import androidx.databinding.DataBinderMapper;
import unnamed.EditChannelDialogBindingImpl;
import unnamed.MoreListRowBindingImpl;
import unnamed.NotifToastLikeBindingImpl;
import unnamed.UserListRowBindingImpl;

public class DataBinderMapperImpl
    extends DataBinderMapper
{
    /**
     * Keyed by R.layout id and valued by the local case number used in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of these
     * and the numbers here must start at 1. The initial capacity of 20 matches the number of
     * entries, so filling it never grows the array.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // Each number here must equal the case that builds that layout's binding. For example,
        // R.layout.cb_radio_activity is stored as 8, and case 8 builds CbRadioActivityBindingImpl
        // or its landscape class. Landscape variants get no entry of their own because they share
        // the portrait layout id.
        layoutIds.put(R.layout.activity_cb_about, 1);
        layoutIds.put(R.layout.activity_cb_simple_webview, 2);
        layoutIds.put(R.layout.cb_change_name_setting, 3);
        layoutIds.put(R.layout.cb_clickable_setting, 4);
        layoutIds.put(R.layout.cb_finite_setting, 5);
        layoutIds.put(R.layout.cb_hardware_button_setting, 6);
        layoutIds.put(R.layout.cb_notifications_activity, 7);
        layoutIds.put(R.layout.cb_radio_activity, 8);
        layoutIds.put(R.layout.cb_radio_broadcast_layout, 9);
        layoutIds.put(R.layout.cb_radio_rate_user, 10);
        layoutIds.put(R.layout.cb_radio_settings, 11);
        layoutIds.put(R.layout.cb_radio_users_activity, 12);
        layoutIds.put(R.layout.cb_settings_key_capture, 13);
        layoutIds.put(R.layout.cb_user_note_dialog, 14);
        layoutIds.put(R.layout.cb_user_picker, 15);
        layoutIds.put(R.layout.channel_list_row, 16);
        layoutIds.put(R.layout.edit_channel_dialog, 17);
        layoutIds.put(R.layout.more_list_row, 18);
        layoutIds.put(R.layout.notif_toast_like, 19);
        layoutIds.put(R.layout.user_list_row, 20);
    }

    /**
     * The layout id of each root tag; a landscape variant shares the id of its layout.
     */
    public static final HashMap<String, Integer> tagIds = new HashMap<>();

    static {
        // Keys are the tag string the root view carries, "<resource folder>/<layout name>_0". The
        // 24 entries cover 20 layouts: cb_radio_activity, cb_radio_broadcast_layout,
        // cb_radio_rate_user and cb_radio_users_activity each have a "layout" key and a
        // "layout-land" key pointing to the same id.
        tagIds.put("layout/activity_cb_about_0", R.layout.activity_cb_about);
        tagIds.put("layout/activity_cb_simple_webview_0", R.layout.activity_cb_simple_webview);
        tagIds.put("layout/cb_change_name_setting_0", R.layout.cb_change_name_setting);
        tagIds.put("layout/cb_clickable_setting_0", R.layout.cb_clickable_setting);
        tagIds.put("layout/cb_finite_setting_0", R.layout.cb_finite_setting);
        tagIds.put("layout/cb_hardware_button_setting_0", R.layout.cb_hardware_button_setting);
        tagIds.put("layout/cb_notifications_activity_0", R.layout.cb_notifications_activity);
        tagIds.put("layout/cb_radio_activity_0", R.layout.cb_radio_activity);
        tagIds.put("layout-land/cb_radio_activity_0", R.layout.cb_radio_activity);
        tagIds.put("layout/cb_radio_broadcast_layout_0", R.layout.cb_radio_broadcast_layout);
        tagIds.put("layout-land/cb_radio_broadcast_layout_0", R.layout.cb_radio_broadcast_layout);
        tagIds.put("layout/cb_radio_rate_user_0", R.layout.cb_radio_rate_user);
        tagIds.put("layout-land/cb_radio_rate_user_0", R.layout.cb_radio_rate_user);
        tagIds.put("layout/cb_radio_settings_0", R.layout.cb_radio_settings);
        tagIds.put("layout/cb_radio_users_activity_0", R.layout.cb_radio_users_activity);
        tagIds.put("layout-land/cb_radio_users_activity_0", R.layout.cb_radio_users_activity);
        tagIds.put("layout/cb_settings_key_capture_0", R.layout.cb_settings_key_capture);
        tagIds.put("layout/cb_user_note_dialog_0", R.layout.cb_user_note_dialog);
        tagIds.put("layout/cb_user_picker_0", R.layout.cb_user_picker);
        tagIds.put("layout/channel_list_row_0", R.layout.channel_list_row);
        tagIds.put("layout/edit_channel_dialog_0", R.layout.edit_channel_dialog);
        tagIds.put("layout/more_list_row_0", R.layout.more_list_row);
        tagIds.put("layout/notif_toast_like_0", R.layout.notif_toast_like);
        tagIds.put("layout/user_list_row_0", R.layout.user_list_row);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is never looked up, and an unknown tag misses the map; both return 0. For
        // example, "layout-land/cb_radio_rate_user_0" returns R.layout.cb_radio_rate_user, the
        // same id as the portrait tag.
        final Integer id = tag == null ? null : tagIds.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * These bindings take no variables by BR id, so the only id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any nonzero id returns null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This overload, for layouts with several root views, only validates. If the layout is one
        // of the 20 and the first view has no tag, it throws. In every other case, including a
        // null or empty array or a layout not in the table, it falls through to return null. Only
        // views[0] is checked.
        if ((views!= null ) && (views.length > 0) && (layoutIds.get(layoutId)> 0 )) {
            if (views[0].getTag()== null ) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 fits the two mappers added below; the list is built anew on each call.
        ArrayList<DataBinderMapper> list = new ArrayList<DataBinderMapper>(2);
        // The caller receives the mapper from the library's base adapters module first, then the
        // one from pl.galnovex.core.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new pl.galnovex.core.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This is 0 for a layout id not in layoutIds, which skips everything below and returns
        // null. Otherwise it is a number from 1 to 20 that picks the case.
        int localizedLayoutId = layoutIds.get(layoutId);
        if ( localizedLayoutId > 0 ) {
            // The tag is compared with String.equals against the expected literal, so any tag that
            // is not a String of exactly that text fails the check and throws
            // IllegalArgumentException. A missing tag throws RuntimeException instead.
            final Object tag = view.getTag();
            if ( tag == null ) {
                throw new RuntimeException("view must have a tag");
            } else {
                // In each case a wrong tag throws, with the layout name and the received tag in
                // the message, so a view inflated from a different layout cannot be bound to this
                // layout's class.
                switch(localizedLayoutId) {
                    case  1:
                    {
                        if (!"layout/activity_cb_about_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_cb_about is invalid. Received: " + tag);
                        }
                        return new ActivityCbAboutBindingImpl(component, view);
                    }
                    case  2:
                    {
                        if (!"layout/activity_cb_simple_webview_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for activity_cb_simple_webview is invalid. Received: " + tag);
                        }
                        return new ActivityCbSimpleWebviewBindingImpl(component, view);
                    }
                    case  3:
                    {
                        if (!"layout/cb_change_name_setting_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_change_name_setting is invalid. Received: " + tag);
                        }
                        return new CbChangeNameSettingBindingImpl(component, view);
                    }
                    case  4:
                    {
                        if (!"layout/cb_clickable_setting_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_clickable_setting is invalid. Received: " + tag);
                        }
                        return new CbClickableSettingBindingImpl(component, view);
                    }
                    case  5:
                    {
                        if (!"layout/cb_finite_setting_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_finite_setting is invalid. Received: " + tag);
                        }
                        return new CbFiniteSettingBindingImpl(component, view);
                    }
                    case  6:
                    {
                        if (!"layout/cb_hardware_button_setting_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_hardware_button_setting is invalid. Received: " + tag);
                        }
                        return new CbHardwareButtonSettingBindingImpl(component, view);
                    }
                    case  7:
                    {
                        if (!"layout/cb_notifications_activity_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_notifications_activity is invalid. Received: " + tag);
                        }
                        return new CbNotificationsActivityBindingImpl(component, view);
                    }
                    case  8:
                    {
                        // Layouts with a landscape variant test two tags. Here the landscape tag
                        // is tried first and returns CbRadioActivityLandBindingImpl, the portrait
                        // tag returns CbRadioActivityBindingImpl, and anything else throws. For
                        // "layout-land/cb_radio_activity_0" the first test matches; for
                        // "layout/cb_radio_activity_0" the first test fails and the second passes.
                        if ("layout-land/cb_radio_activity_0".equals(tag)) {
                            return new CbRadioActivityLandBindingImpl(component, view);
                        }
                        if (!"layout/cb_radio_activity_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_radio_activity is invalid. Received: " + tag);
                        }
                        return new CbRadioActivityBindingImpl(component, view);
                    }
                    case  9:
                    {
                        // The portrait tag is tested first here, the reverse of case 8. Because
                        // the two tags are distinct strings, the order does not change which class
                        // is returned.
                        if ("layout/cb_radio_broadcast_layout_0".equals(tag)) {
                            return new CbRadioBroadcastLayoutBindingImpl(component, view);
                        }
                        if (!"layout-land/cb_radio_broadcast_layout_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_radio_broadcast_layout is invalid. Received: " + tag);
                        }
                        return new CbRadioBroadcastLayoutLandBindingImpl(component, view);
                    }
                    case  10:
                    {
                        // This follows the same two-tag pattern as case 9:
                        // "layout/cb_radio_rate_user_0" gives CbRadioRateUserBindingImpl, and
                        // "layout-land/cb_radio_rate_user_0" gives CbRadioRateUserLandBindingImpl.
                        if ("layout/cb_radio_rate_user_0".equals(tag)) {
                            return new CbRadioRateUserBindingImpl(component, view);
                        }
                        if (!"layout-land/cb_radio_rate_user_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_radio_rate_user is invalid. Received: " + tag);
                        }
                        return new CbRadioRateUserLandBindingImpl(component, view);
                    }
                    case  11:
                    {
                        if (!"layout/cb_radio_settings_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_radio_settings is invalid. Received: " + tag);
                        }
                        return new CbRadioSettingsBindingImpl(component, view);
                    }
                    case  12:
                    {
                        // The landscape tag is tried first, as in case 8.
                        if ("layout-land/cb_radio_users_activity_0".equals(tag)) {
                            return new CbRadioUsersActivityLandBindingImpl(component, view);
                        }
                        if (!"layout/cb_radio_users_activity_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_radio_users_activity is invalid. Received: " + tag);
                        }
                        return new CbRadioUsersActivityBindingImpl(component, view);
                    }
                    case  13:
                    {
                        if (!"layout/cb_settings_key_capture_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_settings_key_capture is invalid. Received: " + tag);
                        }
                        return new CbSettingsKeyCaptureBindingImpl(component, view);
                    }
                    case  14:
                    {
                        if (!"layout/cb_user_note_dialog_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_user_note_dialog is invalid. Received: " + tag);
                        }
                        return new CbUserNoteDialogBindingImpl(component, view);
                    }
                    case  15:
                    {
                        if (!"layout/cb_user_picker_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for cb_user_picker is invalid. Received: " + tag);
                        }
                        return new CbUserPickerBindingImpl(component, view);
                    }
                    case  16:
                    {
                        if (!"layout/channel_list_row_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for channel_list_row is invalid. Received: " + tag);
                        }
                        return new ChannelListRowBindingImpl(component, view);
                    }
                    case  17:
                    {
                        if (!"layout/edit_channel_dialog_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for edit_channel_dialog is invalid. Received: " + tag);
                        }
                        return new EditChannelDialogBindingImpl(component, view);
                    }
                    case  18:
                    {
                        if (!"layout/more_list_row_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for more_list_row is invalid. Received: " + tag);
                        }
                        return new MoreListRowBindingImpl(component, view);
                    }
                    case  19:
                    {
                        if (!"layout/notif_toast_like_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for notif_toast_like is invalid. Received: " + tag);
                        }
                        return new NotifToastLikeBindingImpl(component, view);
                    }
                    case  20:
                    {
                        if (!"layout/user_list_row_0".equals(tag)) {
                            throw new IllegalArgumentException("The tag for user_list_row is invalid. Received: " + tag);
                        }
                        return new UserListRowBindingImpl(component, view);
                    }
                }
            }
        }
        // This is reached only when layoutId has no entry in layoutIds, since every case inside
        // the switch either returns or throws.
        return null;
    }
}
