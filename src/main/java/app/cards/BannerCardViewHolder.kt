package app.cards

/** A card whose banners turn by themselves while the card is in view. */
interface BannerCardViewHolder {
    fun startAutoScroll()
    fun stopAutoScroll()
}
