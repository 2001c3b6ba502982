/*
 * Shows one playlist name as a tappable row whose style marks whether the playlist is already
 * added. bind sets the title and then switches font and colours on isAdded. A tap on the title
 * goes through onClick to the listener with the holder's current data.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.font.FontUtil;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class SimplePlaylistViewHolder extends BaseDataViewHolder<SimplePlaylistViewHolder.IPlaylistData> implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * May be null; onClick then ignores taps.
     */
    private OnPlaylistListener listener;

    protected SimplePlaylistViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void onClick(View view) {
        // Passes getData(), the item from the latest bind, so the callback sees what the row shows
        // now.
        if (listener != null) {
            listener.onPlaylistClick(getData());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Only the title view gets the click listener, not the whole row.
        tvTitle.setOnClickListener(this);
    }

    @Override
    public void bind(IPlaylistData data) {
        super.bind(data);

        tvTitle.setText(data.getTitle());

        // Both branches set font, background and text colour, because a recycled holder would
        // otherwise keep the previous item's styling. Added rows get bold white text on the
        // feeling_bright colour, and the others get light black text on white.
        if (data.isAdded()) {
            FontUtil.setRobotoBoldFont(tvTitle);
            tvTitle.setBackgroundColor(getContext().getResources().getColor(R.color.feeling_bright));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.pyro_white));
        } else {
            FontUtil.setRobotoLightFont(tvTitle);
            tvTitle.setBackgroundColor(getContext().getResources().getColor(R.color.pyro_white));
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.pyro_black));
        }
    }

    /**
     * What a row needs from its item: the text to show and whether the playlist counts as added.
     */
    public interface IPlaylistData {

        boolean isAdded();

        String getTitle();
    }

    public interface OnPlaylistListener {

        void onPlaylistClick(IPlaylistData data);
    }
}
