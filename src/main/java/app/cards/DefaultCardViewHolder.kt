/*
 * Adds nothing to FortuneHeaderHolder and only gives it a separate type.
 */
package app.cards

import android.view.ViewGroup

class DefaultCardViewHolder constructor(parent: ViewGroup) : FortuneHeaderHolder(parent)
