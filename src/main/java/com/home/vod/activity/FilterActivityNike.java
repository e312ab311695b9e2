/*
 * Screen where the user picks genre, category, metadata and sort filters for a video list. On
 * create it fetches the filter JSON synchronously through the API controller. It flattens the JSON
 * into one list of header and item rows, in the order genre, category, metadata keys, then
 * sort_by, and marks rows selected from the static query lists. It then hands that list to an
 * adapter. Apply rebuilds the static lists from the selected rows and finishes with RESULT_OK;
 * Reset clears them, keeps only the current category permalink and reloads the rows. The query
 * lists are static, so the last applied selection outlives the activity and preselects rows the
 * next time it opens.
 */
package com.home.vod.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.apisdk.APIController;
import com.home.apisdk.APIUrlConstant;
import com.home.apisdk.apiModel.SortByModel;
import com.home.vod.R;
import com.home.vod.ToolbarTitleHandler;
import com.home.vod.adapter.FilterAdapterNike;
import com.home.vod.fragment.VideosListFragment;
import com.home.vod.helper.LocaleLanguageHelper;
import com.home.vod.model.CategoryListModel;
import com.home.vod.model.FilterListModel;
import com.home.vod.preferences.LanguagePreference;
import com.home.vod.preferences.PreferenceManager;
import com.home.vod.util.Constant;
import com.home.vod.util.DataController;
import com.home.vod.util.FeatureHandler;
import com.home.vod.util.ProgressBarHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterActivityNike extends AppCompatActivity {
    public Toolbar mActionBarToolbar;
    private APIController apiController;
    ArrayList<FilterListModel> mdata;
    ArrayList<CategoryListModel> mCatdata;
    ProgressBarHandler pDialog;
    private FilterAdapterNike genreAdapter;
    RecyclerView filterRecyclerView;
    private Button resetButton;
    private Button applyButton;
    FeatureHandler featureHandler;
    PreferenceManager preferenceManager;
    /**
     * Holds genre titles; the category and sort lists hold permalinks, and metadata maps each
     * metadata key to its selected titles.
     */
    public static List<String> genreQuery = new ArrayList<>();
    public static List<String> catagoryQuery = new ArrayList<>();
    public static List<String> sortByQuery = new ArrayList<>();
    /**
     * A LinkedHashMap keeps metadata keys in the order Apply first meets them among the rows.
     */
    public static HashMap<String, List<String>> metadata = new LinkedHashMap<>();
    private String category_permalink;
    public ToolbarTitleHandler toolbarTitleHandler;
    LanguagePreference languagePreference;
    int prevPosition = 0;

    String default_Language = "";

    private FilterAdapterNike.FilterClickListener filterItemClickListener = model -> {

    };


    public FilterActivityNike() {
    }

    public interface ClickListener {
        void onClick(View view, int position);


        void onLongClick(View view, int position);
    }

    /**
     * Empties all four static selections, so the next screen opens with only server defaults
     * preselected (sort rows whose is_default is "1").
     */
    public static void clear() {
        genreQuery.clear();
        catagoryQuery.clear();
        sortByQuery.clear();
        metadata.clear();
    }

    /**
     * True when any one of the four selections holds an entry. After Reset, catagoryQuery holds
     * the category permalink, so this returns true even with nothing else chosen.
     */
    public static boolean isFilterSet() {
        return genreQuery.size() != 0 || sortByQuery.size() != 0 || metadata.size() != 0 || catagoryQuery.size() != 0;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so string and layout lookups follow the language chosen in the
        // app.
        super.attachBaseContext(LocaleLanguageHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        languagePreference = LanguagePreference.getLanguagePreference(this);
        preferenceManager = PreferenceManager.getPreferenceManager(this);
        default_Language = languagePreference.getTextofLanguage("SELECTED_LANGUAGE_CODE", "en");
        featureHandler = FeatureHandler.getFeaturePreference(this);
        // Category permalink passed in by the opener; Reset puts it back as the only category
        // selection.
        category_permalink = getIntent().getStringExtra("category_permalink");
        apiController = new DataController(this);
        mActionBarToolbar = findViewById(R.id.toolbar);
        toolbarTitleHandler = new ToolbarTitleHandler(this);

        //setting toolbar Title
        mActionBarToolbar.setTitle(languagePreference.getTextofLanguage("FILTER_BY", "Filter By"));
        mActionBarToolbar.setTitleTextColor(getResources().getColor(R.color.toolbarTitleColor));
        setSupportActionBar(mActionBarToolbar);
        // Right-to-left layouts get a right-pointing arrow so the back icon points toward the
        // start edge; below Lollipop the back icon is always used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                mActionBarToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_arrow_right));
            } else {
                mActionBarToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
            }
        } else {
            mActionBarToolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        }

        mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With firstTimeSelected still true (nothing applied since the last Reset),
                // backing out also discards the seeded default map, so the next opening seeds it
                // again.
                VideosListFragment.isBackClicked = true;
                if (VideosListFragment.firstTimeSelected){
                    Constant.genereFilteredMap = new HashMap<String, FilterListModel>();
                }
                finish();
            }
        });

        // Created only when missing, so entries from an earlier opening are kept and not reseeded
        // by getFilteredItems.
        if (Constant.genereFilteredMap == null) {
            Constant.genereFilteredMap = new HashMap<String, FilterListModel>();
        }
        mdata = new ArrayList<>();
        mCatdata = new ArrayList<>();
        // Must run after setTitle and setNavigationIcon, because the toolbar only creates the
        // title TextView and navigation ImageButton when those are set.
        setIdToActionBarBackButton(mActionBarToolbar);

        resetButton = findViewById(R.id.reset);
        applyButton = findViewById(R.id.apply);

        filterRecyclerView = findViewById(R.id.demoListView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filterRecyclerView.setLayoutManager(mLayoutManager);
        filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Runs before the button labels are set; it fetches, parses and installs the adapter in
        // one pass on this thread.
        getFilteredItems();

        resetButton.setText(languagePreference.getTextofLanguage("BUTTON_RESET", "Reset"));
        applyButton.setText(languagePreference.getTextofLanguage("BUTTON_APPLY", "Apply"));

        resetButton.setOnClickListener(view -> {
            VideosListFragment.isBackClicked = false;
            VideosListFragment.genreArray = null;
            VideosListFragment.filterOrderByStr = "";
            VideosListFragment.firstTimeSelected = true;
            // Replacing the map with an empty one makes the getFilteredItems call below reseed it
            // from server defaults.
            Constant.genereFilteredMap = null;
            Constant.genereFilteredMap = new HashMap<String, FilterListModel>();
            genreQuery.clear();
            catagoryQuery.clear();
            sortByQuery.clear();
            metadata.clear();
            // The screen's own category stays selected after Reset, so parseCategory marks its row
            // again on reload.
            catagoryQuery.add(category_permalink);
            getFilteredItems();

            // The result is only stored here; the activity stays open, and the result reaches the
            // caller when it later finishes by back or Apply.
            setResult(Activity.RESULT_OK, new Intent());
        });
        applyButton.setOnClickListener(v -> {
            VideosListFragment.firstTimeSelected = false;
            VideosListFragment.isBackClicked = false;
            // An empty list, unlike Reset which sets null.
            VideosListFragment.genreArray = new ArrayList<>();
            genreQuery.clear();
            catagoryQuery.clear();
            sortByQuery.clear();
            metadata.clear();
            // Rebuilds all static lists from the adapter's current selection, so nothing from
            // earlier applies carries over. With no adapter (no answer yet) nothing is selected.
            List<FilterListModel> items = genreAdapter != null ? genreAdapter.getData() : new ArrayList<>();
            for (int position = 0; position < items.size(); position++) {
                FilterListModel item = items.get(position);
                if (item.isSelected()) {
                    // Headers never get a category name, so this skips them along with any other
                    // row lacking one.
                    if (item.getCategoryName() == null)
                        continue;
                    // Genres store the title, category and sort store the permalink, and any other
                    // category name is a metadata key. For example, two selected rows under key
                    // "year" titled "2019" and "2020" give metadata {"year": ["2019", "2020"]}.
                    switch (item.getCategoryName()) {
                        case "genre":
                            genreQuery.add(item.getTitle());
                            break;
                        case "catagory":
                            catagoryQuery.add(item.getPermalink());
                            break;
                        case "sort_by":
                            sortByQuery.add(item.getPermalink());
                            break;
                        default: {
                            List<String> list = metadata.get(item.getCategoryName());
                            if (list == null)
                                list = new ArrayList<>();
                            list.add(item.getTitle());
                            metadata.put(item.getCategoryName(), list);
                        }
                    }
                }
            }
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        });
    }

    private void getFilteredItems() {
        // A fresh list each call, so a reload after Reset does not append to the old rows.
        mdata = new ArrayList<>();
        String filterData = apiController.getAPIData(APIUrlConstant.GENRE_LIST_URL,"",true);
        // With no answer, no adapter is made: on first load the list stays empty, and after Reset
        // the previous adapter and its rows stay on screen.
        if (filterData == null || filterData.isEmpty()) {
            return;
        }
        try {
            // The order of these calls sets the row order on screen. Each parser catches its own
            // JSONException, so a missing section is skipped without its header while the others
            // still load.
            JSONObject jsonObject = new JSONObject(filterData);
            parseGenre(jsonObject);
            parseCategory(jsonObject);
            parseMetaDataKeys(jsonObject);
            parseSortBy(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seeds the map once, keyed by row title (headers included). A row is marked selected when
        // its is_default is "1", which in this code only sort rows set. Rows with equal titles
        // share one entry, the later one winning.
        if (Constant.genereFilteredMap.size() == 0) {
            for (int i = 0; i < mdata.size(); i++) {
                FilterListModel filterListModel = new FilterListModel();
                if (mdata.get(i).getIsDefault() != null && mdata.get(i).getIsDefault().equalsIgnoreCase("1")) {
                    filterListModel.setSelected(true);
                } else {
                    filterListModel.setSelected(false);
                }
                filterListModel.setApplied(false);
                Constant.genereFilteredMap.put(mdata.get(i).getTitle(), filterListModel);
            }
        }
        populateItemForFilter();
    }


    /**
     * Reads the list of key names and builds one header-plus-items block per key, in the order the
     * keys are listed.
     */
    private void parseMetaDataKeys(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        try {
            JSONArray arrayObject = jsonObject.getJSONArray("metadata_keys");
            for (int i = 0; i < arrayObject.length(); i++) {
                JSONObject object = arrayObject.getJSONObject(i);
                String key = object.optString("key_name").trim();
                parseMetaData(jsonObject, key);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseMetaData(JSONObject jsonObject, String key) {
        try {
            // Each key names its own object at the top level of the answer; if it is missing, the
            // exception skips that key's whole block, header included.
            JSONObject arrayObject = jsonObject.getJSONObject(key);
            String title = arrayObject.optString("display_title").trim();
            FilterListModel model = new FilterListModel();
            model.setTitle(title);
            model.setHeader(true);
            mdata.add(model);
            JSONArray metaValues = arrayObject.optJSONArray("list");
            if (metaValues == null)
                return;
            for (int i = 0; i < metaValues.length(); i++) {
                JSONObject subobject = metaValues.optJSONObject(i);
                String name = subobject.optString("name").trim();
                FilterListModel filterListModel = new FilterListModel();
                // The key becomes the row's category name, which is how Apply sorts these rows
                // into the metadata map.
                filterListModel.setCategoryName(key);
                filterListModel.setTitle(name);
                filterListModel.setCustomFilter(true);
                List<String> list = metadata.get(key);
                // A value is preselected only if it was stored under this same key, so an equal
                // name under another key does not match.
                if (list != null && list.contains(name)) {
                    filterListModel.setSelected(true);
                }
                mdata.add(filterListModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a localized Sort By header, then one row per sort option. A previously applied sort
     * wins over the server default.
     */
    private void parseSortBy(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        try {
            JSONArray sortByArray = jsonObject.getJSONArray("sort_by");
            FilterListModel model = new FilterListModel();
            model.setTitle(languagePreference.getTextofLanguage("SORT_BY", "Sort By"));
            model.setHeader(true);
            mdata.add(model);
            boolean appliedFound = false;
            for (int i = 0; i < sortByArray.length(); i++) {
                JSONObject item = (JSONObject) sortByArray.get(i);
                SortByModel sortByModel = new SortByModel();
                sortByModel.setSortByName(item.getString("name"));
                sortByModel.setPermalink(item.getString("permalink"));
                sortByModel.setIsDefault(item.getString("is_default"));
                FilterListModel filterListModel = new FilterListModel();
                filterListModel.setCategoryName("sort_by");
                filterListModel.setTitle(sortByModel.getSortByName());
                filterListModel.setIsDefault(sortByModel.getIsDefault());
                // Preselects the server default ("1") unless a previously applied sort came before
                // it; an applied sort below overrides it.
                filterListModel.setSelected(!appliedFound && filterListModel.getIsDefault() != null && filterListModel.getIsDefault().equals("1"));
                filterListModel.setPermalink(sortByModel.getPermalink());
                // When this sort was applied before, all sort rows added earlier are deselected,
                // and rows added later are not selected by their own default.
                if (sortByQuery.contains(sortByModel.getPermalink())) {
                    appliedFound = true;
                    filterListModel.setSelected(true);
                    // Headers are skipped first because they carry no category name. Every earlier
                    // sort row is cleared, so at most one sort row stays selected.
                    for (int j = 0; j < mdata.size(); j++) {
                        FilterListModel existingModel = mdata.get(j);
                        if (existingModel.isHeader())
                            continue;
                        if (existingModel.getCategoryName().equals("sort_by")) {
                            existingModel.setSelected(false);
                            mdata.set(mdata.indexOf(existingModel), existingModel);
                        }
                    }
                }
                mdata.add(filterListModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Genre rows match past choices by display name, since genreQuery stores titles.
     */
    private void parseGenre(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            JSONArray genreListArray = jsonObject.getJSONArray("genre");
            FilterListModel model = new FilterListModel();
            model.setTitle(languagePreference.getTextofLanguage("GENRE", "Genre: "));
            model.setHeader(true);
            mdata.add(model);
            for (int i = 0; i < genreListArray.length(); i++) {
                JSONObject item = (JSONObject) genreListArray.get(i);
                String genreName = item.getString("name");
                FilterListModel filterListModel = new FilterListModel();
                filterListModel.setCategoryName("genre");
                filterListModel.setTitle(genreName);
                if (genreQuery.contains(genreName)) {
                    filterListModel.setSelected(true);
                }
                mdata.add(filterListModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Category rows match past choices by permalink, since catagoryQuery stores permalinks.
     */
    private void parseCategory(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            JSONArray categoryListArray = jsonObject.getJSONArray("catagory");
            FilterListModel model = new FilterListModel();
            model.setTitle(languagePreference.getTextofLanguage("CATEGORY", "Category : "));
            model.setHeader(true);
            mdata.add(model);
            for (int i = 0; i < categoryListArray.length(); i++) {
                JSONObject item = (JSONObject) categoryListArray.get(i);
                String categoryName = item.getString("name");
                String permalink = item.getString("permalink");
                FilterListModel filterListModel = new FilterListModel();
                filterListModel.setCategoryName("catagory");
                filterListModel.setTitle(categoryName);
                filterListModel.setPermalink(permalink);
                if (catagoryQuery.contains(permalink)) {
                    filterListModel.setSelected(true);
                }
                mdata.add(filterListModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void populateItemForFilter() {
        // A new adapter is built on each load so it wraps the newly created mdata list.
        filterRecyclerView.setAdapter(null);
        genreAdapter = new FilterAdapterNike(mdata, FilterActivityNike.this, filterItemClickListener);
        filterRecyclerView.setAdapter(genreAdapter);
    }

    /*sets ids to the toolbar back button and title*/
    private void setIdToActionBarBackButton(Toolbar toolbar) {
        // Only direct children are checked. The title view gets its id only when its text contains
        // the localized FILTER_BY label set as the title in onCreate.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View view = toolbar.getChildAt(i);
            if (view instanceof ImageButton) {
                //Action Bar back button
                ImageButton imageButton = (ImageButton) view;
                imageButton.setId(R.id.back);
            } else if (view instanceof TextView) {
                TextView titleTextView = ((TextView) view);
                if ((titleTextView.getText().toString()).contains(languagePreference.getTextofLanguage("FILTER_BY", "Filter By"))) {
                    view.setId(R.id.page_title_filter);
                }
            }
        }
    }
}
