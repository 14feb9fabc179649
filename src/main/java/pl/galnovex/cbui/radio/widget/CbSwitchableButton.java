/*
 * Text button whose up, down, left and right actions, sounds, orientation and switch limits are
 * all handed to helpers. A SwitchableHelper bound to this button holds the switching state; most
 * setters pass the button to static SwitchableButtonHelper or ButtonUtils methods, while
 * setSwitchEnabled and isSwitchEnabled use the helper instance. Every translation change is
 * reported to the helper.
 */
package pl.galnovex.cbui.radio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.google.common.collect.ImmutableList;

import pl.galnovex.cbui.radio.widget.extra.SwitchableButton;
import unnamed.ButtonUtils;
import unnamed.Pressable;
import unnamed.Switchable;
import unnamed.SwitchableButtonHelper;
import unnamed.SwitchableHelper;

public class CbSwitchableButton
    extends AppCompatButton
    implements Switchable, Pressable
{
    /**
     * Field initialisers run only after the superclass constructor returns; initHelper then
     * finishes setup as the last step of each constructor.
     */
    public final SwitchableHelper switchHelper = new SwitchableHelper(this);

    public CbSwitchableButton(Context context)
    {
        super(context);
        initHelper();
    }

    public CbSwitchableButton(Context context,
                              AttributeSet attrs)
    {
        super(context, attrs);
        initHelper();
    }

    public CbSwitchableButton(Context context,
                              AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    private void initHelper()
    {
        // Called last in each constructor so switchHelper already exists when init runs.
        switchHelper.init();
    }

    @Override
    public SwitchableHelper getSwitchableButtonHelper()
    {
        return switchHelper;
    }

    @Override
    public boolean isSwitchEnabled()
    {
        // Asks the helper through the getter; the button keeps no enabled flag of its own.
        return getSwitchableButtonHelper().isSwitchEnabled();
    }

    public void setActionInEveryDirection(Runnable runnable)
    {
        // One runnable for all four directions, set through ButtonUtils.
        ButtonUtils.setActionInEveryDirection(this, runnable);
    }

    @Override
    public void setDownSound(int downSound)
    {
        SwitchableButtonHelper.setDownSound(this, downSound);
    }

    @Override
    public void setLeftSound(int leftSound)
    {
        SwitchableButtonHelper.setLeftSound(this, leftSound);
    }

    public void setMinDistanceToMoveRecognitionDp(float dp)
    {
        // This and the other dp setters take density-independent values and pass them on
        // unchanged.
        SwitchableButtonHelper.setMinDistanceToMoveRecognitionDp(this, dp);
    }

    @Override
    public void setMode(SwitchableButton.Mode mode)
    {
        SwitchableButtonHelper.setMode(this, mode);
    }

    @Override
    public void setOnDownAction(Runnable onDownAction)
    {
        SwitchableButtonHelper.setOnDownAction(this, onDownAction);
    }

    @Override
    public void setOnLeftAction(Runnable onLeftAction)
    {
        SwitchableButtonHelper.setOnLeftAction(this, onLeftAction);
    }

    @Override
    public void setOnRightAction(Runnable onRightAction)
    {
        SwitchableButtonHelper.setOnRightAction(this, onRightAction);
    }

    @Override
    public void setOnUpAction(Runnable onUpAction)
    {
        SwitchableButtonHelper.setOnUpAction(this, onUpAction);
    }

    @Override
    public void setRightSound(int rightSound)
    {
        SwitchableButtonHelper.setRightSound(this, rightSound);
    }

    public void setSound(int sound)
    {
        ButtonUtils.setSound(this, sound);
    }

    public void setSwitchEnabled(boolean switchEnabled)
    {
        // Goes to the helper instance directly, not through SwitchableButtonHelper.
        switchHelper.setEnabled(switchEnabled);
    }

    public void setSwitchMaxDp(float dp)
    {
        SwitchableButtonHelper.setSwitchMaxDp(this, dp);
    }

    public void setSwitchMinForActionDp(float dp)
    {
        SwitchableButtonHelper.setSwitchMinForActionDp(this, dp);
    }

    public void setToUpdateOnTranslate(ImmutableList<Integer> viewIds)
    {
        // Both list setters take view ids, passed to SwitchableButtonHelper as given.
        SwitchableButtonHelper.setToUpdateOnTranslate(this, viewIds);
    }

    public void setTranslationBinding(ImmutableList<Integer> bindings)
    {
        SwitchableButtonHelper.setTranslationBinding(this, bindings);
    }

    @Override
    public void setTranslationX(float translationX)
    {
        super.setTranslationX(translationX);
        // May be called by the super constructor before the helper is created
        if(switchHelper != null)
        {
            // Runs after super has stored the new translation, so the helper is notified only once
            // the new value is in place.
            switchHelper.updateTranslation();
        }
    }

    @Override
    public void setTranslationY(float translationY)
    {
        super.setTranslationY(translationY);
        // Same guard as in setTranslationX, for the same reason.
        if(switchHelper != null)
        {
            switchHelper.updateTranslation();
        }
    }

    @Override
    public void setUpSound(int upSound)
    {
        SwitchableButtonHelper.setUpSound(this, upSound);
    }

    public void setVertical(boolean vertical)
    {
        // Orientation is set through ButtonUtils.
        ButtonUtils.setVertical(this, vertical);
    }
}
