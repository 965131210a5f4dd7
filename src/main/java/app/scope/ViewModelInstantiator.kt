/*
 * Creates view models by reflection through their no-argument constructor. Each of the three
 * reflective failures is rethrown as a RuntimeException that names the class and keeps the cause.
 */
package app.scope

import androidx.lifecycle.ViewModel

/**
 * Creates a [ViewModel] through its public no-argument constructor (what [ViewModelFactory] hands on).
 */
internal object ViewModelInstantiator {
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = try {
        // An exception thrown inside the constructor arrives as InvocationTargetException, which
        // none of the catches below take.
        modelClass.getDeclaredConstructor().newInstance()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}
