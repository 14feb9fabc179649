/*
 * Builds a vertical strip of pilot controls from PilotControlsConfig and pushes route metrics into
 * every control and into the via board. The user can collapse or expand the strip and swap some
 * controls with alternatives. Construction inflates the layout, finds views, reads display metrics
 * and loads config and preferences, then runs buildControls and refreshControls; later calls rely
 * on the fields these set. The expanded state and a per-position replacement flag persist in
 * shared preferences, so the layout survives restarts. updateMetrics keeps the latest metrics and
 * recalculation result so the expand toggle and restoreState can reapply them. layoutViaBoard pins
 * the via board under the last control after each rebuild or layout change.
 */
package pl.galnovex.common.component.pilot;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pl.galnovex.automapa.R;

import unnamed.PilotControlStyle;
import unnamed.Analytics;
import unnamed.PilotControlBuilder;
import pl.galnovex.common.map.navigation.model.RecalculationResult;
import unnamed.BundleStateHolder;
import unnamed.PreferenceStore2;
import unnamed.LogTags;
import unnamed.EventBus2;
import unnamed.PilotColorScheme;
import unnamed.PilotControlsConfig;
import unnamed.PilotMetrics;
import unnamed.PilotSettingsEvent;

public class PilotControlsView extends RelativeLayout implements BundleStateHolder
{

    protected final String tag = LogTags.of(this);
    private String controlsTitle;
    private LinearLayout controlsContainer;
    /**
     * Indexed by control position; colorSchemes[i] and replacedControls[i] are read with the same
     * index, so the config arrays must be at least as long as this one.
     */
    private PilotControlBuilder[] controlBuilders;
    private PilotColorScheme[] colorSchemes;
    private LinearLayout.LayoutParams childLayoutParams;
    /**
     * True when the full strip is shown; it defaults to true and is flipped by tapping the first
     * control.
     */
    private boolean expanded;
    private Resources resources;
    private PilotVIAView viaBoard;
    private float density;
    private DisplayMetrics displayMetrics;
    private FirstControlClickListener firstControlClickListener;

    private PilotMetrics metrics;
    /**
     * Never null after storeMetrics, because a missing result is replaced with an empty
     * RecalculationResult.
     */
    private RecalculationResult recalculationResult;
    /**
     * Slot i holds the view that is not on screen for a replaceable position i; other slots stay
     * null.
     */
    private ReplacedControl[] replacedControls;
    private PilotControlsConfig controlsConfig;

    /**
     * The order matters: buildControls needs the config, title and layout params loaded by
     * initViews, and refreshControls works on the children that buildControls added.
     */
    public PilotControlsView(final Context context, final AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initViews();
        buildControls();
        refreshControls();
    }

    private void initViews()
    {
        inflateLayout();
        findViews();
        initDisplayMetrics();
        loadPreferences();
    }

    private void inflateLayout()
    {
        LayoutInflater
            .from(getContext())
            .inflate(R.layout.pilot_controls, this, true);
    }

    private void findViews()
    {
        controlsContainer = (LinearLayout)findViewById(pl.galnovex.common.R.id.pilot_controls_container);
        viaBoard = (PilotVIAView)findViewById(pl.galnovex.common.R.id.via_board);
    }

    private void initDisplayMetrics()
    {
        displayMetrics = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
    }

