/*
 * Binding helpers for ViewPager2. bindAutoScroll starts a lifecycle-scoped loop that advances one
 * page per interval, but only while the owner is resumed and the window is visible. With infinite
 * scroll it first jumps near the middle of the Int range. bindAdapter builds an adapter from a
 * BindingItem, applies the item to it, sets it, then reattaches the tab mediator for two binding
 * types. setInnerNestedScrollingEnabled toggles nested scrolling on the pager's inner
 * RecyclerView.
 */
@file:JvmName("ViewPagerAdapterBinder")
package app.ui.dimen

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.InfinitePagerAdapter
import app.ext.isResumed
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun ViewPager2.bindAutoScroll(
    picture: Long,
    lifecycleOwner: LifecycleOwner?,
    infiniteScroll: Boolean?
) {
    if (infiniteScroll == true && countItems() > 0) {
        // Jumps, without animation, to the largest multiple of the real count that does not exceed
        // Int.MAX_VALUE / 2. With 5 items, 1073741823 % 5 is 3, giving 1073741820.
        setCurrentItem((Int.MAX_VALUE / 2) - ((Int.MAX_VALUE / 2) % countItems()), false)
    }

    // The loop is launched from within the block handed to bindTaskToLifecycle, together with the
    // owner's lifecycle, which may be null.
    bindTaskToLifecycle(lifecycleOwner?.lifecycle) {
        // The scope comes from the view tree's owner, which need not be the lifecycleOwner
        // parameter. The !! throws if the pager has no view-tree owner.
        val lifecycleScope = findViewTreeLifecycleOwner()!!.lifecycleScope
        lifecycleScope.launch {
            while (isActive) {
                // The first advance comes only after one full interval, and picture is passed
                // straight to delay as milliseconds.
                delay(picture)
                // With a null lifecycleOwner the loop keeps running but never moves the page.
                if (lifecycleOwner != null && lifecycleOwner.lifecycle.isResumed()
                    && windowVisibility == View.VISIBLE
                ) {

                    // Wraps to page 0 on reaching itemCount: with 4 items, current 3 gives 4,
                    // which equals the count, so page 0. With no adapter the index just grows. The
                    // assignment uses ViewPager2's animated page change.
                    val currentPageItems = currentItem + 1
                    val pageItems = adapter?.let {
                        if (currentPageItems == it.itemCount) 0
                        else currentPageItems
                    } ?: currentPageItems

                    currentItem = pageItems
                }
            }
        }
    }
}

fun ViewPager2.bindAdapter(bindingType: BindingItem) {
    val pagerAdapter = createAdapter(bindingType)
    // The binding type is applied before the adapter is set on the pager.
    pagerAdapter.applyBindingType(bindingType)
    adapter = pagerAdapter

    // Checks the adapter just set. Only non-infinite adapters get their tab mediator detached and
    // then attached again, so the tabs are rebuilt for the new adapter. Detaching first is needed
    // because TabLayoutMediator.attach throws if the mediator is already attached.
    if (adapter !is InfinitePagerAdapter) {
        when (bindingType) {
            is BindingItem.BindingHomeTodayFortuneType -> {
                bindingType.tabLayoutMediator?.let {
                    it.detach()
                    it.attach()
                }
            }
            is BindingItem.BindingAuthenticExpertPromotionsType -> {
                bindingType.tabLayoutMediator?.let {
                    it.detach()
                    it.attach()
                }
            }
            else -> {}
        }
    }
}

/**
 * Infinite adapters report their real item count instead of itemCount, and a pager with no adapter
 * counts 0.
 */
private fun ViewPager2.countItems(): Int {
    return if (adapter is InfinitePagerAdapter) {
        (adapter as InfinitePagerAdapter).realItemCount()
    } else {
        adapter?.itemCount ?: 0
    }
}

fun ViewPager2.setInnerNestedScrollingEnabled(innerViewPagerCanScroll: Boolean?) {
    // A null flag leaves nested scrolling unchanged. Only the first RecyclerView child,
    // ViewPager2's inner list, is changed.
    innerViewPagerCanScroll?.let { canScroll ->
        children.firstOrNull {
            it is RecyclerView
        }?.let {
            (it as RecyclerView).isNestedScrollingEnabled = canScroll
        }
    }
}

// The names the generated bindings call these adapters by.
fun setItems(view: ViewPager2, bindingType: BindingItem) = view.bindAdapter(bindingType)
fun bindItems(view: ViewPager2, bindingType: BindingItem) = view.bindAdapter(bindingType)
fun setAdapter(view: ViewPager2, bindingType: BindingItem) = view.bindAdapter(bindingType)
fun setAutoScroll(view: ViewPager2, interval: Long, lifecycleOwner: LifecycleOwner?, infiniteScroll: Boolean?) =
    view.bindAutoScroll(interval, lifecycleOwner, infiniteScroll)
/**
 * Both this and setPagingEnabled set isUserInputEnabled. While it is false, swipes are ignored but
 * the auto-scroll loop still changes pages.
 */
fun setUserInputEnabled(view: ViewPager2, enabled: Boolean) { view.isUserInputEnabled = enabled }
fun setPagingEnabled(view: ViewPager2, enabled: Boolean) { view.isUserInputEnabled = enabled }
