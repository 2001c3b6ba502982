/*
 * Horizontal panel of like, comment, add-to-list and share buttons for one track. Construction
 * inflates the panel's layout into this view and binds the buttons. setTrack stores the track and
 * styles the like button. Each button press is then passed, with that stored track, to the
 * listener set by setOnActionListener.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.ResourceUtils;

import com.joanzapata.iconify.widget.IconButton;

public class ActionButtonsView extends LinearLayout {

    public void setOnActionListener(ActionButtonsListener listener) {
        this.listener = listener;
    }

    @Bind(R.id.ib_liked) IconButton btnLiked;
    @Bind(R.id.ib_add_to_list) IconButton btnAddToList;

    @OnClick({
            R.id.ib_liked,
            R.id.ib_comment,
            R.id.ib_add_to_list,
            R.id.ib_share
    })
    public void onClick(View view) {
        if(listener  ==  null) {
            return;
        }
        // The case ids match the four ids in the @OnClick list, so the default branch runs only
        // for an id outside that list.
        switch(view.getId()) {
            case R.id.ib_liked:
                listener.onLiked(track);
                break;
            case R.id.ib_comment:
                listener.onComment(track);
                break;
            case R.id.ib_add_to_list:
                listener.onAddToList(track);
                break;
            case R.id.ib_share:
                listener.onShare(track);
                break;
            default:
                Asserts.check(false, "view id isn't correct");
        }
    }

    private static final String TAG = ActionButtonsView.class.getSimpleName();
    /**
     * Null until setTrack is called; a press before then passes null to the listener.
     */
    private TrackItem track;
    private ActionButtonsListener listener;
    public ActionButtonsView(Context context) {
        super(context);
        init(context);
    }

    public ActionButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    private void init(Context context) {
        // Inflating with this as root attaches the buttons directly to the panel. This must happen
        // before ButterKnife.bind so the ids can be found.
        LayoutInflater.from(context).inflate(R.layout.view_action_buttons, this);
        ButterKnife.bind(this);
    }

    public void setTrack(TrackItem track) {
        this.track = track;
        // track must be non-null, since isLiked is called on it.
        setLiked(track.isLiked());
    }

    private void setLiked(boolean liked) {
        if(liked) {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_activate_btn_bg));
            btnLiked.setTextColor(ResourceUtils.getColor(R.color.pyro_primary));
        } else {
            btnLiked.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_2_slant_normal_btn_bg));
            btnLiked.setTextColor(ResourceUtils.getColor(R.color.pyro_white));
        }

    }

    public void setAddBtnVisibility(boolean isVisible) {
        if (isVisible) {
            btnAddToList.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
            btnAddToList.setVisibility(View.GONE);
        }
    }
}
