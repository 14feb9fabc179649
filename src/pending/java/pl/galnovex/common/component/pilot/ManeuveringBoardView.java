/*
 * Draws a navigation board with the next waypoint's icon and distance and, when a second waypoint
 * is near, a smaller icon with that waypoint's whole-number distance. bindData stores the route
 * data and status, and updateState picks a BackgroundState (NONE, SINGLE or BOTH). The chosen
 * state's pixel width drives measureWidth and getScaledWidth, and drawContent paints the
 * background, primary icon and distance, plus, in BOTH, the secondary icon and its value. The
 * BackgroundState constants are shared by every instance: init writes their widths, initAttributes
 * writes their bitmaps, and onAttachedToWindow rejects attaching while either bitmap is unset.
 * Decoded icons are kept per resource id in two maps.
 */
package pl.galnovex.common.component.pilot;

import unnamed.ScaleSettings;
import pl.galnovex.common.util.DisplayUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.R;
import pl.galnovex.common.component.map.BaseView;
import pl.galnovex.common.component.map.PopupInfoView;

import unnamed.BackgroundState;
import unnamed.BitmapCache;
import unnamed.ClassTag;
import unnamed.NavigationManager;
import pl.galnovex.common.map.task.NightDaySwitchTask.PaintRegistry;
import unnamed.RouteInfo;
import unnamed.RouteStatus;
import unnamed.ScaleConfig;
import pl.galnovex.common.util.ScreenUtil;
import unnamed.Waypoint;

public class ManeuveringBoardView extends BaseView
{
    protected final String TAG = ClassTag.of(this);

    private Paint distancePaint;
    private Paint descriptionPaint;
    private Paint speedPaint;
    /**
     * Pixel sizes converted once from fixed dp values in init; backgroundSmallWidth is also the
     * background height and the secondary icon height.
     */
    private int backgroundSmallWidth;
    private int singleBackgroundWidth;
    private int bothBackgroundWidth;
    private float centerX;

    /**
     * Current layout state; NONE draws nothing and measures to zero width.
     */
    private BackgroundState viewState;
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    private RouteInfo dataSource;
    private RouteStatus navigationState;
    /**
     * Keyed by icon resource id. Entries are added on first draw at the size computed then, and
     * are never removed by this class.
     */
    private Map primaryBitmapCache = null;
    private Map secondaryBitmapCache = null;
    private PopupInfoView popupInfoView;

    public ManeuveringBoardView(Context context)
    {
        super(context);
        init();
    }

