/*
 * Shows a follower count, a genre and a rating as icon text views. setData copies the three values
 * from a ProfileMetaData, and each setter stores its value in a field and writes text that starts
 * with an icon token. Genre is hidden when empty, and a rating below 0.1 shows as 0. A genre tap
 * sends the last stored genre to the listener.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;

import com.joanzapata.iconify.widget.IconTextView;

/**
 * Custom view for profile meta info
 */
public class ProfileMetaView extends LinearLayout {

    /**
     * The last values given to the setters, kept next to their formatted text.
     */
    private int followerCount;
    private float rating;
    private String genre;

    @Bind(R.id.tv_follower_cnt) IconTextView tvFollowerCnt;
    @Bind(R.id.tv_rating) IconTextView tvRating;
    @Bind(R.id.tv_genre) IconTextView tvGenre;

    //region Members
    ProfileMetaData data;
    /**
     * While null, genre taps are ignored.
     */
    private OnProfileMetaViewClickListener listener;
    //endregion

    //region Constructor
    public void setOnProfileMetaViewClickListener(OnProfileMetaViewClickListener listener) {
        this.listener = listener;
    }

    public ProfileMetaView(Context context) {
        super(context);
        init(context);
    }

    public ProfileMetaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }
    //endregion

    //region Lifecycle
    private void readAttributes(Context context, AttributeSet attrs) {
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_profile_meta, this);
        // Binding runs after inflation so the three ids can be found among this view's children.
        ButterKnife.bind(this);

        FontUtils.applyIconFont(tvFollowerCnt);
        FontUtils.applyIconFont(tvGenre);
        FontUtils.applyIconFont(tvRating);
    }
    //endregion

    //region ButterKnife bindings

    @OnClick({
            R.id.tv_genre,
    })
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tv_genre:
                    // Reports the genre last passed to setGenre, null if setData has not run.
                    listener.onGenreClick(genre);
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    //region View operations
    public void setData(ProfileMetaData data) {
        this.data = data;
        // data must be non-null; each setter updates both its field and its text.
        setFollowerCnt(data.getFollowerCnt());
        setGenre(data.getGenre());
        setRating(data.getRating());
    }

    protected void setFollowerCnt(int cnt) {
        followerCount = cnt;
        // For 1234 followers the text reads "{pyro-fans}  1234".
        tvFollowerCnt.setText(String.format("{pyro-fans}  %d", followerCount));
    }

    protected void setGenre(String genre) {
        this.genre = genre;
        // Null and empty both hide the view, and the stored genre keeps that null or empty value.
        if (TextUtils.isEmpty(genre)) {
            tvGenre.setVisibility(GONE);
        } else {
            tvGenre.setVisibility(VISIBLE);
            tvGenre.setText(String.format("{pyro-genre}  %s", this.genre));
        }

    }

    protected void setRating(float rating) {
        this.rating = rating;
        // Values below 0.1, negatives included, show a plain 0; others show one decimal, so 3.86
        // becomes "{pyro-star}  3.9".
        if (rating >= 0.1f) {
            tvRating.setText(String.format("{pyro-star}  %.1f", this.rating));
        } else {
            tvRating.setText("{pyro-star}  0");
        }
    }
    //endregion

}
