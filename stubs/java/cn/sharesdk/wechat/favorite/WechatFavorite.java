// Stand-in for ShareSDK's WechatFavorite platform: the platform name the app passes to OnekeyShare.setPlatform.
package cn.sharesdk.wechat.favorite;

public class WechatFavorite {

    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
