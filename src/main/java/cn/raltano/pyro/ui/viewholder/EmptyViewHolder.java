package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

/**
 * Shows a placeholder image and message for an empty list. EmptyListViewData.type picks the image
 * and how the message is built.
 */
public class EmptyViewHolder extends BaseDataViewHolder<EmptyListViewData> {

    @BindView(R.id.placeholder_img)
    ImageView placeholderImg;
    @BindView(R.id.placeholder_tv)
    TextView placeholderTv;

    public EmptyViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself. The parent only supplies
     * layout params.
     */
    public static EmptyViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new EmptyViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_empty_list;
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(EmptyListViewData emptyList) {
        String type = "";
        // Both views are made visible on every bind because a recycled holder may still have them
        // GONE from an earlier EMPTY.
        placeholderImg.setVisibility(View.VISIBLE);
        placeholderTv.setVisibility(View.VISIBLE);
        // Types MUSIC to PLAYLIST put the name in front of localized strings, joined by single
        // spaces. Only the default branch checks for a null name, so here a null name shows as the
        // text "null".
        switch (emptyList.type) {
            case EmptyListViewData.MUSIC:
                placeholderImg.setImageResource(R.drawable.empty_tracks);
                type = emptyList.name + " " + getContext().getString(R.string.empty_has_no) + " " + getContext()
                        .getString(R.string.empty_tracks) + " " + getContext().getString(R.string.empty_yet);
                break;
            case EmptyListViewData.FEED:
                placeholderImg.setImageResource(R.drawable.empty_search);
                type = emptyList.name + " " + getContext().getString(R.string.empty_no_results);
                break;
            case EmptyListViewData.PICTURE:
                placeholderImg.setImageResource(R.drawable.empty_playlists);
                type = emptyList.name + " " + getContext().getString(R.string.empty_has_no) + " " + getContext()
                        .getString(R.string.empty_photos) + " " + getContext().getString(R.string.empty_yet);
                break;
            case EmptyListViewData.VIDEO:
                placeholderImg.setImageResource(R.drawable.empty_videos);
                type = emptyList.name + " " + getContext().getString(R.string.empty_has_no) + " " + getContext()
                        .getString(R.string.empty_videos) + " " + getContext().getString(R.string.empty_yet);
                break;
            case EmptyListViewData.PLAYLIST:
                placeholderImg.setImageResource(R.drawable.empty_tracks);
                type = emptyList.name + " " + getContext().getString(R.string.empty_has_not) + " " + getContext()
                        .getString(R.string.empty_created_playlists) + " " + getContext().getString(R.string.empty_yet);
                break;
            case EmptyListViewData.MESSAGE:
                placeholderImg.setImageResource(R.drawable.empty_messages);
                type = emptyList.name;
                break;
            case EmptyListViewData.EMPTY:
                // hide the whole placeholder
                placeholderImg.setVisibility(View.GONE);
                placeholderTv.setVisibility(View.GONE);
                break;
            // Any other type shows the name alone, or a fixed string when the name is null.
            default:
                placeholderImg.setImageResource(R.drawable.empty_tracks);
                if (null == emptyList.name) {
                    type = getContext().getString(R.string.empty_nothing_here);
                } else {
                    type = emptyList.name;
                }
                break;
        }
        // For EMPTY the message is still the empty string, so the hidden text view is cleared as
        // well.
        placeholderTv.setText(type);
    }

}
