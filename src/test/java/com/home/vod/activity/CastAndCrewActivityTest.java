/*
 * Opens the cast-and-crew screen for the permalink "the-movie", which ApiServer answers with three
 * people, and checks each row's name, role and typefaces. It also checks the no-image background
 * on the two rows without a usable photo, and that a recycled row drops an earlier photo. The
 * server start and stop around each test and the image wait come from StandInTest.
 */
package com.home.vod.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class CastAndCrewActivityTest extends StandInTest {
    @Test
    public void listsPeopleInTwoFontsWithPlaceholderWhereNoImage() throws InterruptedException {
        // ApiServer keys its cast lists by this PERMALINK value, so any other permalink would give
        // an empty list and zero rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CastAndCrewActivity.class).putExtra("PERMALINK", "the-movie");
        CastAndCrewActivity activity = Robolectric.buildActivity(CastAndCrewActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper, so work posted there has run before the rows
        // are counted.
        shadowOf(getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.castCrewListView);
        String[][] people = {{"Jane Doe", "Director"}, {"John Roe", "Actor"}, {"Sam Poe", "Writer"}};
        assertEquals(people.length, list.getChildCount());
        // The colour is read from resources, so the background checks below follow whatever
        // no_image_bg_color is set to.
        int noImage = activity.getResources().getColor(R.color.no_image_bg_color);
        for (int i = 0; i < people.length; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.castNameTextView);
            TextView role = list.getChildAt(i).findViewById(R.id.castDescriptionTextView);
            assertEquals(people[i][0], name.getText().toString());
            assertEquals(people[i][1], role.getText().toString());
            assertEquals("fonts/DejaVuSans.ttf", shadowOf(name.getTypeface()).getFontDescription().getFamilyName());
            assertEquals("fonts/DejaVuSans-ExtraLight.ttf", shadowOf(role.getTypeface()).getFontDescription().getFamilyName());
        }
        // John Roe has an empty image and Sam Poe a no-image address.
        for (int i = 1; i < people.length; i++) {
            assertEquals(noImage, ((ColorDrawable) list.getChildAt(i).findViewById(R.id.castImageView).getBackground()).getColor());
        }
        // Jane Doe's row, reused for John Roe, drops her photo.
        ImageView photo = list.getChildAt(0).findViewById(R.id.castImageView);
        // Glide loads on its own threads, so the photo must be present first, or the null check
        // after rebinding would pass without proving anything.
        waitForImage(photo);
        // Passing row 0's view as the convertView for position 1 imitates ListView recycling, so
        // the adapter must clear Jane Doe's photo when it binds John Roe's empty image.
        list.getAdapter().getView(1, list.getChildAt(0), list);
        assertNull(photo.getDrawable());
    }
}
