/*
 * Extends Mxq and forwards content, title, menu invalidation, view lookup and lifecycle calls to
 * an Nkp delegate, which getDelegate creates on first use and caches. A theme id of 0 is resolved
 * before it reaches both the superclass and the delegate. Key events pass through
 * KeyEventDispatcher.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class DelegatingDialog extends Mxq implements huo {
    /**
     * Fallback handed to KeyEventDispatcher; sending it to super.dispatchKeyEvent instead of this
     * class's override keeps dispatchKeyEvent from recursing into itself.
     */
    public final androidx.core.view.KeyEventDispatcher.Component dispatchCallback = this::superDispatchKeyEvent;
    public Nkp delegate;

    public DelegatingDialog(Context context, int themeResId) {
        // resolveThemeId runs again below, so the superclass and the delegate receive the same id.
        super(context, resolveThemeId(context, themeResId));
        final Nkp delegate = getDelegate();
        delegate.public__2(resolveThemeId(context, themeResId));
        delegate.Ygn(null);
    }

    // A theme id of 0 falls back to the dialog theme set in the context's theme.
    private static int resolveThemeId(Context context, int themeId) {
        // If the theme lacks the attribute, outValue keeps its initial resourceId of 0, so 0 is
        // returned.
        if (themeId == 0) {
            final TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(ThemeAttrs.dialogTheme, outValue, true);
            return outValue.resourceId;
        }
        return themeId;
    }

    public boolean supportRequestWindowFeature(int featureId) {
        return this.getDelegate().finally__2(featureId);
    }

    @Override
    public void addContentView(View v, ViewGroup.LayoutParams params) {
        // volatile__3 runs before each content call to the delegate, here and in all three
        // setContentView overloads.
        this.volatile__3();
        this.getDelegate().instanceof__3(v, params);
    }

    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.getDelegate().xLb();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return androidx.core.view.KeyEventDispatcher.dispatchKeyEvent(this.dispatchCallback, this.getWindow().getDecorView(), this, event);
    }

    @Override
    public MenuActionBarHelper strictfp__3(MenuActionBarHelper.ActionModeCallback callback) {
        return null;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return this.getDelegate().yQi(id);
    }

    @Override
    public void this__2(MenuActionBarHelper mode) {
    }

    @Override
    public void zxl(MenuActionBarHelper mode) {
    }

    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().transient__2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // KOw runs before super.onCreate, and the saved state reaches Ygn only afterwards.
        this.getDelegate().KOw();
        super.onCreate(savedInstanceState);
        this.getDelegate().Ygn(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getDelegate().xNo();
    }

    @Override
    public void setContentView(int id) {
        this.volatile__3();
        this.getDelegate().synchronized__2(id);
    }

    @Override
    public void setContentView(View view) {
        this.volatile__3();
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.volatile__3();
        this.getDelegate().private__2(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        this.getDelegate().JGb(title);
    }

    @Override
    public void setTitle(int resId) {
        super.setTitle(resId);
        // Resolved to text first, so JGb always receives a CharSequence.
        this.getDelegate().JGb(this.getContext().getString(resId));
    }

    public Nkp getDelegate() {
        if (this.delegate == null) {
            // The first call, made by the constructor, builds the delegate; later calls reuse it.
            this.delegate = Nkp.Yrq(this, this);
        }
        return this.delegate;
    }
}
