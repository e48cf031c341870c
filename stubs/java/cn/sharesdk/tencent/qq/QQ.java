// Stand-in for ShareSDK's QQ platform: the platform name the app passes to OnekeyShare.setPlatform.
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
