/*
 * Opens the details screen from the list and checks its pager and its share control. Pages are
 * found through the fragment manager by the tags "f0", "f1" and so on that ViewPager2's
 * FragmentStateAdapter gives its fragments. The main looper is idled after each page change so
 * that page's fragment exists before its views are read. The second test also builds a details
 * screen directly from an intent with one untitled entry.
 */
package com.nortaria.exorcism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.nortaria.exorcism.utils.CategoryModle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Jobs 4 and 5: the pages of every entry from the tapped one on, and sharing the current page. */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Test
    public void pagesHoldEveryEntryStartingAtTheTappedOne() throws Exception {
        DetailsActivity details = Screens.openDetails(1);
        ViewPager2 pager = details.findViewById(R.id.view_pager);
        // Tapping row 1 must open the pager on page 1, taken from the position extra.
        assertEquals(1, pager.getCurrentItem());

        List<CategoryModle> entries = (List<CategoryModle>) details.getIntent().getSerializableExtra("mCateList");
        // All four entries become pages, not only those after the tapped one.
        assertEquals(4, pager.getAdapter().getItemCount());
        for (int i = 0; i < entries.size(); i++) {
            // false turns off smooth scrolling so the change happens at once, and the idle lets
            // the adapter attach that page's fragment.
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(entries.get(i).getTitle(), text(details, i, R.id.title));
            assertEquals(entries.get(i).getDescription(), text(details, i, R.id.description));
        }
    }

    @Test
    public void shareSendsTheCurrentPageAndNothingForAnEmptyTitle() throws Exception {
        DetailsActivity details = Screens.openDetails(0);
        ((ViewPager2) details.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.btnShare).performClick();

        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("Exorcism", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Expected text for page 3: the title, a space, then two newlines each followed by a
        // space, then that page's description.
        assertEquals("Evening Prayer \n \n " + text(details, 3, R.id.description), sent.getStringExtra(Intent.EXTRA_TEXT));

        ArrayList<CategoryModle> untitled = new ArrayList<>();
        untitled.add(new CategoryModle("", "text"));
        Intent intent = new Intent().putExtra("mCateList", untitled);
        DetailsActivity empty = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        empty.findViewById(R.id.btnShare).performClick();
        // With an empty title, share starts nothing, so no intent is queued.
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    private static String text(DetailsActivity details, int page, int id) {
        return ((TextView) details.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(id))
                .getText().toString();
    }
}
