package app.ext

import android.view.View
import util.ViewUtils

/** Click listener that drops a quick second tap (see ViewUtils.onClick). */
fun View.onClick(action: (View) -> Unit) = ViewUtils.onClick(this, action)
