/*
 * Defines two GIF option keys through dWt.cOc, each with a string name and default:
 * disable-animation false, decode format MHc.DEFAULT.
 */
package unnamed;

@SuppressWarnings("WeakerAccess")
public final class GifOptions {
  public static final dWt<Boolean> DISABLE_ANIMATION =
      dWt.cOc("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

  public static final dWt<MHc> DECODE_FORMAT =
      dWt.cOc(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", MHc.DEFAULT);
}
