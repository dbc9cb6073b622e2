/*
 * Binds one selected category of the active categories strip. Its view holder wraps the inflated
 * binding. onBindViewHolder loads the icon from the CDN base plus the active image path and uses
 * the description as the icon's accessibility text. A tap forwards the item, its position and a
 * Bundle to the click listener. The delegate keeps no state between binds.
 */
package com.calbeza.component.components.casino.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CasinoActiveCategoryBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * A selected category in the active categories strip, drawn with its active icon. A tap hands the
 * category to the listener with its icon and name (extras "Icon" and "Text").
 */
class CategoryIndicatorDelegate : AdapterDelegate<List<CasinoCategoryItem>>() {

    override fun isForViewType(items: List<CasinoCategoryItem>, position: Int): Boolean {
        // Every element of a List<CasinoCategoryItem> passes this test, so this delegate takes
        // each row it is asked about.
        return items[position] is CasinoCategoryItem
    }

    override fun onBindViewHolder(
        items: List<CasinoCategoryItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val item = items[position]
        // The holder must come from this delegate's onCreateViewHolder; any other holder type
        // throws ClassCastException.
        with((holder as IndicatorViewHolder).binding) {
            image.contentDescription = item.description
            AppDepComponent.componentDep.imageProviderInterface.loadImage(
                AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + item.activeImagePath,
                image,
                ImageProviderInterface.sourceCallback(TAG)
            )
            root.setOnClickListener {
                // A fresh Bundle is built on each tap from the item captured at bind time. With no
                // listener the tap does nothing.
                onItemClickListener?.onItemClick(item, position, Bundle().apply {
                    putString("Icon", item.activeImagePath)
                    putString("Text", item.description)
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IndicatorViewHolder(CasinoActiveCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class IndicatorViewHolder(val binding: CasinoActiveCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        val TAG: String = CategoryIndicatorDelegate::class.java.canonicalName ?: ""
    }
}
