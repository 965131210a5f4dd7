/*
 * Holds four colour values, as Int, for a consultation screen.
 */
package app.consultation.ui

internal data class ConsultationColorScheme(
    val backgroundColor: Int,
    val backgroundContentColor: Int,
    val buttonBackgroundColor: Int,
    val buttonContentColor: Int,
)
