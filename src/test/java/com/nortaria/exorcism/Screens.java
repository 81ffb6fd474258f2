package com.nortaria.exorcism;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts screens as the app does: the launcher activity from the manifest, then the intents it sends. */
final class Screens {

    private Screens() {
    }

    /** Starts the activity that the launcher would, and waits until its list has loaded. */
    static CategoryActivity startFromLauncher() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is the launcher entry from the manifest, so the cast below fails if it is not
        // CategoryActivity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        CategoryActivity activity = (CategoryActivity) Robolectric.buildActivity(screen, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter may be set after setup. This waits up to 500 rounds of 10 ms, about 5 s,
        // idling the main looper each round.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Running 100 ms of main-looper time lets posted layout work finish before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Taps the list's entry at the given index and starts the details screen that it sends. */
    static DetailsActivity openDetails(int index) throws Exception {
        CategoryActivity list = startFromLauncher();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(index).performClick();
        return follow(list, DetailsActivity.class);
    }

    /** Starts the activity that the given screen sent last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This is null if the screen started nothing, which fails below with a
        // NullPointerException.
        Intent sent = shadowOf(from).getNextStartedActivity();
        if (!sent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + sent.getComponent());
        }
        T next = Robolectric.buildActivity(expected, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return next;
    }
}
