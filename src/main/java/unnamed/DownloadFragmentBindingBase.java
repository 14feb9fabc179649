/*
 * Holds the child views and bound variables of the download screen's data-binding layout. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each child view in a final field, so the view references never change after
 * construction. The four bound variables are plain public fields, each paired with an abstract
 * setter that a concrete subclass implements; nothing in this class reads them.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The views of the layout that DownloadFragmentBinding binds, set once by the constructor, and the variables it
 * binds (set through the abstract setters).
 */
public abstract class DownloadFragmentBindingBase extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView currentImages;
    public final ItemBinding includeBinding;
    public final ConstraintLayout headerPanel;
    public final ImageView retryButton;
    public final ImageView downloadButton;
    public final ImageView clearSelectionButton;
    public final ImageView decorIcon;
    public final ImageView forceReadyButton;
    public final ImageView installButton;
    public final ConstraintLayout lytDownloadButton;
    public final ConstraintLayout currentStateButton;
    public final RecyclerView downloadPanel;
    public final ProgressBar progressBar;
    public final MaterialProgressBar noInternetIcon;
    public final View sizeBox;
    public final ConstraintLayout progressPanel;
    public final ImageView previewImage;
    public final ImageView accentView;
    public final TextView secondaryText;
    public final MaterialButton checkSelectionButton;
    public final TextView subtitleText;
    public final RecyclerView updates;
    /**
     * Unlike the view fields these are mutable and stay null until assigned.
     */
    public VoidAction user;
    public MapDownloadModeViewModel handler;
    public ThemeViewModel downloadModel;
    public DownloadsViewModel viewModel;

    /**
     * Arguments are stored in exactly the order given, and several share a type (ImageView,
     * ConstraintLayout, RecyclerView), so swapping two of them still compiles but wires a field to
     * the wrong view.
     */
    public DownloadFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleText, RecyclerView currentImages, ItemBinding includeBinding, ConstraintLayout headerPanel, ImageView retryButton, ImageView downloadButton, ImageView clearSelectionButton, ImageView decorIcon, ImageView forceReadyButton, ImageView installButton, ConstraintLayout lytDownloadButton, ConstraintLayout currentStateButton, RecyclerView downloadPanel, ProgressBar progressBar, MaterialProgressBar noInternetIcon, View sizeBox, ConstraintLayout progressPanel, ImageView previewImage, ImageView accentView, TextView secondaryText, MaterialButton checkSelectionButton, TextView subtitleText, RecyclerView updates) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // local fields with it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.currentImages = currentImages;
        this.includeBinding = includeBinding;
        this.headerPanel = headerPanel;
        this.retryButton = retryButton;
        this.downloadButton = downloadButton;
        this.clearSelectionButton = clearSelectionButton;
        this.decorIcon = decorIcon;
        this.forceReadyButton = forceReadyButton;
        this.installButton = installButton;
        this.lytDownloadButton = lytDownloadButton;
        this.currentStateButton = currentStateButton;
        this.downloadPanel = downloadPanel;
        this.progressBar = progressBar;
        this.noInternetIcon = noInternetIcon;
        this.sizeBox = sizeBox;
        this.progressPanel = progressPanel;
        this.previewImage = previewImage;
        this.accentView = accentView;
        this.secondaryText = secondaryText;
        this.checkSelectionButton = checkSelectionButton;
        this.subtitleText = subtitleText;
        this.updates = updates;
    }

    /**
     * The setters are abstract, so each concrete binding decides how a new value is stored and
     * used.
     */
    public abstract void setHandler(MapDownloadModeViewModel mapDownloadModeViewModel);

    public abstract void setDownloadModel(ThemeViewModel themeViewModel);

    public abstract void setViewModel(DownloadsViewModel downloadsViewModel);

    public abstract void setUser(VoidAction user);
}
