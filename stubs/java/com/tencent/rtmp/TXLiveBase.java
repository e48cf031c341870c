// Stand-in for Tencent LiteAV's TXLiveBase: reports the SDK version, here the stand-in's own.
package com.tencent.rtmp;

public class TXLiveBase {

    private TXLiveBase() {
    }

    public static String getSDKVersionStr() {
        return "stand-in";
    }
}
