/*
 * Builds a vertical list of editors for the accept data of a notification and reports the user's
 * choices. setNotification removes the previous editors and adds one SwitchCompat for each entry
 * whose value type is Boolean; entries of other types get no editor. Every switch toggle sends a
 * fresh map of all current switch values to the listener. Styling observes ThemeViewModel LiveData
 * with the hosting activity as lifecycle owner. setThemeViewModel restyles existing editors, so it
 * may be called before or after setNotification.
 */
package pl.galnovex.cbui.radio.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import pl.galnovex.cbui.radio.persistent.notifications.model.Acceptable;
import pl.galnovex.cbui.radio.persistent.notifications.model.Notification;
import pl.galnovex.core.util.activity.CoreAppCompatActivity;
import pl.galnovex.common.util.lambda.Consumer;

import unnamed.AcceptData;
import unnamed.ColorUtils;
import unnamed.ThemeViewModel;

public class NotificationAcceptDataEditor
        extends LinearLayoutCompat
{
    /**
     * A LinkedHashMap keeps insertion order, so both the child views and the map sent to the
     * listener follow the notification's accept-data order.
     */
    public final Map<AcceptData, View> acceptDataViews = Maps.newLinkedHashMap();

    /**
     * The font settings are read only in styleView, so changes take effect for editors styled
     * afterwards.
     */
    public String fontFamilyName = "sans-serif-condensed";
    public float fontSize = 16;
    public int fontSizeUnit = TypedValue.COMPLEX_UNIT_SP;

    public AcceptDataChangedListener acceptDataChangedListener = null;

    public ThemeViewModel themeViewModel;

    public NotificationAcceptDataEditor(@NonNull Context context)
    {
        this(context, null);
    }

    public NotificationAcceptDataEditor(@NonNull Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NotificationAcceptDataEditor(@NonNull Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setFontFamilyName(String fontFamilyName)
    {
        this.fontFamilyName = fontFamilyName;
    }

    public void setFontSize(float fontSize)
    {
        this.fontSize = fontSize;
    }

    public void setFontSizeUnit(int fontSizeUnit)
    {
        this.fontSizeUnit = fontSizeUnit;
    }

    /**
     * Leaves the view GONE for notifications that are not Acceptable or have an empty list. It
     * shows the view when the list is non-empty, even if no entry had a Boolean type.
     */
    public void setNotification(Notification notification)
    {
        boolean anyAcceptedDataFound;

        clearViews();

        if (notification instanceof Acceptable)
        {
            List<AcceptData> acceptDataList = ((Acceptable) notification).acceptDataList();
            anyAcceptedDataFound = acceptDataList.size() > 0;

            for (AcceptData acceptData : acceptDataList)
                addAcceptDataView(acceptData);
        }

        else
            anyAcceptedDataFound = false;

        setVisibility(anyAcceptedDataFound ? View.VISIBLE : View.GONE);
    }

    private void clearViews()
    {
        // Removes only the editors this class added, then forgets them, so the next notification
        // starts from an empty map.
        for (Map.Entry<AcceptData, View> entry : acceptDataViews.entrySet())
            removeView(entry.getValue());

        acceptDataViews.clear();
    }

    public void setOnAcceptDataChangedListener(AcceptDataChangedListener listener)
    {
        this.acceptDataChangedListener = listener;
    }

    public void setThemeViewModel(ThemeViewModel themeViewModel)
    {
        this.themeViewModel = themeViewModel;

        for (View acceptDataView : acceptDataViews.values())
            styleView(acceptDataView);
    }

    /**
     * Accepts a Boolean directly, or a String through parseBoolean, which is true only for "true"
     * in any letter case. Null and any other type give false.
     */
    public final boolean toBoolean(Object value)
    {
        if (value instanceof Boolean)
            return (Boolean) value;

        if (value instanceof String)
            return Boolean.parseBoolean((String) value);

        return false;
    }


    public final View createSwitch(AcceptData acceptData)
    {
        boolean value = toBoolean(acceptData.defaultValue());

        SwitchCompat editor = new SwitchCompat(getContext());

        editor.setText(acceptData.getLabel());
        editor.setChecked(value);
        // The listener is attached after setChecked, so setting the initial default does not fire
        // a change notification.
        editor.setOnCheckedChangeListener(this::onSwitchChanged);

        return editor;
    }

    public final void onSwitchChanged(CompoundButton compoundButton, boolean b)
    {
        notifyAcceptDataChanged();
    }

    public final void addAcceptDataView(AcceptData acceptData)
    {
        View view = null;

        // Compares Class identity, so only entries typed exactly Boolean.class get an editor and
        // the rest are silently skipped.
        if (acceptData.getValueType() == Boolean.class)
            view = createSwitch(acceptData);

        if (view != null)
        {
            acceptDataViews.put(acceptData, view);

            addView(view);
            styleView(view);
        }
    }

    public final void styleView(View view)
    {
        // Styling needs both a theme and a CoreAppCompatActivity context to act as lifecycle
        // owner; otherwise the view keeps its default look.
        if (themeViewModel == null)
            return;

        Context context = getContext();

        if (!(context instanceof CoreAppCompatActivity))
            return;

        final CoreAppCompatActivity activity = (CoreAppCompatActivity) context;

        if (view instanceof SwitchCompat)
        {
            final SwitchCompat switchCompat = (SwitchCompat) view;

            switchCompat.setTextSize(fontSizeUnit, fontSize);
            switchCompat.setTypeface(Typeface.create(fontFamilyName, Typeface.NORMAL));

            // State order: unchecked first, checked second; every color array built below uses the
            // same order.
            final int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};

            themeViewModel.getPrimaryTextColor().observe(activity, switchCompat::setTextColor);

            // Each observer rebuilds the tint from its new value plus the current value of the
            // accent color. The tint is skipped until both are non-null.
            themeViewModel.getSliderColor().observe(activity, thumbColor ->
                    applyThumbTint(switchCompat, states, thumbColor)
            );

            themeViewModel.getDisabledColor().observe(activity, trackColor ->
                    applyTrackTint(switchCompat, states, trackColor)
            );

            themeViewModel.getAccentColor().observe(activity, checkedColor ->
                    applyThumbAndTrackTint(switchCompat, states, checkedColor)
            );
        }
    }

    public final void applyThumbTint(SwitchCompat switchCompat, int[][] states, Integer thumbColor)
    {
        Integer checkedColor = themeViewModel.getAccentColor().getValue();

        if (thumbColor != null && checkedColor != null)
        {
            switchCompat.setThumbTintList(new ColorStateList(
                    states,
                    new int[]{
                            thumbColor,
                            checkedColor
                    }
            ));
        }
    }

    /**
     * The unchecked track uses the disabled color and the checked track uses the accent color,
     * each passed through ColorUtils.withAlphaByte with 77.
     */
    public final void applyTrackTint(SwitchCompat switchCompat, int[][] states, Integer trackColor)
    {
        Integer checkedColor = themeViewModel.getAccentColor().getValue();

        if (trackColor != null && checkedColor != null)
        {
            switchCompat.setTrackTintList(new ColorStateList(
                    states,
                    new int[]{
                            ColorUtils.withAlphaByte(trackColor, 77),
                            ColorUtils.withAlphaByte(checkedColor, 77)
                    }
            ));
        }
    }

    /**
     * The accent color feeds both the thumb and the track, so an accent change rebuilds both tint
     * lists from the current slider and disabled colors.
     */
    public final void applyThumbAndTrackTint(SwitchCompat switchCompat, int[][] states, Integer checkedColor)
    {
        Integer trackColor = themeViewModel.getDisabledColor().getValue();
        Integer thumbColor = themeViewModel.getSliderColor().getValue();

        if (thumbColor != null && checkedColor != null)
        {
            switchCompat.setThumbTintList(new ColorStateList(
                    states,
                    new int[]{
                            thumbColor,
                            checkedColor
                    }
            ));
        }

        if (trackColor != null && checkedColor != null)
        {
            switchCompat.setTrackTintList(new ColorStateList(
                    states,
                    new int[]{
                            ColorUtils.withAlphaByte(trackColor, 77),
                            ColorUtils.withAlphaByte(checkedColor, 77)
                    }
            ));
        }
    }

    /**
     * addAcceptDataView stores only SwitchCompat editors, so each stored view reaches the first
     * branch; any other view type throws.
     */
    public final Object readSwitchValue(View view)
    {
        if (view instanceof SwitchCompat)
            return ((SwitchCompat) view).isChecked();

        throw new UnsupportedOperationException("Unknown editor type " + view.getClass().getName());
    }

    /**
     * Sends a snapshot of every editor's current value, not just the one that changed. Nothing is
     * built when no listener is set.
     */
    public final void notifyAcceptDataChanged()
    {
        if (acceptDataChangedListener == null)
            return;

        ImmutableMap.Builder<AcceptData, Object> builder = ImmutableMap.builder();

        for (Map.Entry<AcceptData, View> entry : acceptDataViews.entrySet())
            builder.put(entry.getKey(), readSwitchValue(entry.getValue()));

        acceptDataChangedListener.accept(builder.build());
    }

    /**
     * Receives an immutable map from each accept data entry to its current editor value, a Boolean
     * for switches.
     */
    public interface AcceptDataChangedListener
            extends Consumer<Map<AcceptData, Object>>
    {
    }
}
