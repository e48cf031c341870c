package app.vip4

import com.drarorel.reader.core.vip.main.VipOpenRecordActivity.Companion.updateView
import com.drarorel.reader.core.vip.main.VipOpenRecordActivity.Companion.showLoadError
import log.Logger2
import app.net.ActivityResponseHandler
import com.alibaba.fastjson.JSON
import com.drarorel.reader.bean.VOR.VOR0100
import com.drarorel.reader.core.vip.main.VipOpenRecordActivity
import okhttp3.Headers

/**
 * 开通记录列表回调
 * 
 * 处理获取 VIP 开通记录列表请求的响应。
 * 解析响应数据并更新界面显示。
 * 
 * @param host 对应的 VipOpenRecordActivity 实例
 */
class OpenRecordListCallback(val host: VipOpenRecordActivity) 
    : ActivityResponseHandler(host) {

    /**
     * 处理请求成功
     * 
     * 解析返回的 JSON 数据，提取开通记录列表并更新界面。
     * 
     * @param statusCode HTTP 状态码
     * @param headers 响应头
     * @param response 响应体字符串
     */
    override fun handleSuccess(statusCode: Int, headers: Headers?, response: String?) {
        Logger2.log(response)
        try {
            val `object` = JSON.parseObject(response)
            val records = `object`.getJSONArray("Data")
            val dataSet: MutableList<VOR0100> = JSON.parseArray(records.toString(), VOR0100::class.java)
            host.updateView(dataSet)
        } catch (e: Exception) {
            host.showLoadError()
        }
    }

    /**
     * 处理请求失败
     * 
     * 打印堆栈并显示加载错误。
     * 
     * @param e 异常信息
     */
    override fun handleFailure(e: Exception) {
        e.printStackTrace()
        host.showLoadError()
    }
}
