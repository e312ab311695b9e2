/*
 * Lists the videos of one playlist as RecyclerView rows, each with a title, an optional series
 * line, a poster, a play button and an option icon. onBindViewHolder passes each row to
 * MyViewHolder.bind, which sets every view from the item at that position. The playlist_type
 * string given at construction decides whether the option icon is hidden or shown as a delete
 * button. Confirming a delete calls back into the AdminVideoPlaylistActivity passed to the
 * constructor, while taps on the row go to the OnItemClickListener with the item and its position.
 */
package com.home.vod.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.home.apisdk.apiModel.VideoPlaylistOutputModel;
import com.home.vod.R;
import com.home.vod.activity.AdminVideoPlaylistActivity;
import com.home.vod.glide.GlideApp;
import com.home.vod.preferences.LanguagePreference;
import com.home.vod.preferences.PreferenceManager;
import com.home.vod.util.FontUtls;
import com.home.vod.util.Util;

import java.util.ArrayList;

public class AdminVideoPlayListDetailAdapter extends RecyclerView.Adapter<AdminVideoPlayListDetailAdapter.MyViewHolder> {


    private Context mContext;
    int itemLayoutId;
    /**
     * Receives row taps. It must not be null, since it is called without a check.
     */
    private OnItemClickListener listener;
    ArrayList<VideoPlaylistOutputModel> playlistArray;
    PreferenceManager preferenceManager;
    /**
     * "admin" hides the option icon and "playlist" shows it as a delete button. Any other value
     * leaves the icon as the layout or an earlier bind set it.
     */
    String playlist_type;
    int position;
    /**
     * Target of the delete callback, called only from the confirmation dialog's Delete button.
     */
    private AdminVideoPlaylistActivity adminVideoPlaylistActivity;
    /**
     * Supplies the localized season label and the dialog texts.
     */
    LanguagePreference languagePreference;

    public AdminVideoPlayListDetailAdapter(Context mContext, int itemLayoutId, AdminVideoPlaylistActivity adminActivity, ArrayList<VideoPlaylistOutputModel> playlistArray, String playlist_type, OnItemClickListener listener) {
        this.mContext = mContext;
        this.itemLayoutId = itemLayoutId;
        this.playlistArray = playlistArray;
        this.listener = listener;
        this.playlist_type = playlist_type;
        this.adminVideoPlaylistActivity = adminActivity;
        preferenceManager = PreferenceManager.getPreferenceManager(mContext);
        languagePreference = LanguagePreference.getLanguagePreference(mContext);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row keeps the layout params
        // from its XML while RecyclerView attaches it itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Passes the whole list plus the position. bind reads fields from the list by that index,
        // so model and playlistArray.get(position) are the same item.
        holder.bind(playlistArray, playlistArray.get(position), listener, position);

    }

