/*
 * Lists a user's download log for one card between two dates, fetched page by page from a JSON
 * service and shown in a load-more list. onViewCreated reads the card and date arguments and
 * requests page 1; the load-more hook and the reload view call loadLogs again with the current
 * pageIndex. Each response is parsed into VFP0200 records, passed through
 * AppUtils.groupVfpByGrantDate and handed to applyLogs, which moves pageIndex on only when a page
 * brings data. On errors, showLoadError picks a switcher child for the first page and a list
 * footer state for later pages.
 */
package app.vip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VipFootprintBaseBinding
import app.fragment.BaseFragment
import app.listener.ScrollCallback
import app.listener.StateCallback
import log.Logger2
import app.net.ActivityResponseHandler
import app.session.UserPrefs
import app.util.AppUtils
import app.vip.VfpAdapterFactory
import com.alibaba.fastjson.JSON
import com.drarorel.reader.R
import com.drarorel.reader.bean.vfp.VFP0000
import com.drarorel.reader.bean.vfp.VFP0200
import okhttp3.Headers
import java.util.ArrayList
import java.util.LinkedHashMap

class VipFootprintResultFragment : BaseFragment(), ScrollCallback {

    lateinit var binding: VipFootprintBaseBinding
    private lateinit var adapter: VfpAdapterFactory
    /**
     * Backing list given to the adapter; applyLogs clears it when a non-empty first page arrives.
     */
    private val items: ArrayList<VFP0000> = ArrayList()
    private lateinit var vipCard: String
    private lateinit var startDate: String
    private lateinit var endDate: String
    /**
     * 1-based number of the next page to request; it rises by one after each non-empty page, so a
     * failed request is retried with the same number.
     */
    private var pageIndex = 1
    /**
     * Requested page size; a page shorter than this marks the list as having no more data.
     */
    private val pageSize = 20
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_footprint_result, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three arguments must be present: requireArguments throws if there is no bundle, and
        // !! throws if a key is missing.
        vipCard = requireArguments().getString("vipCard")!!
        startDate = requireArguments().getString("startTime")!!
        endDate = requireArguments().getString("endTime")!!
        adapter = VfpAdapterFactory()
        binding.monitorView.layoutManager = LinearLayoutManager(context)
        adapter.items = items
        binding.monitorView.setCompatAdapter(adapter)
        // This fragment's onScroll is the load-more hook.
        binding.monitorView.setLoadMoreListener(this)
        // The adapter's footer callback is handled the same way as a load error.
        adapter.footerListener = StateCallback { showLoadError() }
        // A retry requests the current pageIndex, which a failure leaves unchanged.
        binding.reloadView.setOnClickListener { loadLogs() }
        loadLogs()
    }

    override fun onScroll() {
        loadLogs()
    }

    private fun applyLogs(logs: List<VFP0000>) {
        if (logs.isNotEmpty()) {
            // A non-empty first page replaces what was shown, resets the list and selects switcher
            // child 1.
            if (pageIndex == 1) {
                items.clear()
                binding.monitorView.reset()
                binding.monitorView.setProcess(false)
                binding.switcher?.displayedChild = 1
            }
            binding.monitorView.setSuccess(logs)
            // With pageSize 20, a page of 20 advances and leaves loading open, while a page of 12
            // also advances but then calls setNoMore.
            pageIndex++
            if (logs.size < pageSize) binding.monitorView.setNoMore()
        } else if (pageIndex == 1) {
            // An empty first page selects child 3, while an empty later page only ends loading.
            binding.switcher?.displayedChild = 3
        } else {
            binding.monitorView.setNoMore()
        }
    }

    private fun showLoadError() {
        // A failure on the first page selects switcher child 2; on later pages the list shows its
        // failure state and pageIndex stays, so the same page can be requested again.
        if (pageIndex == 1) {
            binding.switcher?.displayedChild = 2
        } else {
            binding.monitorView.setFailure()
        }
    }

    fun loadLogs() {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["cmd"] = "get_log_detail"
        // The filters travel as one query-style string inside the JSON object, with logType fixed
        // to download and paging taken from pageIndex and pageSize.
        map["parameters"] = ("userName=" + UserPrefs.getLoginName()
                + "&logType=download"
                + "&startDate=" + startDate
                + "&endDate=" + endDate
                + "&pageIndex=" + pageIndex
                + "&pageSize=" + pageSize
                + "&cardID=" + vipCard)
        // LinkedHashMap keeps cmd ahead of parameters in the serialized JSON.
        val json = JSON.toJSONString(map)
        Logger2.debug("下载日志请求参数：$json")
        AppUtils.postJsonMediaType("V8",
            "https://service.example/m014/api/account/log",
            json,
            object : ActivityResponseHandler(this) {
                override fun handleFailure(e: Exception) {
                    e.printStackTrace()
                    showLoadError()
                }

                override fun handleSuccess(status: Int, headers: Headers, response: String) {
                    try {
                        Logger2.debug("下载日志返回结果：$response")
                        val obj = JSON.parseObject(response)
                        // A blank Error field means success; any other value counts as a load
                        // error.
                        if (AppUtils.isBlank(obj.getString("Error"))) {
                            val logs: MutableList<VFP0200> = ArrayList()
                            val array = obj.getJSONArray("Log")
                            // A missing or empty Log array yields an empty list, which applyLogs
                            // treats as the end of data or as an empty first page.
                            if (array != null && array.size > 0) {
                                for (i in 0 until array.size) {
                                    val `object` = array.getJSONObject(i)
                                    val model = VFP0200()
                                    // File names ending in .nh are kept as sent and all others are
                                    // uppercased, so "ab12.pdf" becomes "AB12.PDF".
                                    model.code =
                                        if (`object`.getString("文件名")
                                                .endsWith(".nh")
                                        ) `object`.getString(
                                            "文件名"
                                        ) else `object`.getString("文件名")
                                            .uppercase()
                                    model.title = `object`.getString("题名")
                                    model.grantd = `object`.getString("下载时间")
                                    model.dbsource = `object`.getString("来源数据库")
                                    logs.add(model)
                                }
                            }
                            // The list shows whatever AppUtils.groupVfpByGrantDate returns for
                            // these records, not the raw VFP0200 list.
                            applyLogs(AppUtils.groupVfpByGrantDate(logs))
                        } else {
                            showLoadError()
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while parsing is reported as a load error, so the
                        // first-page or footer error state appears.
                        e.printStackTrace()
                        showLoadError()
                    }
                }
            })
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
