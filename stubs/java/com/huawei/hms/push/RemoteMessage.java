// Stand-in for Huawei push's RemoteMessage: a message delivered to HmsMessageService.
package com.huawei.hms.push;

public class RemoteMessage {
}
