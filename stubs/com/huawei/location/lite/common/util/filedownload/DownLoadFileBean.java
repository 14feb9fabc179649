// Stand-in for HMS location-lite's DownLoadFileBean (not served): a file to download. The code
// only passes it to its filters and callbacks.
package com.huawei.location.lite.common.util.filedownload;

public class DownLoadFileBean {
}
