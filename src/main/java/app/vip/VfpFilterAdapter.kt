/*
 * Lists VIP card filters, highlighting the one whose cardId equals selectedItem's, and reports
 * taps to an optional listener. Each row stores its adapter position in its view tag during
 * binding, and the single click listener set on every inflated row reads that tag back to find the
 * tapped item. The adapter never changes selectedItem or items itself, so callers set both.
 */
package app.vip

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.DateUtils
import com.drarorel.reader.R
import com.drarorel.reader.bean.vfp.VFP0001

class VfpFilterAdapter(private val listener: OnFilterSelectListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    var items: List<VFP0001>? = null
    var selectedItem: VFP0001? = null

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as FilterViewHolder
        // The tag is rewritten on every bind, so a recycled row reports its current position when
        // clicked.
        holder.itemView.tag = position
        val bean = items!![position]
        holder.nameView.text = bean.packName
        holder.timeView.text = DateUtils.format(bean.endTime, "有效期yyyy年MM月dd日")
        // selectedItem must be set before any row is bound, because it is dereferenced with !!. A
        // matching cardId picks highlightColors[1] for both texts.
        holder.nameView.setTextColor(if (bean.cardId == selectedItem!!.cardId) highlightColors[1] else highlightColors[0])
        holder.timeView.setTextColor(if (bean.cardId == selectedItem!!.cardId) highlightColors[1] else highlightColors[0])
    }

    override fun onClick(v: View) {
        val position = v.tag as Int
        // The selection is only reported here. The listener decides whether to update selectedItem
        // and refresh the list.
        listener?.onFilterSelected(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_type_filter, parent, false)
        view.setOnClickListener(this)
        return FilterViewHolder(view)
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.search_holder_filter_item)!!
        val timeView: TextView = view.findViewById(R.id.search_holder_filter_time)!!
    }

    interface OnFilterSelectListener {
        fun onFilterSelected(item: VFP0001?)
    }

    companion object {
        // Index 1 colours the selected card, index 0 all others
        @JvmField
        val highlightColors = intArrayOf(Color.parseColor(""), Color.parseColor(""))
    }
}
