/*
 * Shows the description text of a DescriptionPojo as one row of a search result list. bind copies
 * getDescription into the bound text view on every call, so a recycled holder shows only the text
 * of the latest item.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.DescriptionPojo;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class SearchDescriptionViewHolder extends BaseDataViewHolder<DescriptionPojo> {

    @BindView(R.id.playlists_view)
    TextView playlistsView;

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(DescriptionPojo labelData) {
        super.bind(labelData);
        // Calls getDescription on labelData without a null check, so bind needs a non-null item.
        playlistsView.setText(labelData.getDescription());
    }

    /*
    Lifecycle
     */
    protected SearchDescriptionViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * attachToRoot is false so the list adds the row itself; the layout comes from getLayoutResId.
     */
    public static SearchDescriptionViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new SearchDescriptionViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_search_description;
    }

}
