/*
 * Card that shows a DJ or a profile: avatar, name, a follower line for Profile data, and a rank
 * for Dj data with a positive position. Constructors inflate the layout returned by
 * getLayoutResId, so a subclass can swap the layout as long as it holds the four bound ids. The
 * name and follower text are cleared before bindData fills them.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class DjFeedView extends FrameLayout {

    private DjViewHolder.IDjData profileData;

    @BindView(R.id.iv_dj_ava)
    ImageView djAva;

    @BindView(R.id.tv_dj_name)
    TextView djName;

    @BindView(R.id.tv_dj_genres)
    TextView djGenres;

    @BindView(R.id.tv_dj_position)
    TextView djPosition;

    public DjFeedView(Context context) {
        super(context);
        initViews(context);
    }

    public DjFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    /**
     * Name and follower text stay empty until bindData runs.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);

        ButterKnife.bind(this);

        setName("");
        djGenres.setText("");
    }

    protected int getLayoutResId() {
        return R.layout.view_dj_feed;
    }

    /**
     * Use this method to fill card with data
     *
     * @param data DJ profile data
     */
    public void bindData(DjViewHolder.IDjData data) {
        this.profileData = data;

        setIcon(data.getAvatarUrl());
        setName(data.getDisplayName());

        // The follower line is the short-format count, a space, and the plural form of followers
        // chosen for that count. Other data types leave the text unchanged.
        if (data instanceof Profile) {
            djGenres.setText(StringUtil.toShortCounterFormat(((Profile) data)
                    .getFollowerCnt()) +
                    " " + getResources()
                    .getQuantityString(R.plurals.followers,
                            ((Profile) data).getFollowerCnt()));
        }

        if (data instanceof Dj) {
            int pos = ((Dj) data).position;
            // Positions of 0 or less leave the rank view as it is; a position of 3 is shown as the
            // text 3.
            if (pos > 0) {
                djPosition.setVisibility(VISIBLE);
                djPosition.setText("" + pos);
            }
        }
    }

    protected void setName(String name) {
        djName.setText(name);
    }

    protected void setIcon(String iconUrl) {
        PicassoUtil.loadResizedImage(iconUrl, R.drawable.default_avatar_image, djAva);
    }
}
