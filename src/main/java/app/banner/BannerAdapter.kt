package app.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.page.FeedItemType
import app.recyclerview.RvViewHolder
import app.recyclerview.RvViewHolderFactory
import jp.quatenex.linefortune.android.model.remote.common.Banner

/** Banners of one row; every banner gets the card holder of [itemType]. */
class BannerAdapter(private val itemType: FeedItemType) : ListAdapter<Banner, RvViewHolder<*>>(DIFF) {

    override fun getItemViewType(position: Int): Int = itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder<*> =
        RvViewHolderFactory.create(parent, viewType)

    override fun onBindViewHolder(holder: RvViewHolder<*>, position: Int) {
        holder.bind(getItem(position), position, itemCount)
    }

    private companion object {
        /** A banner is the same when it leads to the same target; its content when all fields match. */
        val DIFF = object : DiffUtil.ItemCallback<Banner>() {
            override fun areItemsTheSame(oldItem: Banner, newItem: Banner) = oldItem.target == newItem.target
            override fun areContentsTheSame(oldItem: Banner, newItem: Banner) = oldItem == newItem
        }
    }
}
