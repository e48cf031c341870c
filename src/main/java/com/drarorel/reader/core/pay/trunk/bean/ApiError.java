/*
 * Pairs a string error code with display text, and holds shared instances for common failures such
 * as timeouts, parse errors and a failed purchase. The int constructor turns numeric codes into
 * the same string form, which is how OrderResult.toError builds its error.
 */
package com.drarorel.reader.core.pay.trunk.bean;

public class ApiError {

    public static ApiError NetworkTimeout = new ApiError("Z0001", "网络超时请重试");

    public static ApiError ParseFailed = new ApiError("Z0002", "数据解析失败");

    public static ApiError DownloadLinkTimeout = new ApiError("Z0004", "获取下载链接超时");

    public static ApiError ParseDownloadLinkFailed = new ApiError("Z0006", "解析下载链接失败");

    public static ApiError PurchaseFailed = new ApiError("Z0013", "购买失败，请再试一次");

    public String errorCode;

    public String errorText;

    public ApiError(String errorCode, String errorText) {
        this.errorCode = errorCode;
        this.errorText = errorText;
    }

    @Override
    public String toString() {
        return "ErrorMessage(" +
                "code=" + errorCode +
                ", text=" + errorText +
                ')';
    }

    /**
     * Converts a numeric code with String.valueOf, so 1005 becomes "1005", the same string form
     * the predefined codes use.
     */
    public ApiError(int errorCode, String errorText) {
        this.errorCode = String.valueOf(errorCode);
        this.errorText = errorText;
    }
}
