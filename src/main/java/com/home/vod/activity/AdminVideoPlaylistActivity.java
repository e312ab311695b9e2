package com.home.vod.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.apisdk.APIController;
import com.home.apisdk.APIUrlConstant;
import com.home.apisdk.apiModel.VideoPlaylistOutputModel;
import com.home.vod.R;
import com.home.vod.adapter.AdminVideoPlayListDetailAdapter;
import com.home.vod.util.DataController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The videos of one playlist (extras Playlist_id, PlayListName and playList_type). Rows of a
 * "playlist" can be deleted from it.
 */
public class AdminVideoPlaylistActivity extends AppCompatActivity {
    private APIController apiController;
    private String playlistId;
    private ArrayList<VideoPlaylistOutputModel> videos = new ArrayList<>();
    private AdminVideoPlayListDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_video_playlist);
        apiController = new DataController(this);
        playlistId = getIntent().getStringExtra("Playlist_id");
        // Not the stored copy: deletions change the list.
        try {
            JSONArray list = new JSONObject(apiController.getAPIData(APIUrlConstant.PLAYLIST_VIDEOS_URL, "playlist_id=" + playlistId, false)).getJSONArray("videos");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                VideoPlaylistOutputModel video = new VideoPlaylistOutputModel();
                video.setTitle(item.optString("title"));
                video.setContent_types_id(item.optString("content_types_id"));
                video.setParent_name(item.optString("parent_name"));
                video.setSeries_number(item.optString("series_number"));
                video.setIs_media_published(item.optString("is_media_published"));
                video.setIs_converted(item.optString("is_converted"));
                video.setPoster_url(item.optString("poster_url"));
                video.setMovie_stream_id(item.optString("movie_stream_id"));
                videos.add(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView videoRecyclerView = findViewById(R.id.videoRecyclerView);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nothing in this part of the app plays a video, so a row tap does nothing further.
        adapter = new AdminVideoPlayListDetailAdapter(this, R.layout.video_playlist_row, this, videos,
                getIntent().getStringExtra("playList_type"), (model, position) -> {
        });
        videoRecyclerView.setAdapter(adapter);
    }

    /**
     * Asks the API to remove the content from this playlist and, once it has, removes its row.
     */
    public void deleteContentFromPlayList(String movieStreamId, int position) {
        try {
            JSONObject answer = new JSONObject(apiController.getAPIData(APIUrlConstant.DELETE_PLAYLIST_CONTENT_URL,
                    "playlist_id=" + playlistId + "&movie_stream_id=" + movieStreamId, false));
            if (answer.optInt("code") == 200) {
                videos.remove(position);
                // Every row is bound again, so that each keeps its new position for the next delete.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
