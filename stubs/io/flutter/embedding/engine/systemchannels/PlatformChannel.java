// Stand-in for the Flutter embedding's PlatformChannel device orientations (not served).
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {
    public enum DeviceOrientation {
        PORTRAIT_UP("DeviceOrientation.portraitUp"),
        PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
        LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
        LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

        private final String encodedName;

        DeviceOrientation(String encodedName) {
            this.encodedName = encodedName;
        }

        // The name the orientation has on a channel.
        public String toChannelValue() {
            return encodedName;
        }
    }
}
