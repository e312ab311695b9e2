/*
 * Checks the home screen's playlist rows: their titles and overlays, and which playlist opens
 * which screen with which extras. It also checks how the poster outcome decides whether a row
 * shows its title. ApiServer supplies four playlists: one with a loadable poster, one with an
 * empty poster, one with a no-image address and one pointing at a missing file. launch also
 * asserts that the launcher intent resolves to MainActivity. background gives null until a
 * ColorDrawable is set, which the polling loop relies on.
 */
package com.home.vod.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.home.apisdk.APIUrlConstant;
import com.home.vod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device does, from its launcher intent, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StandInTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Test
    public void launcherListsPlaylistsWithFlagsAndOpensEach() {
        // With both flags at "1", every row shows its title and overlay whatever its poster. In
        // the second test the flags are unset and the poster decides.
        context.getSharedPreferences("FeaturePreference", Context.MODE_PRIVATE).edit()
                .putString("istitleenabled", "1").putString("isoverlaydisplay", "1").commit();
        MainActivity activity = launch();
        ViewGroup rows = activity.findViewById(R.id.playlistRecyclerView);
        String[] names = {"Featured", "My Videos", "Classics", "Trailers"};
        assertEquals(names.length, rows.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.movieTitle);
            assertEquals(names[i], title.getText().toString());
            assertEquals(View.VISIBLE, title.getVisibility());
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.movieImageOverlay).getVisibility());
        }

        // Playlist 1 has type "1" in ApiServer's data and opens the details screen; its poster URL
        // is built from BASE_URL, which StandInTest points at the running server.
        rows.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaylistDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("", details.getStringExtra("PERMALINK"));
        assertEquals("admin_playlist", details.getStringExtra("CONTENT_TYPE"));
        assertEquals("1", details.getStringExtra("Playlist_id"));
        assertEquals(APIUrlConstant.BASE_URL + "images/poster.png", details.getStringExtra("ImageUrl"));
        assertEquals("admin", details.getStringExtra("playList_type"));
        // Building the details activity from the captured intent checks that these extras are
        // enough for it to show the playlist's name.
        PlaylistDetailsActivity detailsActivity = Robolectric.buildActivity(PlaylistDetailsActivity.class, details).setup().get();
        assertEquals("Featured", ((TextView) detailsActivity.findViewById(R.id.playlistName)).getText().toString());

        // Playlist 2 has type "2" and opens the video list instead, with its name passed as an
        // extra.
        rows.getChildAt(1).performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminVideoPlaylistActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("2", videos.getStringExtra("Playlist_id"));
        assertEquals("My Videos", videos.getStringExtra("PlayListName"));
        assertEquals("admin", videos.getStringExtra("playList_type"));
    }

    @Test
    public void withoutFlagsOnlyRowsWithoutAPosterShowTheirTitle() throws InterruptedException {
        ViewGroup rows = launch().findViewById(R.id.playlistRecyclerView);
        int noImage = context.getResources().getColor(R.color.no_image_bg_color);
        // Row 0's poster loads; row 1's is empty, row 2's a no-image address, row 3's fails to load.
        for (int i = 0; i < 100 && (background(rows, 0) == null || background(rows, 3) == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Once the poster loads, the background is transparent, and with the flags unset the title
        // and overlay are hidden.
        assertEquals((Integer) context.getResources().getColor(R.color.transparent), background(rows, 0));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.movieTitle).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.movieImageOverlay).getVisibility());
        // Rows 1 to 3 all fall back to the no-image colour and show their title, whichever way
        // they lack a poster.
        for (int i = 1; i < 4; i++) {
            assertEquals((Integer) noImage, background(rows, i));
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.movieTitle).getVisibility());
        }

        // A reused row that showed a poster drops it when bound to a playlist with none.
        RecyclerView.ViewHolder holder = ((RecyclerView) rows).getChildViewHolder(rows.getChildAt(0));
        // The poster must be in place first, or the null check after rebinding would pass without
        // proving anything.
        waitForImage(holder.itemView.findViewById(R.id.movieImageView));
        ((RecyclerView.Adapter) ((RecyclerView) rows).getAdapter()).onBindViewHolder(holder, 1);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.movieImageView)).getDrawable());
    }

    private MainActivity launch() {
        // getLaunchIntentForPackage resolves the manifest's launcher entry, so this also checks
        // that MainActivity is the app's entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static Integer background(ViewGroup rows, int row) {
        View image = rows.getChildAt(row).findViewById(R.id.movieImageView);
        // Null also covers a background that is missing or not a plain colour, so the loop above
        // keeps waiting in either case.
        return image.getBackground() instanceof ColorDrawable ? ((ColorDrawable) image.getBackground()).getColor() : null;
    }
}
