/*
 * Shows a playlist's name and poster taken straight from the intent extras PlayListName and
 * ImageUrl, with no API call.
 */
package com.home.vod.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.home.vod.R;
import com.home.vod.glide.GlideApp;

/**
 * A playlist of type "1": its name and its poster (extras PlayListName and ImageUrl).
 */
public class PlaylistDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_details);
        ((TextView) findViewById(R.id.playlistName)).setText(getIntent().getStringExtra("PlayListName"));
        // GlideApp is the class that Glide generates from VodGlideModule; it loads the poster
        // address away from the main thread and sets the image on the view once it is ready.
        GlideApp.with(this).load(getIntent().getStringExtra("ImageUrl")).into((ImageView) findViewById(R.id.playlistPoster));
    }
}
