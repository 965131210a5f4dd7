package selriro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory() : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns AuthenticSelriRoViewModel; the cast to T is
        // unchecked.
        return AuthenticSelriRoViewModel() as T
    }
}
