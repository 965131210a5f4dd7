/*
 * Turns an exception into a shown error view, reusing an ErrorView kept in the container's tag
 * when there is one.
 */
package app.ui.widget

import android.content.Context
import android.view.View

object ErrorViewFactory {
    private fun createErrorView(c: Context, container: View?, e: Exception, error: Any?): View {
        return bindErrorView(c, container, e, error)
    }

    /**
     * The returned function captures context and errorInfo, so callers pass only the container and
     * exception each time.
     */
    fun errorViewBinder(context: Context, errorInfo : Any): (View?, Exception) -> View {
        return { container, e ->
            createErrorView(context, container, e, errorInfo)
        }
    }

    fun bindErrorView(context: Context, container: View?, exception: Exception, errorInfo: Any?): View {
        val errorView = ErrorView.getOrCreate(container, context, errorInfo)
        errorView.showError(exception)
        return errorView.rootView
    }
}
