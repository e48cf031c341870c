// Stand-in for the Xiaomi push SDK's LoggerInterface: what Logger.setLogger hands the SDK's log lines to.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
