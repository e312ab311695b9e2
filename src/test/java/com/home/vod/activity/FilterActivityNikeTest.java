/*
 * Drives the filter screen against ApiServer's genre-list answer: it lists the rows, taps some,
 * applies, and reads the choices back from static fields of FilterActivityNike. Those fields,
 * Constant.genereFilteredMap and VideosListFragment.firstTimeSelected are static and outlive each
 * activity, so clearSelection resets them before every test. Without that reset, one test's
 * choices could leak into the next. open builds the screen with category permalink "movies" and
 * drains the main looper. titles reads the adapter's models, while tap clicks a laid-out child
 * view whose text matches.
 */
package com.home.vod.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.home.vod.R;
import com.home.vod.adapter.FilterAdapterNike;
import com.home.vod.fragment.VideosListFragment;
import com.home.vod.model.FilterListModel;
import com.home.vod.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 1000dp height lets the RecyclerView lay out all thirteen rows at once; tap only searches
 * child views that exist, so on a shorter screen lower rows such as A-Z could be unreachable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class FilterActivityNikeTest extends StandInTest {
    @Before
    public void clearSelection() {
        FilterActivityNike.clear();
        Constant.genereFilteredMap = null;
        VideosListFragment.firstTimeSelected = true;
    }

    @Test
    public void listsAppliesReopensFromStoredAnswerResetsAndGoesBack() {
        FilterActivityNike activity = open();
        // Section headers are rows in the adapter's data too, so the list holds thirteen entries:
        // four headers and nine options, in the order of the answer.
        assertEquals(Arrays.asList("Genre: ", "Drama", "Comedy", "Category : ", "Movies", "Series", "Language", "English", "Hindi",
                "Sort By", "Most Viewed", "Newest", "A-Z"), titles(activity, false));
        // Newest is the only sort whose is_default is "1" in ApiServer's answer, so it alone
        // starts chosen.
        assertEquals(Collections.singletonList("Newest"), titles(activity, true));

        for (String row : Arrays.asList("Drama", "Series", "English", "Most Viewed")) {
            tap(activity, row);
        }
        // Choosing a sort clears the default one.
        assertEquals(Arrays.asList("Drama", "Series", "English", "Most Viewed"), titles(activity, true));
        // Apply stores each choice in its own way: the genre by name, the category and the sort by
        // permalink ("series", "most-viewed"), and the language under its metadata key.
        activity.findViewById(R.id.apply).performClick();
        assertEquals(Collections.singletonList("Drama"), FilterActivityNike.genreQuery);
        assertEquals(Collections.singletonList("series"), FilterActivityNike.catagoryQuery);
        assertEquals(Collections.singletonList("most-viewed"), FilterActivityNike.sortByQuery);
        assertEquals("{language=[English]}", FilterActivityNike.metadata.toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // With the server gone, the stored answer lists the screen again, with the applied rows chosen;
        // the default sort listed after the applied one stays unchosen.
        server.stop();
        activity = open();
        assertEquals(Arrays.asList("Drama", "Series", "English", "Most Viewed"), titles(activity, true));

        // Reset clears every choice but falls back to the category from the intent's
        // category_permalink, "movies", and chooses the default sort, Newest, again.
        activity.findViewById(R.id.reset).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("movies"), FilterActivityNike.catagoryQuery);
        assertTrue(FilterActivityNike.genreQuery.isEmpty() && FilterActivityNike.sortByQuery.isEmpty() && FilterActivityNike.metadata.isEmpty());
        assertEquals(Arrays.asList("Movies", "Newest"), titles(activity, true));

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appliedSortListedAfterTheDefaultReplacesIt() {
        // Set before open, so the screen starts with an applied sort; A-Z comes after Newest in
        // the answer, and the single expected choice shows that it replaces the default rather
        // than joining it.
        FilterActivityNike.sortByQuery.add("a-z");
        assertEquals(Collections.singletonList("A-Z"), titles(open(), true));
    }

    @Test
    public void applyWithNoAnswerClearsTheSelection() {
        // The server is stopped before open, so the screen gets no fresh answer; applying must
        // still empty the genre that was preset.
        server.stop();
        FilterActivityNike.genreQuery.add("Drama");
        FilterActivityNike activity = open();
        activity.findViewById(R.id.apply).performClick();
        assertTrue(activity.isFinishing() && FilterActivityNike.genreQuery.isEmpty());
    }

    @Test
    public void answerWithoutSortByListsTheOtherSections() {
        // genreList is the very object the server sends, so removing sort_by here changes what
        // open receives; the list then ends after Hindi, with no Sort By header.
        server.genreList.remove("sort_by");
        assertEquals(Arrays.asList("Genre: ", "Drama", "Comedy", "Category : ", "Movies", "Series", "Language", "English", "Hindi"),
                titles(open(), false));
    }

    @Test
    public void arabicLaysOutRightToLeftWithTheRightArrow() {
        // commit writes synchronously, so the language code is stored before open builds the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("LanguagePreference", Context.MODE_PRIVATE)
                .edit().putString("SELECTED_LANGUAGE_CODE", "ar").commit();
        FilterActivityNike activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getResources().getConfiguration().getLayoutDirection());
        // In right-to-left layout the toolbar's navigation arrow must point right;
        // getCreatedFromResId names the drawable resource it was loaded from.
        assertEquals(R.drawable.ic_action_arrow_right, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        assertEquals("Filter By", ((TextView) activity.findViewById(R.id.page_title_filter)).getText().toString());
    }

    /**
     * Every test opens the screen through here, so the intent always carries category_permalink
     * "movies". The looper is drained so the answer has been handled before any check runs.
     */
    private FilterActivityNike open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivityNike.class).putExtra("category_permalink", "movies");
        FilterActivityNike activity = Robolectric.buildActivity(FilterActivityNike.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The titles of all rows, or of the chosen ones only. */
    private static List<String> titles(FilterActivityNike activity, boolean chosenOnly) {
        RecyclerView list = activity.findViewById(R.id.demoListView);
        List<String> titles = new ArrayList<>();
        // Reading the adapter's data rather than child views counts rows that are not laid out,
        // and takes the chosen flag from the model.
        for (FilterListModel row : ((FilterAdapterNike) list.getAdapter()).getData()) {
            if (!chosenOnly || row.isSelected()) {
                titles.add(row.getTitle());
            }
        }
        return titles;
    }

    private static void tap(FilterActivityNike activity, String title) {
        ViewGroup list = activity.findViewById(R.id.demoListView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast assumes each child of the list is a TextView; a row of any other kind would
            // throw ClassCastException.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                // Idling after the click lets the work the click posts to the main looper finish
                // before the next tap or check.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Throwing makes a misspelt title, or one with no laid-out row, fail the test instead of
        // tapping nothing.
        throw new AssertionError("no row " + title);
    }
}
