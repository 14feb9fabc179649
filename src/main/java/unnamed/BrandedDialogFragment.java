/*
 * Abstract yes/no confirmation dialog: subclasses supply the title, the message and the confirm
 * action, and the host injects theme and brand wrappers through the setters before the dialog is
 * shown. onCreateDialog builds an AlertDialog styled with the theme wrapper's style. Its positive
 * button runs onConfirm and its negative button dismisses the fragment. The fragment instance is
 * retained, so the injected wrappers stay set across recreation.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class BrandedDialogFragment extends DialogFragment
{
    public BrandResourcesWrapper brandResources;
    public ThemeResourceWrapper themeResources;

    /**
     * Positive-button handler: the dialog and the button index are ignored, and only the
     * subclass's onConfirm is invoked.
     */
    public static final void onPositiveClick$lambda$0(BrandedDialogFragment brandedDialogFragment, DialogInterface dialogInterface, int i)
    {
        brandedDialogFragment.onConfirm();
    }

    public static final void onNegativeClick$lambda$1(BrandedDialogFragment brandedDialogFragment, DialogInterface dialogInterface, int i)
    {
        brandedDialogFragment.dismiss();
    }

    public final void setThemeResources(ThemeResourceWrapper themeResourceWrapper)
    {
        Intrinsics.checkNotNullParameter(themeResourceWrapper, "themeResourceWrapper");
        this.themeResources = themeResourceWrapper;
    }

    public final void setBrandResources(BrandResourcesWrapper brandResourcesWrapper)
    {
        Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
        this.brandResources = brandResourcesWrapper;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Retaining the instance keeps the injected wrapper fields set when the activity is
        // recreated, because nothing here writes them to the bundle.
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        Context requireContext = requireContext();
        ThemeResourceWrapper themeResourceWrapper = this.themeResources;
        // setThemeResources must be called before the dialog is created; otherwise the
        // uninitialized-property exception is thrown here.
        if (themeResourceWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("themeResourceWrapper");
            themeResourceWrapper = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext, themeResourceWrapper.getThemeStyle());
        builder.setTitle(getTitle());
        builder.setMessage(getMessage());
        BrandedDialogFragment fragment = this;
        builder.setPositiveButton(R.string.s_yes, (dialogInterface, i) -> onPositiveClick$lambda$0(fragment, dialogInterface, i));
        builder.setNegativeButton(R.string.s_no, (dialogInterface, i) -> onNegativeClick$lambda$1(fragment, dialogInterface, i));
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * Throws if setBrandResources was never called, so in practice it never returns null.
     */
    public final BrandResourcesWrapper getBrandResources() {
        BrandResourcesWrapper brandResourcesWrapper = this.brandResources;
        if (brandResourcesWrapper != null) {
            return brandResourcesWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brandResourcesWrapper");
        return null;
    }

    public abstract String getTitle();

    public abstract String getMessage();

    public abstract void onConfirm();
}