    public ManeuveringBoardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
        initAttributes(context, attrs);

    }

    public ManeuveringBoardView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
        initAttributes(context, attrs);

    }


    protected void init()
    {
        backgroundSmallWidth = DisplayUtils.toPixels(35);
        singleBackgroundWidth = DisplayUtils.toPixels(125);
        bothBackgroundWidth = DisplayUtils.toPixels(200);
        centerX = DisplayUtils.toPixels(66);
        widthScale = ScaleConfig.get().getWidthScale();
        heightScale = ScaleConfig.get().getHeightScale();

        // These enum constants are shared, so every construction rewrites the same widths; NONE
        // stays 0 so an empty board takes no width.
        BackgroundState.NONE.setWidth(0);
        BackgroundState.SINGLE.setWidth(singleBackgroundWidth);
        BackgroundState.BOTH.setWidth(bothBackgroundWidth);

        viewState = BackgroundState.NONE;

        primaryBitmapCache = new HashMap();
        secondaryBitmapCache = new HashMap();

        distancePaint = new Paint();
        distancePaint.setStyle(Paint.Style.FILL);
        // Registered with PaintRegistry under this class. Unlike the other two paints, it gets no
        // colour in this method.
        PaintRegistry.getInstance().registerPaint(this.getClass(), distancePaint);
        distancePaint.setTypeface(Typeface.DEFAULT_BOLD);
        distancePaint.setTextSize(DisplayUtils.toPixels(29));
        distancePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // With RIGHT alignment, the x given to drawText is the text's right edge; drawDistance
        // relies on this to end text at centerX.
        distancePaint.setTextAlign(Paint.Align.RIGHT);
        distancePaint.setTextScaleX(0.9f);
        distancePaint.setSubpixelText(true);

        descriptionPaint = new Paint();
        descriptionPaint.setStyle(Paint.Style.FILL);
        descriptionPaint.setColor(AppBase.getColorFromResources(R.color.automapa_pilot_describe));
        descriptionPaint.setTypeface(Typeface.DEFAULT_BOLD);
        descriptionPaint.setTextSize(DisplayUtils.toPixels(15));
        descriptionPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        descriptionPaint.setTextAlign(Paint.Align.RIGHT);
        descriptionPaint.setTextScaleX(0.8f);
        descriptionPaint.setSubpixelText(true);

        speedPaint = new Paint();
        speedPaint.setStyle(Paint.Style.FILL);
        speedPaint.setColor(Color.BLACK);
        speedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        speedPaint.setTextSize(DisplayUtils.toPixels(29));
        speedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        speedPaint.setTextAlign(Paint.Align.RIGHT);
        speedPaint.setSubpixelText(true);
        this.setClickable(true);

    }


    /**
     * EXACTLY keeps the spec size. AT_MOST caps the state width, so a 400 px state width with
     * AT_MOST 300 gives 300. UNSPECIFIED returns the state width, 400.
     */
    @Override
    protected int measureWidth(int widthSpec)
    {
        final int widthSpecMode = MeasureSpec.getMode(widthSpec);
        final int widthSpecWidth = MeasureSpec.getSize(widthSpec);
        int value = widthSpecWidth;
        if (widthSpecMode != MeasureSpec.EXACTLY)
        {
            int width = viewState.getWidth();
            if (widthSpecMode == MeasureSpec.AT_MOST)
            {
                value = Math.min(width, value);
            }
            else
            {
                value = width;
            }
        }
        return value;
    }

    protected void initAttributes(Context context, AttributeSet attrs)
    {
        // Index 0 holds the SINGLE background and index 1 the BOTH background. Each is loaded at
        // its state width and backgroundSmallWidth high, and recycle returns the TypedArray as
        // Android requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ManeuveringBoardAttr);

        BackgroundState.SINGLE.setBitmap(BitmapCache.getInstance().loadFromTypedArray(a,
            0, singleBackgroundWidth, backgroundSmallWidth));
        BackgroundState.BOTH.setBitmap(BitmapCache.getInstance().loadFromTypedArray(a,
            1, bothBackgroundWidth, backgroundSmallWidth));
        a.recycle();
    }

    @Override
    protected void drawContent(Canvas canvas)
    {
        // dataSource is only reached here when the state is not NONE, and updateState grants that
        // only with non-null data and a valid primary waypoint. The background is drawn first so
        // the icons and text paint over it.
        if (viewState != BackgroundState.NONE)
        {
            drawBackground(canvas);
            drawPrimaryIcon(canvas);
            drawDistance(canvas);
            if (viewState != BackgroundState.SINGLE)
            {
                int secondaryWidth = drawSecondaryIcon(canvas);
                drawSpeedValue(canvas, secondaryWidth);
            }
        }
    }


    /**
     * The icon spans the full board height and its left edge sits at centerX. A cached bitmap is
     * reused, otherwise one is decoded at the current size and stored.
     */
    private void drawPrimaryIcon(Canvas canvas)
    {
        int resourceId = dataSource.getPrimary().getIconId();
        Bitmap primaryBitmap = (Bitmap) primaryBitmapCache.get(resourceId);
        final int backgroundHeight = getHeightInPx();
        // The width is the height times heightScale, e.g. 100 px high at scale 1.0 gives 100 px
        // wide.
        final int backgroundWidth = (int) (heightScale * backgroundHeight);

        if (primaryBitmap == null)
        {
            primaryBitmap = BitmapCache.getInstance().getBitmap(resourceId, backgroundWidth, backgroundHeight);
            primaryBitmapCache.put(resourceId, primaryBitmap);
        }

        drawScaledBitmap(canvas, primaryBitmap, Math.round(centerX), 0, backgroundWidth, backgroundHeight);
    }

    private void drawDistance(Canvas canvas)
    {
        Waypoint primary = dataSource.getPrimary();
        float align = 0;
        float x = centerX;
        double distance = primary.getDistance();
        // The baseline is the vertical centre plus a fraction of the text size, e.g. height 100
        // and text size 58 give 50 + 23.2 = 73.2.
        float y = (getHeightInPx() / 2f) + (distancePaint.getTextSize() / 2.5f);

        String label;
        // For the own position, the name is drawn in the small paint ending 2 px right of centerX,
        // and the number ends to the left of the name by the name's measured width.
        if (isOwnPosition(primary))
        {
            label = NavigationManager.getInstance().getOwnPositionName();
            x += DisplayUtils.toPixels(2);
            align = descriptionPaint.measureText(label);
            canvas.drawText(label, x, y, descriptionPaint);

            // Below 10 one decimal is kept, e.g. 7.46 gives "7.5". From 10 up the cast truncates,
            // e.g. 12.9 gives "12".
            if (distance < 10)
            {
                label = String.format("%.1f", distance);
            }
            else
            {
                label = String.valueOf((int) distance);
            }
        }
        else
        {
            // For other waypoints, the whole-number distance ends one pixel unit left of centerX
            // and align stays 0.
            x -= toPixels(1.0f);
            label = String.valueOf((int) distance);
        }

        // String.format uses the default locale, which may produce a comma decimal separator; this
        // turns "7,5" into "7.5".
        label = label.replaceAll(",", ".");
        canvas.drawText(label, x - align, y, distancePaint);
    }

    /**
     * The icon is pinned to the view's right edge and centred vertically at backgroundSmallWidth
     * high, with its width scaled by widthScale. The returned width lets drawSpeedValue end its
     * text where the icon begins.
     */
    private int drawSecondaryIcon(Canvas canvas)
    {
        int resourceId = dataSource.getSecondary().getSecondaryIconId();
        final int backgroundHeight = backgroundSmallWidth;
        final int backgroundWidth = (int) (widthScale * backgroundHeight);

        Bitmap secondaryBitmap = (Bitmap) secondaryBitmapCache.get(resourceId);

        if (secondaryBitmap == null)
        {
            secondaryBitmap = BitmapCache.getInstance().getBitmap(resourceId, backgroundWidth, backgroundHeight);
            secondaryBitmapCache.put(resourceId, secondaryBitmap);
        }

        int y = (getHeightInPx() - backgroundHeight) / 2;
        drawScaledBitmap(canvas, secondaryBitmap, getWidth() - backgroundWidth, y, backgroundWidth, backgroundHeight);
        return backgroundWidth;
    }

    private void drawSpeedValue(Canvas canvas, int secondaryIconWidth)
    {
        // Integer division here, e.g. a height of 101 gives 50 before the text offset is added.
        float y = (getHeightInPx() / 2) + (speedPaint.getTextSize() / 2.5f);

        // Shows the secondary waypoint's distance truncated to an int, right-aligned against the
        // secondary icon.
        String speed = String.format("%d", Integer.valueOf((int) dataSource.getSecondary().getDistance()));
        canvas.drawText(speed, getWidth() - secondaryIconWidth, y, speedPaint);
    }

    private boolean isPositionAvailable(Waypoint primary)
    {
        return primary != null && primary.isValid();
    }

    // The secondary waypoint is shown only when neither waypoint is the own position and it is at most 500 away
    private boolean isSecondaryVisible(Waypoint primary, Waypoint secondary)
    {
        return secondary != null && secondary.isValid() && !isOwnPosition(primary) && !isOwnPosition(secondary) && !(secondary.getDistance() > 500);
    }

    
    /**
     * The state is recomputed before the redraw so that measuring and drawing see the new data.
     */
    public void bindData(RouteInfo dataSource, RouteStatus navigationState)
    {
        this.dataSource = dataSource;
        this.navigationState = navigationState;
        updateState();
        redraw();
    }

    /**
     * Only the state is reset; the bound data stays, and a later bindData recomputes the state
     * from scratch.
     */
    public void clearState()
    {
        viewState = BackgroundState.NONE;
        redraw();
    }


    @Override
    public float getScaledWidth()
    {
        return viewState.getWidth();
    }

    /**
     * Starts from NONE so that any failed check, including a loading status or missing data,
     * leaves the board empty. BOTH needs SINGLE's conditions plus a visible secondary waypoint.
     */
    private void updateState()
    {
        viewState = BackgroundState.NONE;
        if (navigationState != null && !navigationState.isLoading() && dataSource != null)
        {
            Waypoint primary = dataSource.getPrimary();

            if (isPositionAvailable(primary))
            {
                viewState = BackgroundState.SINGLE;

                if (isSecondaryVisible(primary, dataSource.getSecondary()))
                {
                    viewState = BackgroundState.BOTH;
                }
            }
        }
    }


    public BackgroundState getStateOfView()
    {
        return viewState;
    }


    /**
     * The state bitmap is stretched to the state width by backgroundSmallWidth high and centred
     * vertically, e.g. height 100 and small width 70 give y = 15.
     */
    private void drawBackground(final Canvas canvas)
    {
        final int backgroundHeight = backgroundSmallWidth;
        final int backgroundWidth = viewState.getWidth();
        final int y = (getHeightInPx() - backgroundHeight) / 2;
        drawScaledBitmap(canvas, viewState.getBitmap(), 0, y, backgroundWidth, backgroundHeight);
    }

    /**
     * Gives the same vertical margin drawBackground uses, computed from the 35 dp value, so static
     * callers need no instance.
     */
    public static int getBackgroundMargin()
    {
        return (getHeightInPx() - DisplayUtils.toPixels(35)) / 2;
    }

    /**
     * Reads the dimension resource on every call and multiplies it by the global scale,
     * truncating, e.g. 120 px at scale 1.25 gives 150.
     */
    public static int getHeightInPx()
    {
        int height = (int) (AppBase.getAppCtx().getResources().getDimensionPixelSize(R.dimen.maneuvering_board_h) * ScaleSettings.getScale());

        return height;
    }

    /**
     * Compares names only. Callers check the waypoint for null before this, because getName is
     * called on it directly.
     */
    private boolean isOwnPosition(final Waypoint waypoint)
    {
        return NavigationManager.getInstance().getOwnPositionName().equals(waypoint.getName());
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Only initAttributes sets these shared bitmaps. The Context-only constructor does not
        // call it, so attaching fails while either one still equals NO_BITMAP.
        if (BackgroundState.SINGLE.getBitmap() == NO_BITMAP)
        {
            throw new IllegalStateException("There is no bitmap set for single background");
        }

        if (BackgroundState.BOTH.getBitmap() == NO_BITMAP)
        {
            throw new IllegalStateException("There is no bitmap set for both background");
        }
    }

    public int getTopOffset()
    {
        // Outside the desktop layout, a visible popup shifts content by half its height, e.g. a
        // 240 px popup gives 120; otherwise 0.
        if (!ScreenUtil.isDesktopLayout() && popupInfoView != null && popupInfoView.getVisibility() == View.VISIBLE)
        {
            return popupInfoView.getHeight() / 2;
        }
        return 0;
    }

    public void setPopupInfoView(PopupInfoView view)
    {
        this.popupInfoView = view;
    }
}
