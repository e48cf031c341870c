/*
 * Lists the payment channels as enum constants with Chinese names.
 */
package app.recharge2;

/**
 * @description: 支付渠道枚举
 */
public enum PayChannel {
    支付宝快捷支付, 支付宝WAP, 移动短信, 联通短信, 电信短信, 手机充值卡, 知网卡, 银联, 支付宝即时支付, 银联即时支付, 余额即时支付, 微信
}
