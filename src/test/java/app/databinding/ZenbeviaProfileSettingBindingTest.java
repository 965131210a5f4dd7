/*
 * Builds a ZenbeviaProfileSettingViewModel and sets its LiveData fields before bind inflates the
 * screen's layout. bind attaches the model and flushes pending bindings, so the views already show
 * the model's values when read. The first test keeps the default profile type with a valid
 * position at the bottom. The second uses DAY_ITEM, leaves positionValid unset and is away from
 * the bottom.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.page.my.profile.ProfileSettingPage;
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingActivity;
import jp.quatenex.linefortune.android.page.my.profile.ZenbeviaProfileSettingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile setting screen's binding follows its view model: the button reads "see result" for
 * a zenbevia item and "save" for a day item, is enabled only with a valid selection, the divider
 * hides at the bottom of the list, and the list gets the profile page adapter.
 */
@RunWith(AndroidHostRunner.class)
public class ZenbeviaProfileSettingBindingTest {
  /**
   * executePendingBindings runs the binding immediately rather than on the next frame, so the
   * assertions can read view state as soon as bind returns.
   */
  private ProfileBinding bind(ZenbeviaProfileSettingViewModel viewModel) {
    Context context = RuntimeEnvironment.getApplication();
    ProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_zenbevia_profile_setting, null, false);
    binding.setProfile(viewModel);
    binding.executePendingBindings();
    return binding;
  }

  @Test
  public void zenbeviaItemWithValidSelection() {
    ZenbeviaProfileSettingViewModel viewModel = new ZenbeviaProfileSettingViewModel();
    // The profile type is left as the view model creates it, and the test expects that default to
    // give the see-result label.
    viewModel.getPositionValid().setValue(true);
    viewModel.getAtBottom().setValue(true);
    ProfileBinding binding = bind(viewModel);
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(context.getString(R.string.menudetailprofilesetting_button_seeresult), binding.saveButton.getText().toString());
    assertTrue(binding.saveButton.isEnabled());
    // With atBottom true the divider becomes INVISIBLE, which hides it but keeps its space in the
    // layout.
    assertEquals(View.INVISIBLE, binding.divider.getVisibility());
    assertTrue(String.valueOf(binding.recycler.getAdapter()), binding.recycler.getAdapter() instanceof ProfileSettingPage);
  }

  @Test
  public void dayItemWithoutSelection() {
    ZenbeviaProfileSettingViewModel viewModel = new ZenbeviaProfileSettingViewModel();
    // positionValid is never set in this test, and the save button is expected to be disabled.
    viewModel.getProfileType().setValue(ZenbeviaProfileSettingActivity.ProfileType.DAY_ITEM);
    viewModel.getAtBottom().setValue(false);
    ProfileBinding binding = bind(viewModel);
    Context context = RuntimeEnvironment.getApplication();
    assertEquals(context.getString(R.string.menudetail_button_save), binding.saveButton.getText().toString());
    assertFalse(binding.saveButton.isEnabled());
    assertEquals(View.VISIBLE, binding.divider.getVisibility());
  }
}
