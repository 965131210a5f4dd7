/*
 * Options FilterSheetFragment can receive as its initial category; PRICE is the only value.
 */
package ui.filter

enum class CategoryFilter {

    PRICE

}
