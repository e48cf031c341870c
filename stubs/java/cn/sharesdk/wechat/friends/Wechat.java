// Stand-in for ShareSDK's Wechat platform: the platform name the app passes to OnekeyShare.setPlatform.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
