/*
 * Fills a list-style AdapterView with cast and crew entries, each row showing a name, a
 * description and a photo loaded by Glide. getView reuses convertView when one is given and
 * otherwise inflates cast_crew_layout, then sets every view from the GetCastCrewItem at that index
 * so nothing carries over from a recycled row. Only getCount and getView read the list, since
 * getItem and getItemId don't return list data.
 */
package com.home.vod.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.home.vod.R;
import com.home.vod.glide.GlideApp;
import com.home.vod.model.GetCastCrewItem;
import com.home.vod.util.FontUtls;
import com.home.vod.util.Util;

import java.util.ArrayList;

public class CastCrewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<GetCastCrewItem> castCrewItems;

    public CastCrewAdapter(Context mContext, ArrayList<GetCastCrewItem> castCrewArrayList) {
        this.mContext = mContext;
        this.castCrewItems = castCrewArrayList;
    }

    @Override
    public int getCount() {
        return castCrewItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the cast entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        // Inflates with no parent, and only when there is no view to recycle.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cast_crew_layout, null);
        }

        // Views are looked up and fonts are applied again on every call, because no view holder is
        // kept.
        ImageView cast_imageView = convertView.findViewById(R.id.castImageView);
        TextView cast_titletv = convertView.findViewById(R.id.castNameTextView);
        TextView cast_desctv = convertView.findViewById(R.id.castDescriptionTextView);

        FontUtls.loadFont(mContext, mContext.getResources().getString(R.string.regular_fonts), cast_titletv);
        FontUtls.loadFont(mContext, mContext.getResources().getString(R.string.light_fonts), cast_desctv);

        cast_titletv.setText(castCrewItems.get(i).getTitle());
        cast_desctv.setText(castCrewItems.get(i).getDesc());
        // An empty image string, or one that Util.is_contain_noimage accepts, gets the placeholder
        // colour instead of a load. getCastImage must not be null here. Clearing first drops a
        // reused row's earlier photo and any pending load.
        GlideApp.with(mContext).clear(cast_imageView);
        if (!castCrewItems.get(i).getCastImage().equals("")) {

            if (Util.is_contain_noimage(castCrewItems.get(i).getCastImage())) {
                cast_imageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_bg_color));
            } else {
                // thumbnail(0.1f) shows a tenth-size copy first. On failure the row gets the
                // placeholder colour, and returning true stops Glide from setting an error image.
                // On success the background turns transparent and Glide sets the drawable.
                GlideApp.with(mContext).load(castCrewItems.get(i).getCastImage()).thumbnail(0.1f).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        cast_imageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_bg_color));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        cast_imageView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                        return false;
                    }
                }).into(cast_imageView);
            }
        } else {
            cast_imageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_bg_color));
        }


        return convertView;
    }
}
