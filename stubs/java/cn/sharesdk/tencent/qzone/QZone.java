// Stand-in for ShareSDK's QZone platform: the platform name the app passes to OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }
}
