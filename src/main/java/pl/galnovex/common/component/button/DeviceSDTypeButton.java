/*
 * A RelativeLayout that inflates its own content and recolours it for the play look. Each
 * constructor passes a style from PlayLicenseManager.isPlayEnabled() to the superclass, inflates
 * the layout from getLayoutId() into itself, then calls refresh(). When the flag is on, refresh()
 * makes the description and free-space texts white and swaps the forward icon; when it is off, the
 * inflated layout is left unchanged. The id getters are overridable and run from the constructor,
 * so a subclass can supply another layout but must not rely on its own fields there.
 */
package pl.galnovex.common.component.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.galnovex.automapa.R;

import unnamed.PlayLicenseManager;

public class DeviceSDTypeButton extends RelativeLayout {

  public DeviceSDTypeButton(final Context context) {
    super(context, null, getStyle());

    final LayoutInflater lf = LayoutInflater.from(getContext());
    // attachToRoot is true so the layout's views become children of this view, which the
    // findViewById lookups in refresh() depend on.
    lf.inflate(getLayoutId(), this, true);

    refresh();
  }

  public DeviceSDTypeButton(final Context context, final AttributeSet attrs) {
    super(context, attrs, getStyle());

    final LayoutInflater lf = LayoutInflater.from(getContext());
    lf.inflate(getLayoutId(), this, true);

    refresh();
  }

  public DeviceSDTypeButton(final Context context, final AttributeSet attrs,
      final int defStyle) {
    super(context, attrs, getStyle());

    final LayoutInflater lf = LayoutInflater.from(getContext());
    lf.inflate(getLayoutId(), this, true);

    refresh();
  }

  private static int getStyle() {
    if (PlayLicenseManager.isPlayEnabled()) {
      return R.attr.playStyleButton;
    }
    return R.attr.greenStyleButton;
  }

  private void setDescriptionTextColor(final int playDarkColor) {
    final TextView textView = (TextView) findViewById(getDescriptionId());
    textView.setTextColor(playDarkColor);
  }

  private void setFreeSpaceTextColor(final int playDarkColor) {
    final TextView textView = (TextView) findViewById(getFreeSpaceTextId());
    textView.setTextColor(playDarkColor);
  }

  public final void refresh() {
    applyPlayStyle();
  }

  public final void applyPlayStyle() {
    if (!PlayLicenseManager.isPlayEnabled()) {
      return;
    }

    setDescriptionTextColor(Color.WHITE);
    setFreeSpaceTextColor(Color.WHITE);
    setIcon();
  }

  public final void setIcon() {
    final ImageView icon = (ImageView) findViewById(getIconId());
    icon.setImageResource(R.drawable.forward_arrow_play);
  }

  public int getLayoutId() {
    return R.layout.device_sd_button;
  }

  public int getDescriptionId() {
    return R.id.device_sd_desc;
  }

  public int getFreeSpaceTextId() {
    return R.id.device_sd_size;
  }

  public int getIconId() {
    return R.id.device_sd_forward_icon;
  }

}
