/*
 * Shows a section heading row in a search or summary list. The holder inflates the summary-title
 * layout, and bind reads the item's type string, drops a fixed five-character prefix and maps the
 * remaining key to a localized string shown in titleTv. The matching _ViewBinding class is what
 * assigns titleTv, and bind dereferences it, so binding must happen before bind is called.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class SearchTitleViewHolder extends BaseDataViewHolder<IItemType> {

    /**
     * Set by the generated binding from the view with id title; it is null again after unbind.
     */
    @BindView(R.id.title)
    TextView titleTv;

    protected SearchTitleViewHolder(View itemView, Context context) {
        super(itemView, context);

        // Tags the row view with the marker string "avoid_draw"; nothing in this class reads the
        // tag back.
        itemView.setTag("avoid_draw");
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the
     * RecyclerView attaches the row itself.
     */
    public static SearchTitleViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                getLayoutResId(), parent, false);
        return new SearchTitleViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_summary_title;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(IItemType data) {
        // Item types for section titles are the "title" prefix followed by the section key
        String itemType = "title";
        // For example "titleVALUE_DJS" has its five leading characters cut, leaving "VALUE_DJS".
        // The cut is by length, not by checking the prefix, and an item type shorter than five
        // characters throws StringIndexOutOfBoundsException.
        String type = data.getItemType().substring(itemType.length());
        // Stays null when no key below matches.
        String text = null;
        // Matching is exact and case-sensitive, so the order of checks does not matter. Several
        // keys share one string: both track keys use tracks, VALUE_LABEL and VALUE_RECORD_LABEL
        // use record_label, and VALUE_DESCRIPTION and VALUE_ABOUT_THIS_TRACK use about_this.
        if (type.equals("VALUE_TRACKS")) {
            text = getContext().getString(R.string.tracks);
        } else if (type.equals("VALUE_TRACKS_PROFILE")) {
            text = getContext().getString(R.string.tracks);
        } else if (type.equals("VALUE_DJS")) {
            text = getContext().getString(R.string.djs);
        } else if (type.equals("VALUE_LABELS")) {
            text = getContext().getString(R.string.labels);
        } else if (type.equals("VALUE_MIXTAPES")) {
            text = getContext().getString(R.string.mixtapes);
        } else if (type.equals("VALUE_MIXTAPES_PROFILE")) {
            text = getContext().getString(R.string.mixtapes);
        } else if (type.equals("VALUE_PLAYLISTS")) {
            text = getContext().getString(R.string.playlists);
        } else if (type.equals("VALUE_PLAYLISTS_PROFIEL")) {
            text = getContext().getString(R.string.playlists);
        } else if (type.equals("VALUE_LISTENERS")) {
            text = getContext().getString(R.string.listener);
        } else if (type.equals("VALUE_REMIX_ARTISTS")) {
            text = getContext().getString(R.string.remix_artists);
        } else if (type.equals("VALUE_ORIGINAL_ARTISTS")) {
            text = getContext().getString(R.string.original_artists);
        } else if (type.equals("VALUE_RECORD_LABEL")) {
            text = getContext().getString(R.string.record_label);
        } else if (type.equals("VALUE_RECORDED_AT")) {
            text = getContext().getString(R.string.recorded_at);
        } else if (type.equals("VALUE_ABOUT_THIS_TRACK")) {
            text = getContext().getString(R.string.about_this);
        } else if (type.equals("VALUE_LABEL")) {
            text = getContext().getString(R.string.record_label);
        } else if (type.equals("VALUE_DESCRIPTION")) {
            text = getContext().getString(R.string.about_this);
        } else if (type.equals("VALUE_CREATOR")) {
            text = getContext().getString(R.string.creator);
        } else if (type.equals("VALUE_NOW")) {
            text = getContext().getString(R.string.now);
        } else if (type.equals("VALUE_UPCOMING")) {
            text = getContext().getString(R.string.upcoming_shows);
        } else if (type.equals("VALUE_PAST_SHOWS")) {
            text = getContext().getString(R.string.search_past);
        } else if (type.equals("VALUE_SHOWS")) {
            text = getContext().getString(R.string.shows);
        } else if (type.equals("VALUE_VENUES")) {
            text = getContext().getString(R.string.venues);
        } else if (type.equals("VALUE_PLAYLIST")) {
            text = getContext().getString(R.string.playlist);
        }
        // Always sets the text, even when it is null, so a recycled row never keeps an earlier
        // heading; a null shows as empty text.
        titleTv.setText(text);
    }
}
