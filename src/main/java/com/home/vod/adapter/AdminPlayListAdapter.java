/*
 * Shows admin playlists in a RecyclerView, one row per PlaylistContentListOutput, with a poster,
 * an optional title and an optional overlay. onBindViewHolder first sets title and overlay
 * visibility from two feature flags, then loads the poster with Glide, and that step can make the
 * title visible again when no image is available. A tap on a row opens one of two activities,
 * chosen by the playlist's type string, and passes along the playlist's id and name. The list is
 * kept by reference and read again when a row is clicked, so the caller owns it and must notify
 * the adapter after changing it.
 */
package com.home.vod.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.home.apisdk.apiModel.PlaylistContentListOutput;
import com.home.vod.R;
import com.home.vod.activity.AdminVideoPlaylistActivity;
import com.home.vod.activity.PlaylistDetailsActivity;
import com.home.vod.glide.GlideApp;
import com.home.vod.preferences.LanguagePreference;
import com.home.vod.util.FeatureHandler;
import com.home.vod.util.Util;

import java.util.ArrayList;

public class AdminPlayListAdapter extends RecyclerView.Adapter<AdminPlayListAdapter.ItemViewHolder> {

    private Context context;
    private int layoutResourceId;
    /**
     * Backing list, read both while binding and later inside the click handlers.
     */
    ArrayList<PlaylistContentListOutput> mAdminPlayList;

    /**
     * Reads the feature flags that are checked on every bind. It is built once from the adapter's
     * context.
     */
    FeatureHandler featureHandler;

    public AdminPlayListAdapter(Context context, int layoutResourceId, ArrayList<PlaylistContentListOutput> mAdminPlayList) {
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.mAdminPlayList = mAdminPlayList;
        featureHandler = new FeatureHandler(context);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(layoutResourceId, null);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Used for the title and the poster. The click handler looks the item up again in the list
        // by position.
        PlaylistContentListOutput output = mAdminPlayList.get(position);


        // The title shows only when the flag is exactly "1", so the default "0" hides it. This
        // runs before the poster step, which may set the title visible again, so the order
        // matters.
        if (featureHandler.getFeatureFlag("istitleenabled", "0").equals("1")) {
            holder.playListTitle.setVisibility(View.VISIBLE);
        } else {
            holder.playListTitle.setVisibility(View.GONE);
        }


        // The overlay follows its own flag in the same way. It is set on every bind so that a
        // reused row never keeps the previous row's state.
        if (featureHandler.getFeatureFlag("isoverlaydisplay", "0").equals("1")) {
            holder.movieImageOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.movieImageOverlay.setVisibility(View.GONE);
        }



        holder.playListTitle.setText(output.getList_name());

        // A poster is loaded only when it is non-null, non-empty and not the localized "No Data"
        // text. Without one, the row gets the no-image colour and always shows its title, so it is
        // never blank. Clearing first drops a reused row's earlier poster and any pending load.
        GlideApp.with(context).clear(holder.videoImageview);
        if (output.getPoster_playlist() != null && !output.getPoster_playlist().matches("")
                && !output.getPoster_playlist().matches(LanguagePreference.getLanguagePreference(context).getTextofLanguage("NO_DATA", "No Data"))) {
            // Util.is_contain_noimage flags posters that stand for "no image". These get the
            // placeholder colour and no network load.
            if (Util.is_contain_noimage(output.getPoster_playlist())) {
                holder.playListTitle.setVisibility(View.VISIBLE);
                holder.videoImageview.setBackgroundColor(context.getResources().getColor(R.color.no_image_bg_color));
            } else {
                // thumbnail(0.1f) first shows the same image at a tenth of its size while the full
                // image loads.
                GlideApp.with(context).load(output.getPoster_playlist()).thumbnail(0.1f).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.videoImageview.setBackgroundColor(context.getResources().getColor(R.color.no_image_bg_color));
                        holder.playListTitle.setVisibility(View.VISIBLE);
                        // Returning true tells Glide the failure is handled, so it sets no error
                        // drawable. The row keeps the placeholder colour and a visible title.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.videoImageview.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                        // The background turns transparent so the placeholder colour doesn't show
                        // behind the image. Returning false lets Glide set the drawable on the
                        // view itself.
                        return false;
                    }
                }).into(holder.videoImageview);
            }
        } else {
            holder.playListTitle.setVisibility(View.VISIBLE);
            holder.videoImageview.setBackgroundColor(context.getResources().getColor(R.color.no_image_bg_color));
        }

        // A new listener is set on every bind and captures the bound position. At click time it
        // reads the item from the list again at that index.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2", and any type other than "1", opens AdminVideoPlaylistActivity with the
                // id, the name and the "admin" marker. getType must not be null, because equals is
                // called on it.
                if (mAdminPlayList.get(position).getType().equals("2")) {
                    Intent i = new Intent(context, AdminVideoPlaylistActivity.class);
                    i.putExtra("Playlist_id", mAdminPlayList.get(position).getList_id());
                    i.putExtra("PlayListName", mAdminPlayList.get(position).getList_name());
                    i.putExtra("playList_type", "admin");
                    context.startActivity(i);


                } else if (mAdminPlayList.get(position).getType().equals("1")) {
                    // Type "1" opens PlaylistDetailsActivity instead. It adds an empty permalink,
                    // the "admin_playlist" content type and the poster URL to the same extras.
                    Intent i = new Intent(context, PlaylistDetailsActivity.class);
                    i.putExtra("PERMALINK", "");
                    i.putExtra("CONTENT_TYPE", "admin_playlist");
                    i.putExtra("Playlist_id", mAdminPlayList.get(position).getList_id());
                    i.putExtra("ImageUrl", mAdminPlayList.get(position).getPoster_playlist());
                    i.putExtra("PlayListName", mAdminPlayList.get(position).getList_name());
                    i.putExtra("playList_type", "admin");
                    context.startActivity(i);


                } else {
                    Intent i = new Intent(context, AdminVideoPlaylistActivity.class);
                    i.putExtra("Playlist_id", mAdminPlayList.get(position).getList_id());
                    i.putExtra("PlayListName", mAdminPlayList.get(position).getList_name());
                    i.putExtra("playList_type", "admin");
                    context.startActivity(i);
                }


            }

        });
    }

    @Override
    public int getItemCount() {
        return mAdminPlayList.size();
    }


    /**
     * Holds the row's views, looked up once for each inflated row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView videoImageview, movieImageOverlay;
        public TextView playListTitle, contentTitle;
        public RelativeLayout contentLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            videoImageview = itemView.findViewById(R.id.movieImageView);
            movieImageOverlay = itemView.findViewById(R.id.movieImageOverlay);
            playListTitle = itemView.findViewById(R.id.movieTitle);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            // Visible by default. onBindViewHolder sets it again on every bind from the flag and
            // the poster.
            playListTitle.setVisibility(View.VISIBLE);


        }
    }
}
