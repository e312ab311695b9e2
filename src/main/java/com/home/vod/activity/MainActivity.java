/*
 * Shows the admin playlists on the start screen. DataController fetches the adminPlaylists answer
 * with no query and reuses a stored answer when there is one. Each entry of the answer's
 * "playlists" array becomes a PlaylistContentListOutput. AdminPlayListAdapter then lays the
 * entries out with admin_playlist_row in a vertical RecyclerView.
 */
package com.home.vod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.apisdk.APIUrlConstant;
import com.home.apisdk.apiModel.PlaylistContentListOutput;
import com.home.vod.R;
import com.home.vod.adapter.AdminPlayListAdapter;
import com.home.vod.util.DataController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The start screen: the admin playlists, each opening its own screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<PlaylistContentListOutput> playlists = new ArrayList<>();
        try {
            // Empty params give the bare address with no "?". Because useStored is true, after the
            // first successful load the stored answer is returned every time and the list is not
            // fetched from the server again.
            JSONArray list = new JSONObject(new DataController(this).getAPIData(APIUrlConstant.ADMIN_PLAYLIST_URL, "", true)).getJSONArray("playlists");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                PlaylistContentListOutput output = new PlaylistContentListOutput();
                output.setList_id(item.optString("list_id"));
                output.setList_name(item.optString("list_name"));
                output.setPoster_playlist(item.optString("poster_playlist"));
                output.setType(item.optString("type"));
                playlists.add(output);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView playlistRecyclerView = findViewById(R.id.playlistRecyclerView);
        // A RecyclerView with no layout manager lays out no rows.
        playlistRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        playlistRecyclerView.setAdapter(new AdminPlayListAdapter(this, R.layout.admin_playlist_row, playlists));
    }
}