    @Override
    public int getItemCount() {
        return playlistArray.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView episodeTitleTextView;
        public TextView parent_name;
        LinearLayout parent_layout;
        public ImageView episodeImageView;
        public ImageView downloadImageVIew, ChieldplayButton, list_option_menu;
        public RelativeLayout layout;


        public MyViewHolder(View itemView) {
            super(itemView);

            episodeTitleTextView = itemView.findViewById(R.id.episodeTitleTextView);
            parent_layout=itemView.findViewById(R.id.parent_layout);
            parent_name=itemView.findViewById(R.id.parent_name);

            // Fonts are applied once per created holder, not on every bind.
            FontUtls.loadFont(mContext, mContext.getResources().getString(R.string.regular_fonts), episodeTitleTextView);
            FontUtls.loadFont(mContext, mContext.getResources().getString(R.string.regular_fonts), parent_name);
            episodeImageView = itemView.findViewById(R.id.episodeImageView);
            downloadImageVIew = itemView.findViewById(R.id.multipart_download_img);
            ChieldplayButton = itemView.findViewById(R.id.playButton);
            list_option_menu = itemView.findViewById(R.id.list_option_menu);
            layout = itemView.findViewById(R.id.layout);

        }

        public void bind(final ArrayList<VideoPlaylistOutputModel> playlistArray, final VideoPlaylistOutputModel model, final OnItemClickListener listener, final int position) {
            // The download icon is made invisible on every bind, which keeps its space in the
            // layout.
            downloadImageVIew.setVisibility(View.INVISIBLE);

            parent_layout.setVisibility(View.VISIBLE);

            episodeTitleTextView.setText(playlistArray.get(position).getTitle());
            // For content type "3" the second line reads parent name, season label and number,
            // e.g. "Show | Season 2". For other types the text is set, but the view is hidden just
            // below; a reused row shows it again for type "3".
            parent_name.setText(playlistArray.get(position).getContent_types_id().equals("3") ? playlistArray.get(position).getParent_name() + " | " + languagePreference.getTextofLanguage(LanguagePreference.SEASON, "Season") + " " + playlistArray.get(position).getSeries_number() : playlistArray.get(position).getParent_name());
            if(!playlistArray.get(position).getContent_types_id().equals("3"))
            {
                parent_name.setVisibility(View.GONE);
            } else {
                parent_name.setVisibility(View.VISIBLE);
            }


            // The play button shows only when is_media_published and is_converted are both "1",
            // and both getters must return non-null strings. Even then the button stays hidden
            // when the app's package name equals the one compared here.
            if (playlistArray.get(position).getIs_media_published().equals("1") && playlistArray.get(position).getIs_converted().equals("1")) {
                if (mContext.getPackageName().equals("com.example.clientapp")) {
                    ChieldplayButton.setVisibility(View.GONE);
                } else {
                    ChieldplayButton.setVisibility(View.VISIBLE);
                }
            } else {
                ChieldplayButton.setVisibility(View.GONE);
            }

            if (playlist_type.equals("admin")) {
                // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned in admin
                // mode.
                list_option_menu.setVisibility(View.INVISIBLE);
            } else if (playlist_type.equals("playlist")) {
                list_option_menu.setVisibility(View.VISIBLE);
                list_option_menu.setImageResource(R.drawable.delete_icon);
                // MULTIPLY tints the delete icon with the button background colour.
                list_option_menu.setColorFilter(ContextCompat.getColor(mContext, R.color.button_background), PorterDuff.Mode.MULTIPLY);

            }

            String poster = playlistArray.get(position).getPoster_url();
            // An empty poster or the localized "No Data" text means no image. matches is called on
            // the poster directly, so it must not be null. Clearing first drops a reused row's
            // earlier poster and any pending load.
            GlideApp.with(mContext).clear(episodeImageView);
            if (!poster.matches("")
                    && !poster.matches(LanguagePreference.getLanguagePreference(mContext).getTextofLanguage("NO_DATA", "No Data"))) {

                if (Util.is_contain_noimage(poster)) {
                    episodeImageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_bg_color));
                } else {
                    GlideApp.with(mContext).load(poster).thumbnail(0.1f).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            episodeImageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_bg_color));
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            episodeImageView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                            return false;
                        }
                    }).into(episodeImageView);
                }
            } else {
                episodeImageView.setBackgroundColor(mContext.getResources().getColor(R.color.no_image_bg_color));
            }

            // Builds and shows a new confirmation dialog on each tap. setCancelable(false) means
            // the back key can't dismiss it, so the user must pick Delete or Cancel.
            list_option_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle);
                    mAlertDialogBuilder.setTitle("");
                    mAlertDialogBuilder.setMessage(languagePreference.getTextofLanguage(LanguagePreference.CONFIRM_DELETE_MESSAGE, LanguagePreference.DEFAULT_CONFIRM_DELETE_MESSAGE));
                    mAlertDialogBuilder.setPositiveButton(languagePreference.getTextofLanguage(LanguagePreference.DELETE_BTN, LanguagePreference.DEFAULT_DELETE_BTN), null);


                    // The positive button is set twice. This later call, with a listener, replaces
                    // the earlier one, so Delete runs the handler below.
                    mAlertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton(languagePreference.getTextofLanguage(LanguagePreference.DELETE_BTN, LanguagePreference.DEFAULT_DELETE_BTN), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Passes the movie stream id and the position captured when
                                    // the row was bound.
                                    adminVideoPlaylistActivity.deleteContentFromPlayList(playlistArray.get(position).getMovie_stream_id(), position);

                                }
                            });

                    mAlertDialogBuilder.setNegativeButton(languagePreference.getTextofLanguage("CANCEL_BUTTON", "Cancel"), null);

                    // Cancel is also set twice. The later call wins, and its handler only closes
                    // the dialog.
                    mAlertDialogBuilder
                            .setCancelable(false)
                            .setNegativeButton(languagePreference.getTextofLanguage("CANCEL_BUTTON", "Cancel"), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();

                                }
                            });
                    final AlertDialog alert = mAlertDialogBuilder.create();
                    alert.show();

                    // The message view exists only after show(), so it is looked up afterwards and
                    // may still be null.
                    TextView messageText = alert.findViewById(android.R.id.message);
                    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
                    int direction = mContext.getResources().getConfiguration().getLayoutDirection();
                    // In right-to-left layouts the message is aligned to the view start.
                    // setTextAlignment needs API 17 (JELLY_BEAN_MR1), hence the version check.
                    if (direction == View.LAYOUT_DIRECTION_RTL) {
                        if (messageText != null) {
                            if (currentapiVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                messageText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                            }
                        }
                    }

                }
            });

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the model and the position captured at bind time.
                    listener.onItemClick(model, position);
                }
            });

        }
    }

    /**
     * Callback through which the hosting screen receives row taps.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoPlaylistOutputModel model, int position);
    }
}
