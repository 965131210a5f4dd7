/*
 * Supplies view models to ViewModelProvider by turning each requested Kotlin class into its Java
 * class and handing that to ViewModelInstantiator.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Factory that creates [ViewModel] instances from their Java class.
 */
object ViewModelFactory : ViewModelProvider.Factory {
    /**
     * The creation extras are never read, so every model is built from its class alone.
     */
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        val clazz = modelClass.java
        return ViewModelInstantiator.createViewModel(clazz)
    }
}
