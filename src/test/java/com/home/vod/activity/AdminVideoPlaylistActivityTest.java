/*
 * Opens AdminVideoPlaylistActivity for playlist 2 through open(), whose intent extra sets the
 * playlist type. It then checks what the rows show: titles, the parent name line, the play and
 * menu controls, the confirm dialog's negative and positive paths, and that rebinding a reused row
 * replaces the old video's text and image.
 */
package com.home.vod.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.home.apisdk.APIUrlConstant;
import com.home.vod.R;
import com.home.vod.preferences.LanguagePreference;
import com.home.vod.util.DataController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdminVideoPlaylistActivityTest extends StandInTest {
    @Test
    public void listsVideosAndDeletesOneAfterConfirming() {
        ViewGroup rows = open("playlist").findViewById(R.id.videoRecyclerView);
        // Playlist 2 holds three videos in the order Pilot, Feature Film and Short.
        assertEquals(3, rows.getChildCount());
        assertEquals("Pilot", text(rows.getChildAt(0), R.id.episodeTitleTextView));
        assertEquals("Show | Season 2", text(rows.getChildAt(0), R.id.parent_name));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.parent_name).getVisibility());
        // Only the first video has a parent name line; on the second row that view is GONE.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.parent_name).getVisibility());
        // The play button needs both published and converted.
        int[] play = {View.VISIBLE, View.GONE, View.GONE};
        for (int i = 0; i < 3; i++) {
            assertEquals(play[i], rows.getChildAt(i).findViewById(R.id.playButton).getVisibility());
            assertEquals(View.VISIBLE, rows.getChildAt(i).findViewById(R.id.list_option_menu).getVisibility());
        }

        // Row 1 is Feature Film; no translation is stored, so the dialog shows the default confirm
        // text.
        AlertDialog dialog = confirmDelete(rows.getChildAt(1));
        assertEquals(LanguagePreference.DEFAULT_CONFIRM_DELETE_MESSAGE, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The negative button deletes nothing, so three rows remain.
        assertEquals(3, rows.getChildCount());

        confirmDelete(rows.getChildAt(1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After the positive button the deletion succeeds, Feature Film's row goes away and Short
        // moves up from position 2 to position 1.
        assertEquals(2, rows.getChildCount());
        assertEquals("Short", text(rows.getChildAt(1), R.id.episodeTitleTextView));
        // With false a fresh request is made, so the check sees the server's list after the
        // deletion rather than the copy stored when the screen opened.
        String stored = new DataController(RuntimeEnvironment.getApplication()).getAPIData(APIUrlConstant.PLAYLIST_VIDEOS_URL, "playlist_id=2", false);
        assertTrue(stored.contains("Pilot") && stored.contains("Short"));
        assertFalse(stored.contains("Feature Film"));
    }

    @Test
    public void adminPlaylistHasNoDeleteIcon() {
        ViewGroup rows = open("admin").findViewById(R.id.videoRecyclerView);
        // In an admin playlist the menu icon is INVISIBLE rather than GONE, so the row keeps the
        // icon's space but offers no delete.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.list_option_menu).getVisibility());
    }

    @Test
    public void reusedRowsShowTheirNewVideo() throws InterruptedException {
        RecyclerView rows = open("admin").findViewById(R.id.videoRecyclerView);
        RecyclerView.ViewHolder pilot = rows.getChildViewHolder(rows.getChildAt(0));
        RecyclerView.ViewHolder feature = rows.getChildViewHolder(rows.getChildAt(1));
        waitForImage(pilot.itemView.findViewById(R.id.episodeImageView));
        RecyclerView.Adapter adapter = rows.getAdapter();
        // Feature Film's holder is bound to position 0, which is Pilot, and Pilot's parent name
        // line must show.
        adapter.onBindViewHolder(feature, 0);
        assertEquals(View.VISIBLE, feature.itemView.findViewById(R.id.parent_name).getVisibility());
        // Pilot's holder, after waitForImage on its poster view, is bound to position 1; its image
        // is expected to be cleared, so the reused view does not keep Pilot's poster.
        adapter.onBindViewHolder(pilot, 1);
        assertNull(((ImageView) pilot.itemView.findViewById(R.id.episodeImageView)).getDrawable());
    }

    private static AdminVideoPlaylistActivity open(String playlistType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminVideoPlaylistActivity.class)
                .putExtra("Playlist_id", "2").putExtra("PlayListName", "My Videos").putExtra("playList_type", playlistType);
        // setup() moves the activity through create, start and resume, and idling the main looper
        // lets queued layout run before any row is read.
        AdminVideoPlaylistActivity activity = Robolectric.buildActivity(AdminVideoPlaylistActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the row's menu icon and returns the dialog it opened, which is the latest one
     * Robolectric recorded.
     */
    private static AlertDialog confirmDelete(View row) {
        row.findViewById(R.id.list_option_menu).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
