/*
 * A list row that shows a track's number, title and duration. Each constructor inflates the row
 * layout into this LinearLayout and binds the three text views; after that, bindDate fills them.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.util.StringUtil;

public class PlaylistTrackItem extends LinearLayout {
    @BindView(R.id.dummy_num_tv)
    TextView numTv;
    @BindView(R.id.dummy_title_tv)
    TextView titleTv;
    @BindView(R.id.dummy_time_tv)
    TextView timeTv;

    /**
     * A null track sets only the number and leaves title and time as they were; the duration is
     * formatted by StringUtil.getTimeInHMSPresentation.
     */
    public void bindDate(Track track, String num) {
        if (track != null) {
            timeTv.setText(StringUtil.getTimeInHMSPresentation(track.getDuration()));
            titleTv.setText(track.getTitle());
        }
        numTv.setText(num);
    }

    public PlaylistTrackItem(Context context) {
        super(context);
        initViews(context);
    }

    public PlaylistTrackItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlaylistTrackItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout must be inflated before bind, since bind looks up the three ids among the new
     * children.
     */
    protected void initViews(Context context){
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
    }

    protected int getLayoutResId(){
        return R.layout.view_playlist_track_item_dummy;
    }
}
