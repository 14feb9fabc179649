// Stand-in for AGConnect App Linking's ShortAppLinking (not served): a created short link.
package com.huawei.agconnect.applinking;

public interface ShortAppLinking {
}
