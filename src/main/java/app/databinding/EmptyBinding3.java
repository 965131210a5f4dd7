/*
 * Base binding with no views or variables of its own; it only forwards the binding component, root
 * view and field count to ViewDataBinding.
 */
package app.databinding;

public abstract class EmptyBinding3 extends androidx.databinding.ViewDataBinding {

  protected EmptyBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
