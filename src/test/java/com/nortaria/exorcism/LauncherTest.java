/*
 * Runs the app from its launcher intent and checks the first screen and a tap on a row. The first
 * test reads titles from the RecyclerView's child views, so it sees only rows that were laid out,
 * then prints them and compares them in order with the bundled titles. It then draws the window
 * into a PNG using native graphics. Other tests tap the third row and inspect the extras, and
 * empty the category table to see the banner hidden.
 */
package com.nortaria.exorcism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.exorcism.db.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 to 3: the start, the list of bundled entries, and tapping an entry. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    /**
     * Expected titles in list order. The list test compares them in order, and the tap test uses
     * their count.
     */
    private static final List<String> BUNDLED = Arrays.asList(
            "Morning Prayer", "Prayer for Protection", "Prayer for Peace", "Evening Prayer");

    /** The start: prints the entries that the first screen lists and saves it as target/list-screen.png. */
    @Test
    public void startListsEveryBundledEntry() throws Exception {
        // Confirms the manifest names this package's Application, so its consent check ran before
        // any screen.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        CategoryActivity activity = Screens.startFromLauncher();

        assertEquals("Exorcism", ((TextView) activity.findViewById(R.id.catTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        shown.forEach(System.out::println);
        assertEquals(BUNDLED, shown);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_ads).getVisibility());

        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view. A view with zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the test's working directory, and the target folder must exist
        // or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/list-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void tappingAnEntryOpensItsDetails() throws Exception {
        DetailsActivity details = Screens.openDetails(2);
        // Index 2 is the third row. The -1 default would show if no position extra had been sent.
        assertEquals(2, details.getIntent().getIntExtra("position", -1));
        assertEquals(BUNDLED.size(), ((List<?>) details.getIntent().getSerializableExtra("mCateList")).size());
    }

    @Test
    public void emptyListHidesTheBanner() throws Exception {
        // Opening through DbHelper runs its onCreate on a fresh database, so the rows exist before
        // every one of them is deleted.
        new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("category", null, null);
        CategoryActivity activity = Screens.startFromLauncher();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_ads).getVisibility());
    }
}
