/*
 * Inflates activity_tarot_animation through DataBindingUtil, then checks the generated binding's
 * type and its view fields. It then sets two AuthenticItemDetail values, running pending bindings
 * after each, so the label is read only after the binding has applied that item.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tarot screen's layout goes through the mapper to TarotDetailBinding, whose buttons are the
 * views of the layout's ids, and the button label follows the item's price (free or paid).
 */
@RunWith(AndroidHostRunner.class)
public class TarotDetailBindingTest {
  @Test
  public void buttonsAreTheLayoutsIdsAndLabelFollowsPrice() {
    Context context = RuntimeEnvironment.getApplication();
    // Set before inflating, because inflation resolves theme attributes from the context the
    // inflater is built on.
    context.setTheme(R.style.AppTheme);
    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_tarot_animation, null, false);
    assertTrue(String.valueOf(inflated), inflated instanceof TarotDetailBinding);
    // This cast succeeds only if the generated binding is also an AuthenticItemDetailBinding6.
    // That type provides the view fields and setItem used below.
    AuthenticItemDetailBinding6 binding = (AuthenticItemDetailBinding6) inflated;
    assertEquals(R.id.btn_close, binding.btnClose.getId());
    assertEquals(R.id.btn_init, binding.btnInit.getId());
    assertEquals(R.id.btn_finish, binding.btnFinish.getId());
    assertEquals(R.id.download_failed_layout, binding.downloadFailedLayout.getId());

    // A fresh AuthenticItemDetail has no price set, and the label is expected to show the free
    // text.
    AuthenticItemDetail item = new AuthenticItemDetail();
    binding.setItem(item);
    binding.executePendingBindings();
    assertEquals(context.getString(R.string.menudetail_button_free), binding.countLabel.getText().toString());

    // Gson fills only price, with 300, which switches the label to the see-result text.
    binding.setItem(new Gson().fromJson("{\"price\":300}", AuthenticItemDetail.class));
    binding.executePendingBindings();
    assertEquals(context.getString(R.string.menudetail_button_seeresult), binding.countLabel.getText().toString());
  }
}
