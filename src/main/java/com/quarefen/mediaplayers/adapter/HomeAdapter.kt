/*
 * Builds the home screen from mixed items: RecentList becomes a recent section, Ads a native-ad
 * slot, and anything else a song section. The native ad is held by the adapter and given to the
 * activity when the ad slot binds, so setting one redraws every row.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.viewholder.RecentSectionViewHolder
import com.quarefen.mediaplayers.adapter.viewholder.SongSectionViewHolder
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.ComplexViewHolder
import com.quarefen.mediaplayers.data.model.Ads
import com.quarefen.mediaplayers.data.model.RecentList
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity
import com.quarefen.mediaplayers.utils.extension.goneUnless
import com.quarefen.mediaplayers.utils.extension.inflate

class HomeAdapter(context: Context, private val callback: AdapterCallback) : BaseAdapter<Any, ComplexViewHolder<Any>>(context) {
    /**
     * Null until setNativeAd; while null the ad slot hides its first child and asks for a banner
     * instead.
     */
    private var nativeAd: NativeAd? = null

    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        // Rebinds all rows so the ad slot picks up the new ad.
        notifyDataSetChanged()
    }

    /**
     * Every item that is neither RecentList nor Ads falls to type 2, the song section.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RecentList -> 0
        is Ads -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplexViewHolder<Any> = when (viewType) {
        // The section holders share the callback given to this adapter.
        0 -> RecentSectionViewHolder(context, context.inflate(R.layout.item_section_recent, parent), callback)
        1 -> AdsViewHolder(context.inflate(R.layout.item_native_ad, parent))
        else -> SongSectionViewHolder(context, context.inflate(R.layout.item_section, parent), callback)
    }

    override fun onBindViewHolder(holder: ComplexViewHolder<Any>, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class AdsViewHolder(view: View) : ComplexViewHolder<Any>(view) {
        /**
         * No first-time layout setup is needed for the ad slot.
         */
        override fun initLayoutForFirstTime(item: Any) {}

        override fun bindView(item: Any, position: Int) {
            super.bindView(item, position)
            // Without an ad the activity is asked to load a banner. The first child is hidden
            // until an ad exists, and the activity fills the NativeAdView in either case. A
            // context that is not MainPlayersActivity skips both calls.
            if (nativeAd == null) (context as? MainPlayersActivity)?.loadBanner()
            (itemView as ViewGroup).getChildAt(0).goneUnless(nativeAd != null)
            (context as? MainPlayersActivity)?.populateNativeAd(itemView as NativeAdView)
            itemView.setOnClickListener(HomeAdapterAdsClickForwarder(this@HomeAdapter, position, item))
        }
    }
}
