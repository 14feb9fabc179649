// Stand-in for HMS location-lite's chain Data (not served): the data a chain step hands on. The
// code only passes the empty one along.
package com.huawei.location.lite.common.chain;

public final class Data {
    public static final Data EMPTY = new Data();
}
