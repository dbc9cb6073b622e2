/*
 * The adapter asks isForViewType about each position. For a spacer item, this delegate creates a
 * bare View of zero height and sets the real height on bind. A changed item height therefore takes
 * effect when the row is bound again.
 */
package spacer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import navbar.TopNavBarSpacerItem

/**
 * An empty row as high as its TopNavBarSpacerItem, so the rows below start under the bars laid over
 * the list.
 */
class SpacerDelegate : AdapterDelegate<List<AdapterItem>>() {

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // The list is indexed directly, so a position outside it throws.
        return items[position] is TopNavBarSpacerItem
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast relies on this delegate being given only positions that isForViewType accepted.
        // Any other item type would throw ClassCastException.
        val item = items[position] as TopNavBarSpacerItem
        // The layout params are assigned again, not just edited, because setLayoutParams makes the
        // view request a new layout for the new height.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = item.height }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context).apply {
            // RecyclerView.LayoutParams are used because the view becomes a direct child of the
            // RecyclerView. The zero height lasts until the row is bound.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
        // A plain anonymous holder is enough, since the row has no child views to keep.
        return object : RecyclerView.ViewHolder(view) {}
    }
}
