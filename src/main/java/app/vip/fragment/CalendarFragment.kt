/*
 * Shows a month calendar in which the user picks a start and an end day, shows the picked dates in
 * two text fields, and passes them to an OnDateRangeListener as yyyy-MM-dd strings when the
 * confirm control is clicked. The calendar's interval callback writes startTime and endTime. The
 * reset branch of onClick clears them along with the calendar's own selection, and the confirm
 * branch reads them. A value of 0 in either field means nothing is picked. The animations are
 * loaded in onViewCreated, so onHiddenChanged relies on the view having been created first.
 */
package app.vip.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import app.databinding.CalendarBinding
import app.fragment.BaseFragment
import app.util.AppUtils
import app.util2.DateUtils
import com.drarorel.reader.R
import java.text.SimpleDateFormat

class CalendarFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: CalendarBinding
    private lateinit var enterAnimation: Animation
    private lateinit var leaveAnimation: Animation
    /**
     * Epoch millis of the chosen interval's start, as the calendar passes it; every read treats a
     * value not above 0 as unset.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private lateinit var dateFormat: SimpleDateFormat
    /**
     * Receives the confirmed range; while it is null, confirm clicks do nothing.
     */
    var listener: OnDateRangeListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false)
        // The layout binding sends clicks on its controls to onClick through this fragment.
        binding.setClickListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        val view: View = binding.containerLayout
        // On hide, the container goes to GONE at once and the leave animation then runs on it; on
        // show, VISIBLE is set before the enter animation starts.
        if (isHidden) {
            view.visibility = View.GONE
            view.startAnimation(leaveAnimation)
        } else {
            view.visibility = View.VISIBLE
            view.startAnimation(enterAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text =
            AppUtils.formatLocale(
                "%d月 %d年",
                binding.calendarView.month, binding.calendarView.year
            )
        enterAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_top_to_bottom)
        leaveAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_top)
        dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // Each new interval overwrites both times; a side whose value is 0 or less falls back to
        // the placeholder text and its color, so a pick with only a start leaves the end side as
        // placeholder.
        binding.calendarView.setOnIntervalSelectListener { start, end ->
            startTime = start
            endTime = end
            binding.monthText.text =
                if (startTime > 0) DateUtils.format(
                    startTime,
                    "yyyy.MM.dd"
                ) else "选择时间"
            binding.subtitleText.text =
                if (endTime > 0) DateUtils.format(endTime, "yyyy.MM.dd") else "选择时间"
            binding.monthText.setTextColor(Color.parseColor(if (startTime > 0) "#333333" else "#999999"))
            binding.subtitleText.setTextColor(Color.parseColor(if (endTime > 0) "#333333" else "#999999"))
        }
        binding.calendarView.setMonthScrollable(false)
        // Later titles show only month + 1: a month value of 0 gives "1 月", and the year from the
        // first title is no longer shown.
        binding.calendarView.setOnCalendarChangeListener { _, _, _, month, _, _ ->
            binding.titleText.text = "${month + 1} 月"
        }
    }

    override fun onClick(v: View?) {
        // v must not be null, since the !! throws otherwise.
        when (v!!.id) {
            R.id.next_month -> {
                binding.calendarView.turnMonth(true)
            }
            R.id.pre_month -> {
                binding.calendarView.turnMonth(false)
            }
            R.id.reset -> {
                // clear the selected interval and redraw the calendar
                val calendarView = binding.calendarView
                calendarView.startDay = null
                calendarView.endDay = null
                calendarView.selectedDay = null
                // The calendar's millis fields are cleared to -1, while this fragment's own times
                // are cleared to 0 below, which its "> 0" checks treat as unset.
                calendarView.startMillis = -1L
                calendarView.endMillis = -1L
                calendarView.selectedMillis = -1L
                calendarView.invalidate()
                binding.monthText.text = "选择时间"
                binding.subtitleText.text = "选择时间"
                binding.monthText.setTextColor(Color.parseColor("#999999"))
                binding.subtitleText.setTextColor(Color.parseColor("#999999"))
                startTime = 0
                endTime = 0
            }
            R.id.sure -> {
                // An unset start is sent as an empty string, while an unset end becomes
                // AppUtils.today(), so a pick with only a start yields a range from that day to
                // today.
                listener?.onDateRangeSet(
                    if (startTime > 0) DateUtils.format(
                        startTime, "yyyy-MM-dd"
                    ) else "",
                    if (endTime > 0) DateUtils.format(
                        endTime, "yyyy-MM-dd"
                    ) else AppUtils.today()
                )
            }
        }
    }

    /**
     * Implemented by the host to receive the confirmed start and end strings.
     */
    interface OnDateRangeListener {
        fun onDateRangeSet(start: String?, end: String?)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
