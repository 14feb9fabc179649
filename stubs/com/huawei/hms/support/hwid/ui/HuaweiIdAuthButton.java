// Stand-in for the HMS HuaweiIdAuthButton (not served): the "sign in with HUAWEI ID" button of
// the sign-in layouts, a plain button here.
package com.huawei.hms.support.hwid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HuaweiIdAuthButton extends Button {
    public HuaweiIdAuthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
