/*
 * Supplies title, subtitle and summary labels that exist only while mobileNetworkWrapper reports
 * isEnabled. getSubtitle and getSummary both go through buildMessage, which inserts formatState
 * text into the play_abonament_disable_msg resource. When isEnabled is false, getTitle and
 * buildMessage throw a plain Exception, which sneakyThrow rethrows unchecked.
 */
package unnamed;

import java.util.Arrays;

import pl.galnovex.automapa.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlayAbonamentLabelProvider implements LabelProvider2 {
    public final PlaybackInfo mobileNetworkWrapper;
    public final BrandResourcesWrapper resourcesWrapper;

    public PlayAbonamentLabelProvider(PlaybackInfo mobileNetworkWrapper, BrandResourcesWrapper resourcesWrapper) {
        Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
        Intrinsics.checkNotNullParameter(resourcesWrapper, "resourcesWrapper");
        this.mobileNetworkWrapper = mobileNetworkWrapper;
        this.resourcesWrapper = resourcesWrapper;
    }

    /**
     * The try block lets the checked Exception leave a method that has no throws clause;
     * hasPlayAbonament is checked before any formatting.
     */
    public final String buildMessage(boolean subtitle, boolean summary) {
        try {
            if (!this.hasPlayAbonament()) {
                throw new Exception("wrong abonament type");
            }
            return this.formatDisableMessage(subtitle, summary);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String formatDisableMessage(boolean subtitle, boolean summary) {
        String format = this.resourcesWrapper.getString(R.string.play_abonament_disable_msg);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        // formatState output is the single format argument; subtitle passes the flags (true,
        // false) and summary passes (false, true).
        Object[] args = new Object[]{this.mobileNetworkWrapper.formatState(subtitle, summary)};
        String message = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(message, "format(...)");
        return message;
    }

    @Override
    public String getTitle() {
        try {
            if (!this.hasPlayAbonament()) {
                throw new Exception("wrong abonament type");
            }
            String title = this.resourcesWrapper.getString(R.string.s_clear);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            return title;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getSubtitle() {
        return this.buildMessage(true, false);
    }

    /**
     * This is the one gate for every label, read on each call, so the labels follow the current
     * state rather than the state at construction.
     */
    public final boolean hasPlayAbonament() {
        return this.mobileNetworkWrapper.isEnabled();
    }

    @Override
    public String getSummary() {
        return this.buildMessage(false, true);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
