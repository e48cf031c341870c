/*
 * Footer adapter for VFP0000 items that picks the view holder by layout id. item_vfp_0200 gets a
 * VfpTypeViewHolder, while item_vfp_0100 and any other view type get a MultiTypeHolder, each given
 * this adapter.
 */
package app.vip

import adapter.FooterAdapter
import android.view.View
import app.recycler.click.MultiTypeHolder
import app.ui.click.VfpTypeViewHolder
import com.drarorel.reader.R
import com.drarorel.reader.bean.vfp.VFP0000
import holder.BaseViewHolder

class VfpAdapterFactory : FooterAdapter<VFP0000>() {
    override fun createItemViewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.item_vfp_0100 -> MultiTypeHolder(view, this)
            R.layout.item_vfp_0200 -> VfpTypeViewHolder(view, this)
            else -> MultiTypeHolder(view, this)
        }
    }
}
