/*
 * Hosts fragments that need a constructor argument. Before the activity's own creation, it
 * installs a factory that holds the subclass's argument, so the fragment manager builds fragments
 * through createFragment. Subclasses then add their content in setupContent.
 */
package jp.quatenex.linefortune.android.page.review

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import java.io.Serializable

abstract class FragmentHostActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be in place before super.onCreate, because fragments are created from
        // that point on.
        supportFragmentManager.fragmentFactory = FragmentHostFactory(getArgument())
        // Saved state is discarded so fragments are always created through the factory
        super.onCreate(null)
        setupContent()
    }

    abstract fun getArgument(): Serializable

    abstract fun createFragment(argument: Serializable?): Fragment?

    abstract fun setupContent()

    inner class FragmentHostFactory(
        private val argument: Serializable?
    ) : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
            // If createFragment returns null, the fragment is built the default way from its class
            // name.
            return createFragment(argument) ?: super.instantiate(classLoader, className)
        }
    }
}
