package com.kurenai7968.volume_controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.VolumeEmitter;

/**
 * The volume_controller plugin's receiver (the plugin is not served; its emitter is the app's):
 * every system volume change makes the emitter send the current volume to Flutter.
 */
public final class VolumeBroadcastReceiver extends BroadcastReceiver {
    public final VolumeEmitter emitter;

    public VolumeBroadcastReceiver(VolumeEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
            emitter.emit(false);
        }
    }
}
