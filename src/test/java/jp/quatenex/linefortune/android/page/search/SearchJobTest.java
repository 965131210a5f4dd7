/*
 * Drives the search screen through search links and taps. It covers keyword results, a second
 * keyword typed into the field, back navigation, the newest and recommended sorts of the item
 * results, and the filter sheets of the item and talk results. Helpers find result fragments in
 * the activity's fragment manager, find header words by their string resource, and open a filter
 * sheet, which is then taken as the first child fragment of its results fragment. Category ticks
 * are found by their text or by their AuthenticTopCategory tag. Each action that reaches the
 * server is followed by JobScreens.waitForServer before the screen is checked or pictured.
 */
package jp.quatenex.linefortune.android.page.search;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import jp.quatenex.linefortune.android.AndroidHostRunner;
import jp.quatenex.linefortune.android.OnScreen;
import jp.quatenex.linefortune.android.page.launch.JobServer;

import jp.quatenex.linefortune.android.page.authentic.AuthenticJobsTest;
import jp.quatenex.linefortune.android.page.authentic.JobScreens;
import app.databinding.DetailBinding;
import app.databinding.ExtendedCategoryFilterBinding;
import jp.quatenex.linefortune.android.R;
import app.search.TalkSearchResultFragment;
import app.search.AuthenticSearchResultFragment;
import app.search.filter.SearchFilterFragment2;
import android.widget.TextView;
import jp.quatenex.linefortune.android.widget.viewholder.CategoryToggleButton;
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job F: a keyword search link opens the search screen on the results of the server stand-in's search (items, talk experts). */
@RunWith(AndroidHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {
    @Rule
    public final JobServer server = new JobServer("search-user");

    @Test
    public void keywordLinkShowsTheMatchingItem() {
        // openLink returns the activity the link reached; the keyword love must land on
        // SearchActivity showing the matching item.
        Activity reached = JobScreens.openLink("linefortune://home/search?keyword=love");

        assertEquals(SearchActivity.class, reached.getClass());
        assertTrue(JobScreens.shows(reached, "Your love this year"));
    }

    @Test
    public void secondKeywordSearchListsWhatMatchesItsWord() {
        SearchActivity screen = (SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=love");
        assertTrue(JobScreens.shows(screen, "Your love this year"));

        // The user types a second word into the search field and searches again.
        DetailBinding search = DataBindingUtil.findBinding(screen.findViewById(R.id.content));
        search.input.setText("money");
        search.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobScreens.waitForServer();

        OnScreen.picture(screen, "search-second-keyword");
        AuthenticJobsTest.seen(screen, "Money luck");
        // The earlier keyword's item must be gone, so the new results replace the old ones rather
        // than adding to them.
        assertFalse(JobScreens.shows(screen, "Your love this year"));

        // A word that nothing matches: the results say so.
        search.input.setText("zzz");
        search.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobScreens.waitForServer();
        OnScreen.picture(screen, "search-no-result");
        AuthenticJobsTest.seen(screen, "No results found");
    }

    @Test
    public void backFromTheResultsReturnsToThePlainSearchAndBackThereCloses() {
        SearchActivity screen = (SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=love");
        assertTrue(JobScreens.shows(screen, "Your love this year"));

        // Back works in two steps. The first press leaves the keyword's results for the plain
        // search view without finishing the activity.
        screen.onBackPressed(); // from the keyword's results: the plain search view, its field empty
        JobScreens.waitForServer();
        OnScreen.picture(screen, "search-back-to-plain");
        assertFalse(screen.isFinishing());
        DetailBinding search = DataBindingUtil.findBinding(screen.findViewById(R.id.content));
        assertEquals("", search.input.getText().toString());
        assertFalse(JobScreens.shows(screen, "Your love this year"));

        OnScreen.tap(search.actionView); // the bar's back control, on the plain search view: the screen closes
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the first TalkSearchResultFragment attached to the activity, and fails the test when
     * none is attached.
     */
    private static TalkSearchResultFragment talkResults(SearchActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof TalkSearchResultFragment) return (TalkSearchResultFragment) f;
        throw new AssertionError("no talk results");
    }

    /** The word in the results' header (a sort or the filter) that a user taps. */
    private static TextView word(Fragment results, int text) {
        // contentEquals compares the resource string with the TextView's CharSequence as text. The
        // first match in the fragment's view tree wins, and a missing word fails with its text in
        // the message.
        TextView word = JobScreens.first(results.requireView(), TextView.class, t -> results.getString(text).contentEquals(t.getText()));
        if (word == null) throw new AssertionError("no \"" + results.getString(text) + "\" in the results' header");
        return word;
    }

    /** Opens the talk filter sheet from the results' Filter word and gives back its binding. */
    private static ExtendedCategoryFilterBinding openFilter(TalkSearchResultFragment talk) {
        OnScreen.tap(word(talk, R.string.filter_button_filter));
        JobScreens.waitForServer();
        // The sheet is taken as the first child fragment of the results fragment, so this relies
        // on no other child fragment coming before it.
        Fragment sheet = talk.getChildFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(sheet.requireView());
    }

    @Test
    public void newestWordReordersTheItems() {
        SearchActivity screen = (SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=reading");
        // The item results are the first AuthenticSearchResultFragment attached; get() throws if
        // none is.
        Fragment items = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AuthenticSearchResultFragment).findFirst().get();
        assertEquals("Your love this year", firstTitle(items));

        // Tapping Newest runs the search again, and the first listed title changes from Your love
        // this year to Your week ahead. Recommended then restores the first order.
        OnScreen.tap(word(items, R.string.sort_button_newest));
        JobScreens.waitForServer();
        OnScreen.picture(screen, "search-results-newest");
        assertEquals("Your week ahead", firstTitle(items)); // the server gives the newest first
        OnScreen.tap(word(items, R.string.sort_button_recommended));
        JobScreens.waitForServer();
        assertEquals("Your love this year", firstTitle(items));
    }

    private static String firstTitle(Fragment results) {
        // Only these three titles count, so any other TextView in the list is skipped. The first
        // match in the list's view tree is taken; if none matches, first returns null and getText
        // throws.
        java.util.List<String> titles = java.util.List.of("Your love this year", "Money luck", "Your week ahead");
        return JobScreens.first(results.requireView().findViewById(R.id.fr_rvList), TextView.class, t -> titles.contains(t.getText().toString())).getText().toString();
    }

    /** Opens the items' filter sheet from the results' Filter word. */
    private static SearchFilterFragment2 openItemFilter(Fragment items) {
        OnScreen.tap(word(items, R.string.filter_button_filter));
        JobScreens.waitForServer();
        // The item filter sheet is taken as the first child fragment of the item results, cast to
        // SearchFilterFragment2.
        return (SearchFilterFragment2) items.getChildFragmentManager().getFragments().get(0);
    }

    /** The sheet's tick of a sub-category by its word, or of a whole category (its All) by the category's name. */
    private static CategoryToggleButton tick(SearchFilterFragment2 sheet, String name) {
        // A button matches when its text equals the name (a sub-category) or when its tag is an
        // AuthenticTopCategory with that name (the category's All button). The first match in view
        // order is returned, or null when nothing matches.
        return JobScreens.first(sheet.requireView(), CategoryToggleButton.class, b -> name.equals(b.getText())
                || b.getTag() instanceof AuthenticTopCategory && name.equals(((AuthenticTopCategory) b.getTag()).getName()));
    }

    @Test
    public void reopenedItemFilterShowsTheAppliedCategoriesUntilReset() {
        SearchActivity screen = (SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=reading");
        Fragment items = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AuthenticSearchResultFragment).findFirst().get();
        SearchFilterFragment2 sheet = openItemFilter(items);
        // Money is ticked and applied with countText. After reopening, the new sheet must show
        // Money still ticked.
        OnScreen.tap(tick(sheet, "Money"));
        OnScreen.tap(sheet.binding.countText); // Show results
        JobScreens.waitForServer();
        sheet = openItemFilter(items);
        assertTrue(tick(sheet, "Money").isChecked());
        // Work is ticked as a whole category. After reopening, both its All button and its Career
        // sub-category read checked.
        OnScreen.tap(tick(sheet, "Work")); // the whole category
        OnScreen.tap(sheet.binding.countText);
        JobScreens.waitForServer();
        sheet = openItemFilter(items);
        OnScreen.picture(sheet.requireDialog(), "authentic-search-filter-reopened");
        assertTrue(tick(sheet, "Work").isChecked() && tick(sheet, "Career").isChecked());
        // Applying from the reopened sheet without changes keeps the Work filter: Your week ahead
        // stays and Your love this year stays hidden.
        OnScreen.tap(sheet.binding.countText); // from the reopened sheet the list stays filtered
        JobScreens.waitForServer();
        assertTrue(JobScreens.shows(items.requireView(), "Your week ahead"));
        assertFalse(JobScreens.shows(items.requireView(), "Your love this year"));
        sheet = openItemFilter(items);
        // arrowIcon is the reset control. Afterwards no toggle button in the sheet is checked.
        OnScreen.tap(sheet.binding.arrowIcon); // reset
        OnScreen.picture(sheet.requireDialog(), "authentic-search-filter-reset");
        assertEquals(null, JobScreens.first(sheet.requireView(), CategoryToggleButton.class, CategoryToggleButton::isChecked));
        // One category whole and another's sub-category: the items of either.
        OnScreen.tap(tick(sheet, "Love"));
        OnScreen.tap(tick(sheet, "Career"));
        OnScreen.tap(sheet.binding.countText);
        JobScreens.waitForServer();
        OnScreen.picture(screen, "authentic-search-love-and-career");
        assertTrue(JobScreens.shows(items.requireView(), "Your love this year") && JobScreens.shows(items.requireView(), "Your week ahead"));
        assertFalse(JobScreens.shows(items.requireView(), "Money luck"));
        sheet = openItemFilter(items);
        // Adding Paid on top of Love and Career narrows the list further, keeping Your week ahead
        // and dropping Your love this year.
        OnScreen.tap(tick(sheet, "Paid"));
        OnScreen.tap(sheet.binding.countText);
        JobScreens.waitForServer();
        assertTrue(JobScreens.shows(items.requireView(), "Your week ahead"));
        assertFalse(JobScreens.shows(items.requireView(), "Your love this year"));
    }

    @Test
    public void talkTabListsTheMatchingExpertsAndTheFilterNarrowsThem() {
        // The keyword a with tab=TALK opens the talk tab, and both experts match before any
        // filter.
        TalkSearchResultFragment talk = talkResults((SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=a&tab=TALK"));
        assertTrue(JobScreens.shows(talk.requireView(), "Mika Tsuki"));
        assertTrue(JobScreens.shows(talk.requireView(), "Sora Kiri"));

        ExtendedCategoryFilterBinding filter = openFilter(talk);
        OnScreen.tap(filter.toggleButton3); // the gold grade
        OnScreen.tap(filter.countText); // apply
        JobScreens.waitForServer();

        // With the gold grade applied, only Mika Tsuki remains and Sora Kiri is filtered out.
        assertTrue(JobScreens.shows(talk.requireView(), "Mika Tsuki"));
        assertFalse(JobScreens.shows(talk.requireView(), "Sora Kiri"));
    }

    @Test
    public void reopenedFilterShowsTheAppliedGrade() {
        TalkSearchResultFragment talk = talkResults((SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=a&tab=TALK"));
        ExtendedCategoryFilterBinding filter = openFilter(talk);
        OnScreen.tap(filter.toggleButton3);
        OnScreen.tap(filter.countText);
        JobScreens.waitForServer();

        // The sheet is opened afresh, and its new binding must show the applied grade ticked.
        ExtendedCategoryFilterBinding again = openFilter(talk);
        assertTrue(again.toggleButton3.isChecked());
        // The control at the top clears the ticks, and says so (E4).
        OnScreen.picture(((androidx.fragment.app.DialogFragment) talk.getChildFragmentManager().getFragments().get(0)).requireDialog(), "talk-filter-sheet");
        assertEquals(talk.getString(R.string.filter_button_reset), again.icon.getText().toString());
        // Reset clears the tick in the same open sheet, without reopening it.
        OnScreen.tap(again.icon);
        JobScreens.waitForServer();
        assertFalse(again.toggleButton3.isChecked());
    }

    @Test
    public void categoryLinkWithoutKeywordListsTheCategorysExperts() {
        // Category links carry a categoryid and no keyword. Category 31 lists Mika Tsuki only, and
        // the subcategory link with 321 lists Sora Kiri only.
        TalkSearchResultFragment talk = talkResults((SearchActivity) JobScreens.openLink("linefortune://home/search/category?categoryid=31&tab=TALK"));

        assertTrue(JobScreens.shows(talk.requireView(), "Mika Tsuki"));
        assertFalse(JobScreens.shows(talk.requireView(), "Sora Kiri"));
        View sub = talkResults((SearchActivity) JobScreens.openLink("linefortune://home/search/subcategory?categoryid=321&tab=TALK")).requireView();
        assertTrue(JobScreens.shows(sub, "Sora Kiri") && !JobScreens.shows(sub, "Mika Tsuki"));
    }

    @Test
    public void authenticFilterSheetShowsItsAllButtonsAndAppliesAChip() {
        SearchActivity screen = (SearchActivity) JobScreens.openLink("linefortune://home/search?keyword=love");
        AuthenticSearchResultFragment items = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof AuthenticSearchResultFragment) items = (AuthenticSearchResultFragment) f;
        SearchFilterFragment2 sheet = openItemFilter(items);
        // Only a shown tv_all_text counts, so a hidden view with the same id is not matched. seen
        // also checks that it is drawn.
        TextView all = OnScreen.seen(JobScreens.first(sheet.requireView(), TextView.class, t -> t.getId() == R.id.tv_all_text && t.isShown()));
        assertEquals(screen.getString(R.string.common_desc_all), all.getText().toString());
        // The control at the top says Reset (reopenedItemFilterShowsTheAppliedCategoriesUntilReset taps it).
        assertTrue(JobScreens.shows(sheet.requireView(), screen.getString(R.string.filter_button_reset)));
        // The test ends once the sheet applies Money, so it checks only that applying a tick runs
        // without a failure.
        OnScreen.tap(tick(sheet, "Money"));
        OnScreen.picture(sheet.requireDialog(), "authentic-search-filter-sheet");
        OnScreen.tap(sheet.binding.countText); // Show results
        JobScreens.waitForServer();
    }
}
