/*
 * Builds renderers for a player from an event handler and the video, audio, text and metadata
 * listeners. The default createRenderer returns null, so no extra renderer derived from a primary
 * one is produced unless an implementation overrides it.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {

    PlayerComponent[] createRenderers(
            Handler eventHandler,
            androidx.media3.exoplayer.video.VideoRendererEventListener videoRendererEventListener,
            androidx.media3.exoplayer.audio.AudioRendererEventListener audioRendererEventListener,
            CueListener textRendererOutput,
            MetadataListener metadataRendererOutput);

    default PlayerComponent createRenderer(
            PlayerComponent primaryRenderer,
            Handler eventHandler,
            androidx.media3.exoplayer.video.VideoRendererEventListener videoRendererEventListener,
            androidx.media3.exoplayer.audio.AudioRendererEventListener audioRendererEventListener,
            CueListener textRendererOutput,
            MetadataListener metadataRendererOutput) {
        // Default is null: no extra renderer is added unless an implementation overrides this.
        return null;
    }
}
