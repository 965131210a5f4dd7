/*
 * Abstract binding holding nine text views and one variable. The variable named mViewModel is a
 * raw Kotlin no-argument function rather than a view model object, and its setter is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NineTextBinding extends ViewDataBinding {
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    protected kotlin.jvm.functions.Function0 mViewModel;

    /**
     * All nine parameters are TextView, so only their order decides which view each field gets. A
     * swap compiles without error.
     */
    protected NineTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView1, TextView textView2, TextView textView3, TextView textView4

 , TextView textView5, TextView textView6, TextView textView7, TextView textView8

 , TextView textView9) {
        super(bindingComponent, root, localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    public abstract void setViewModel(@Nullable kotlin.jvm.functions.Function0 viewModel);
}
