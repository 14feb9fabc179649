// Stand-in for the Flutter embedding's ActivityControlSurface (not served): hands activity
// results to an engine's activity-aware plugins.
package io.flutter.embedding.engine.plugins.activity;

import android.content.Intent;

public interface ActivityControlSurface {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
