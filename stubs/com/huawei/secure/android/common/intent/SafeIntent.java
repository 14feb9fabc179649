// Stand-in for Huawei's secure SafeIntent (not served): an intent that reports whether its extras
// hold a payload that cannot be unparcelled (an "intent bomb").
package com.huawei.secure.android.common.intent;

import android.content.Intent;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent);
    }

    public boolean hasIntentBomb() {
        try {
            getStringExtra("ANYTHING");
            return false;
        } catch (Throwable e) {
            return true;
        }
    }
}
