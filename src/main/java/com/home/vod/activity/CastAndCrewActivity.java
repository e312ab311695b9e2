/*
 * Builds the cast and crew list of one title. DataController is asked for the castCrew answer with
 * the title's permalink as the query, and an answer stored earlier is accepted. Each entry of the
 * answer's "casts" array becomes a GetCastCrewItem of name, role and image, and a CastCrewAdapter
 * shows the items in a ListView.
 */
package com.home.vod.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.home.apisdk.APIUrlConstant;
import com.home.vod.R;
import com.home.vod.adapter.CastCrewAdapter;
import com.home.vod.model.GetCastCrewItem;
import com.home.vod.util.DataController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cast and crew of the title whose permalink is the extra "PERMALINK".
 */
public class CastAndCrewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_crew);
        ArrayList<GetCastCrewItem> castCrewItems = new ArrayList<>();
        // A null answer makes the JSONObject constructor throw, as does a missing "casts" array;
        // any such failure is only logged, and the list keeps whatever items were parsed before
        // it, possibly none.
        try {
            // With true, a stored answer for this permalink is returned without a request, so once
            // a title has loaded, its list no longer depends on the network.
            JSONArray list = new JSONObject(new DataController(this).getAPIData(APIUrlConstant.CAST_CREW_URL,
                    "permalink=" + getIntent().getStringExtra("PERMALINK"), true)).getJSONArray("casts");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                castCrewItems.add(new GetCastCrewItem(item.optString("name"), item.optString("role"), item.optString("image")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.castCrewListView)).setAdapter(new CastCrewAdapter(this, castCrewItems));
    }
}
