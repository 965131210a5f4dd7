package model

import app.recyclerview.MenuController

/** A screen that holds a list controller and can start and repeat its load. */
interface ListHost {
    fun getRvController(): MenuController
    fun startLoading()
    fun reload()
}