    private void loadPreferences()
    {
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        resources = getContext().getResources();
        controlsConfig = PilotControlsConfig.getInstance();
        controlsTitle = resources.getString(controlsConfig.getTitleResId());
        final int expandedHeight = controlsConfig.getPilotHeight();
        // Shared by every child added to the container: full width, the config's pilot height and
        // weight 1.
        childLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            expandedHeight, 1.0f);
        // Read with the same key that the expand listener writes, defaulting to expanded.
        expanded = sharedPrefs.getBoolean("amPilotControlsExpanded", true);
    }

    private void buildControls()
    {
        controlBuilders = controlsConfig.getControlBuilders();
        final PilotControlBuilder[] replacementControlBuilders = controlsConfig.getReplacementBuilders();
        colorSchemes = controlsConfig.getColorSchemes();
        controlsContainer.removeAllViews();
        // Sized to all controls, though only replaceable positions get an entry.
        replacedControls = new ReplacedControl[controlBuilders.length];
        int i = 0;
        for (final PilotControlBuilder controlBuilder : controlBuilders)
        {
            final PilotControlStyle scile = colorSchemes[i].getStyle();
            final PilotBaseView control = controlBuilder.build(controlsTitle, resources, scile, getContext());
            boolean replacedControl = false;
            // Position 0 always toggles expand and collapse and is never treated as replaceable.
            if (0 == i)
            {
                control.setOnClickListener(createExpandListener());
            }
            else if (controlsConfig.isReplaceable(i))
            {
                control.setOnClickListener(createReplaceListener(i));
                // The control and its replacement get the same replace listener, so tapping
                // whichever one is shown swaps them back and forth.
                final View replacement = replacementControlBuilders[i].build(controlsTitle, resources, scile, getContext());
                replacedControls[i] = new ReplacedControl(replacement);
                replacement.setOnClickListener(createReplaceListener(i));
                // The swap is deferred until the control is in the container, because
                // replaceControl removes the child at i.
                replacedControl = wasReplaced(i);
            }
            controlsContainer.addView(control, childLayoutParams);
            // This runs after the expand or replace listener is set, so a fixed-height control
            // ends up opening settings instead.
            if (control.isFixedHeight())
            {
                control.setOnClickListener(createSettingsListener());
            }
            if (replacedControl)
            {
                replaceControl(i);
            }
            i++;
        }

    }

    private View.OnClickListener createExpandListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                Analytics.tracker.pilotExpandToggled();
                expanded = !expanded;
                PreferenceStore2.putValue("amPilotControlsExpanded", expanded);
                refreshControls();
                if (firstControlClickListener != null)
                {
                    firstControlClickListener.onFirstControlClicked();
                }
                // Reapplies the stored metrics so views rebuilt by refreshControls get current
                // values; with no stored metrics this resets every control.
                updateMetrics(metrics, recalculationResult);
            }
        };
    }

    private View.OnClickListener createReplaceListener(final int position)
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                replaceControl(position);
            }
        };
    }

    private View.OnClickListener createSettingsListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                openSettings();
            }
        };
    }

    private void refreshControls()
    {
        for (int i = 0; i < controlsContainer.getChildCount(); i++)
        {

            PilotBaseView control = (PilotBaseView)controlsContainer.getChildAt(i);
            if (controlsConfig.hasCollapsedVariant(i))
            {
                // Removing and re-adding at index i keeps the container order and the child count,
                // so the loop index stays valid.
                controlsContainer.removeViewAt(i);
                if (expanded)
                {
                    final PilotControlBuilder builder = controlBuilders[i];
                    final PilotControlStyle scIle = colorSchemes[i].getStyle();
                    control = builder.build(controlsTitle, resources, scIle, getContext());
                }
                else
                {
                    final PilotControlBuilder builder = controlsConfig.getCollapsedBuilder(i);
                    // Collapsed variants always use the GREEN_BLACK style, whatever the position's
                    // own color scheme is.
                    final PilotControlStyle scIle = PilotColorScheme.GREEN_BLACK.getStyle();
                    control = builder.build(controlsTitle, resources, scIle, getContext());
                }
                if (control.isFixedHeight())
                {
                    control.setOnClickListener(createSettingsListener());
                }
                controlsContainer.addView(control, i, childLayoutParams);
            }
            else if (controlsConfig.isHiddenWhenCollapsed(i))
            {
                // INVISIBLE rather than GONE keeps the slot's space, so the other controls do not
                // shift.
                control.setVisibility(expanded ? VISIBLE : INVISIBLE);
            }
        }
        // The last child may have changed, so the via board is repositioned.
        layoutViaBoard();
    }

    /**
     * Null metrics clear every control. Otherwise metrics are applied only when their simulation
     * flag matches the simulation setting in preferences, and the via board is shown only when
     * they carry a via index other than -1.
     */
    public void updateMetrics(final PilotMetrics metrics, final RecalculationResult recalculationResult)
    {
        if (null == metrics)
        {
            reset();
        }
        else
        {
            final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            final boolean wereMetricsForSimulation = sharedPrefs.getBoolean(PilotSettingsEvent.SIMULATION_KEY, false);
            // ignore metrics that do not belong to the current simulation mode
            if (wereMetricsForSimulation != metrics.isSimulation())
            {
                // A mismatched update leaves the previously stored metrics and the displayed
                // values untouched.
                return;
            }
            storeMetrics(metrics, recalculationResult);
            // Passes the stored fields, so a null recalculationResult arrives here as an empty
            // result.
            applyMetrics(this.metrics, this.recalculationResult);
            if (-1 != metrics.getViaIndex())
            {
                viaBoard.setVisibility(VISIBLE);
            }
            else
            {
                viaBoard.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Clears only the controls; the via board keeps its last values and visibility.
     */
    public void reset()
    {
        metrics = null;
        recalculationResult = null;
        for (int i = 0; i < controlsContainer.getChildCount(); i++)
        {
            ((PilotBaseView)controlsContainer.getChildAt(i)).clearValues();
        }
    }

    private synchronized void storeMetrics(final PilotMetrics metrics, final RecalculationResult recalculationResult)
    {
        this.metrics = metrics;
        // Substituting an empty result means applyMetrics and the controls never receive null for
        // it.
        if (recalculationResult != null)
        {
            this.recalculationResult = recalculationResult;
        }
        else
        {
            this.recalculationResult = new RecalculationResult();
        }
    }

    private void applyMetrics(final PilotMetrics metrics, final RecalculationResult recalculationResult)
    {
        for (int i = 0; i < controlsContainer.getChildCount(); i++)
        {
            final PilotBaseView pilotBaseView = (PilotBaseView)controlsContainer.getChildAt(i);
            pilotBaseView.updateFromMetrics(metrics);
            pilotBaseView.updateFromRecalculation(recalculationResult);
            pilotBaseView.setIsPilotExpanded(expanded);
            // When collapsed, the child at index 1 gets an extra updateFromMetrics if it is a
            // PilotLeftTriangleView; instanceof is false for null, so a container with one child
            // is covered.
            if (!expanded && i == 0)
            {
                final PilotBaseView nextView = (PilotBaseView)controlsContainer.getChildAt(1);
                if (nextView instanceof PilotLeftTriangleView)
                {
                    nextView.updateFromMetrics(metrics);
                }
            }
        }
        viaBoard.updateFromMetrics(metrics);
    }

    @Override
    public void saveState(final Bundle bundle)
    {
        bundle.putSerializable("BACKUP_METRICS", metrics);
        bundle.putSerializable("BACKUP_RECALCULATION_RESULT", recalculationResult);
    }

    @Override
    public void restoreState(final Bundle bundle)
    {
        metrics = (PilotMetrics)bundle.getSerializable("BACKUP_METRICS");
        recalculationResult = (RecalculationResult)bundle.getSerializable("BACKUP_RECALCULATION_RESULT");
        // Goes through updateMetrics, so restored null metrics reset the controls and metrics from
        // the other simulation mode are ignored.
        updateMetrics(metrics, recalculationResult);
    }

    public void setFirstControlClickedListener(final FirstControlClickListener firstControlClickListener)
    {
        this.firstControlClickListener = firstControlClickListener;
    }

    public RelativeLayout.LayoutParams createLayoutParams(final PilotControlsConfig.LayoutSpec viewParams)
    {
        // Writes this view's screen density into the caller's spec before delegating, so the
        // passed object is modified.
        viewParams.density = this.density;
        return this.controlsConfig.createLayoutParams(viewParams);
    }

    /**
     * Swaps the child at position with the view parked in replacedControls and parks the old child
     * there. Example: slot i starts with primary P shown and replacement R parked, so originalView
     * is R. The first tap shows R and parks P; isChangedFrom(P) is true, so the preference becomes
     * true. A second tap shows P again, and isChangedFrom(R) is false.
     */
    private void replaceControl(final int position)
    {
        final View oldView = controlsContainer.getChildAt(position);
        final View childAt = controlsContainer.getChildAt(position);
        // Analytics records which kind of control was tapped away; other types are swapped with no
        // report.
        if (childAt instanceof PilotMTFView)
        {
            Analytics.tracker.mtfControlReplaced();
        }
        else if (childAt instanceof PilotTTDView)
        {
            Analytics.tracker.ttdControlReplaced();
        }
        else if (childAt instanceof PilotChainageView)
        {
            Analytics.tracker.chainageControlReplaced();
        }
        controlsContainer.removeViewAt(position);
        final View replacementView = replacedControls[position].getView();
        controlsContainer.addView(replacementView, position, childLayoutParams);
        replacedControls[position].setView(oldView);
        updateReplacementPreference(position, oldView);
    }

    private void openSettings()
    {
        final PilotSettingsEvent event = new PilotSettingsEvent();
        // Only posts to the bus; nothing here opens a screen directly.
        EventBus2.getInstance().post(event);
    }

    private void updateReplacementPreference(final int index, final View view)
    {
        final boolean replaced = replacedControls[index].isChangedFrom(view);
        PreferenceStore2.putValue(getReplacementKey(index), replaced);
    }

    private String getReplacementKey(final int index)
    {
        // One boolean per position, for example index 2 gives "amPilotControlReplaced_2".
        return "amPilotControlReplaced_" + index;
    }

    private boolean wasReplaced(final int index)
    {
        final String key = getReplacementKey(index);
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // Defaults to false, so a position starts with its primary control.
        return sharedPrefs.getBoolean(key, false);
    }

    public static int getPilotHeight()
    {
        // Read from the config singleton so other views can size their icons without a
        // PilotControlsView instance.
        return PilotControlsConfig.getInstance().getPilotHeight();
    }

    @Override
    protected void onConfigurationChanged(final Configuration newConfig)
    {
        // Child sizes and positions are known only after layout, so the via board is also
        // repositioned on configuration and window focus changes.
        layoutViaBoard();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus)
    {
        layoutViaBoard();
    }

    private void layoutViaBoard()
    {
        final LinearLayout view = controlsContainer;
        final View lastPilotView = view.getChildAt(view.getChildCount() - 1);
        // An empty container leaves nothing to anchor the board to.
        if (lastPilotView == null) return;
        // A last control that is not visible, for example one hidden while collapsed, hides the
        // board too.
        if (lastPilotView.getVisibility() != VISIBLE)
        {
            viaBoard.setVisibility(INVISIBLE);
            return;
        }
        final int lastPilotViewHeight = lastPilotView.getHeight();
        // Places the board directly below the last control, matching its height and its left edge.
        viaBoard.setPilotHeight(lastPilotViewHeight);
        viaBoard.setVisibility(VISIBLE);
        viaBoard.setLeftOffset(lastPilotView.getLeft(), expanded);
        viaBoard.setTopOffset(lastPilotView.getBottom());
    }

    public interface FirstControlClickListener
    {
        void onFirstControlClicked();

    }

    /**
     * Holds the view that is not shown for one replaceable position; originalView stays fixed to
     * the replacement built in buildControls, which lets isChangedFrom tell which side is parked.
     */
    class ReplacedControl
    {
        private View currentView;
        private View originalView;

        public ReplacedControl(View originalView)
        {
            setView(originalView);
            this.originalView = originalView;
        }

        public void setView(View anView)
        {
            this.currentView = anView;
        }

        public View getView()
        {
            return currentView;
        }

        public boolean isChangedFrom(View theOriginalView)
        {
            // View does not override equals, so this compares references; true means the parked
            // view is not the original replacement, which means the replacement is on screen.
            return !originalView.equals(theOriginalView);
        }
    }
}
