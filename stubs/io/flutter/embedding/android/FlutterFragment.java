// Stand-in for the Flutter embedding's FlutterFragment (not served): a plain host fragment for a
// cached engine. It shows an empty view (nothing is rendered), attaches the engine's plugins to its
// activity and hands them permission results, and hands back presses to the Dart side, as the real
// one does; no Dart runs, so the other events stop here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

public class FlutterFragment extends Fragment implements ExclusiveAppComponent<Activity> {
    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    private static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";
    private static final String ARG_FLUTTERVIEW_TRANSPARENCY_MODE = "flutterview_transparency_mode";

    private FlutterEngine engine;

    public String getCachedEngineId() {
        return getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        engine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + getCachedEngineId() + "'");
        }
        engine.getActivityControlSurface().attachToActivity(this, getLifecycle());
    }

    @Override
    public Activity getAppComponent() {
        return getActivity();
    }

    /**
     * Permission results reach the engine, but activity results do not: this stub has no
     * onActivityResult override, while the real fragment hands them on to the engine's plugins.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (engine != null) {
            engine.getActivityControlSurface().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (engine != null) {
            if (getActivity() != null && getActivity().isChangingConfigurations()) {
                engine.getActivityControlSurface().detachFromActivityForConfigChanges();
            } else {
                engine.getActivityControlSurface().detachFromActivity();
            }
        }
        if (engine != null && requireArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT)) {
            engine.destroy();
        }
        engine = null;
    }

    // Another host has taken over the engine: this fragment lets go of it.
    public void detachFromFlutterEngine() {
        // The real fragment also tears down its delegate here, which detaches from the activity.
        // This stub only drops the reference, so a later onDetach neither detaches nor destroys
        // the engine.
        engine = null;
    }

    // The Dart navigator is asked to pop a route.
    public void onBackPressed() {
        if (engine != null) {
            new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "flutter/navigation").invokeMethod("popRoute", null);
        }
    }

    /**
     * These four bodies are empty here, while the real fragment forwards each event to the
     * engine's plugins or channels.
     */
    public void onNewIntent(Intent intent) {
    }

    public void onPostResume() {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    public static class CachedEngineFragmentBuilder {
        private final Class<? extends FlutterFragment> fragmentClass;
        private final String engineId;
        private boolean destroyEngine;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            this.fragmentClass = subclass;
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
            this.destroyEngine = destroyEngineWithFragment;
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                Bundle args = new Bundle();
                args.putString(ARG_CACHED_ENGINE_ID, engineId);
                args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngine);
                args.putString(ARG_FLUTTERVIEW_TRANSPARENCY_MODE, transparencyMode.name());
                fragment.setArguments(args);
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }
}
