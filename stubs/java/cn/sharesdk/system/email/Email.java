// Stand-in for ShareSDK's Email platform: the platform name the app passes to OnekeyShare.setPlatform.
package cn.sharesdk.system.email;

public class Email {

    public static final String NAME = "Email";

    private Email() {
    }
}
