package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A processed layout inflated through DataBindingUtil yields the app's generated binding (through
 * androidx.databinding.DataBinderMapperImpl and the app's mapper), and a variable set on it shows
 * in its view; an unknown variable id is refused.
 */
@RunWith(AndroidHostRunner.class)
public class StatusTextBindingTest {
  @Test
  public void inflatedBindingShowsItsVariable() {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
        R.layout.include_follow_authentic_fortune_footer, null, false);
    assertTrue(String.valueOf(binding), binding instanceof StatusTextBinding);

    assertTrue(binding.setVariable(16, "3 new fortunes"));
    assertFalse(binding.setVariable(17, "ignored"));
    binding.executePendingBindings();

    TextView status = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
    assertEquals("3 new fortunes", status.getText().toString());
  }
}
