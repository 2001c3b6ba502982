/*
 * Renders a ranked list entry: avatar, name, a follower line, a country flag and an optional
 * position such as "7.". bindData stores the item in profileData and then fills the children.
 * setGenres and setCountryFlag read that stored item rather than their arguments, so they rely on
 * bindData assigning it first. Profile and Dj are told apart with instanceof, and only a Dj can
 * show a position.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class DjTop100AnyView extends FrameLayout {

    @BindView(R.id.dj_ava)
    ImageView djAva;

    @BindView(R.id.flag)
    ImageView flag;

    @BindView(R.id.dj_name)
    TextView djName;


    @BindView(R.id.dj_genres)
    TextView djGenres;

    @BindView(R.id.dj_position)
    TextView djPosition;

    public DjTop100AnyView(Context context) {
        super(context);
        initViews(context);
    }

    public DjTop100AnyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }


    /**
     * Blanks the name and follower line so no text shows before bindData fills them.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        setName("");
        djGenres.setText("");
    }

    protected int getLayoutResId() {
        return R.layout.item_dj_top_100_any_view;
    }

    private DjViewHolder.IDjData profileData;

    /**
     * For a record-label Profile, the follower count both picks the plural form and fills the
     * format argument; every other item goes through setGenres. The position is hidden first so a
     * reused view drops an old number. It is shown again only for a Dj whose position is above
     * zero.
     */
    public void bindData(DjViewHolder.IDjData data) {
        profileData = data;
        setIcon(data.getAvatarUrl());
        setName(data.getDisplayName());
        if (data instanceof Profile) {
            if (((Profile) data).isRecordLabel()) {
                djGenres.setText(getResources().getQuantityString(R.plurals.profile_label_genre_short, ((Profile) data).getFollowerCnt(), ((Profile) data).getFollowerCnt()));
            } else {
                setGenres(data.getGenres());
            }
        } else {
            setGenres(data.getGenres());
        }
        setCountryFlag();
        djPosition.setVisibility(View.GONE);
        if (data instanceof Dj) {
            if (((Dj) data).position > 0) {
                djPosition.setVisibility(View.VISIBLE);
                djPosition.setText(((Dj) data).position + ".");
            }
        }

    }

    protected void setName(String name) {

        djName.setText(name);
    }

    /**
     * counter is the follower count of a Profile or a Dj and stays 0 for any other type. The
     * plural word is chosen by the raw counter, not by the shortened text shown beside it.
     */
    protected void setGenres(List<String> genres) {
        int counter = 0;
        if (profileData instanceof Profile) {
            counter = ((Profile) profileData).getFollowerCnt();

        } else if (profileData instanceof Dj) {
            counter = ((Dj) profileData).followers_count;
        }

        djGenres.setText(StringUtil.toShortCounterFormat(counter) + " " + getResources().getQuantityString(R.plurals.profile_follower_genre_short, counter));
    }

    /**
     * Needs a Context that implements IFlags. The flag is hidden before the scan, so an unmatched
     * code leaves no flag. On a match, the country name becomes a drawable name in lowercase with
     * spaces and hyphens replaced by underscores, e.g. "Sri Lanka" becomes sri_lanka.
     */
    void setCountryFlag() {
        String cCode = profileData.getCountryCode();
        if (cCode != null && !cCode.isEmpty()) {
            flag.setVisibility(View.GONE);
            ArrayList<CountryPojo> countries = ((IFlags) getContext()).getCountriesData();
            for (int i = 0; i < countries.size(); i++) {
                CountryPojo country = countries.get(i);
                if (country.code.equals(cCode)) {

                    int id = getContext().getResources().getIdentifier(country.name.toLowerCase().replace(" ", "_").replace("-", "_"),
                            "drawable", getContext().getPackageName());
                    flag.setImageResource(id);
                    flag.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else {
            flag.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the resized avatar with the event placeholder; no rounding is applied in this view.
     */
    protected void setIcon(String url) {

        PicassoUtil.loadResizedImage(url, R.drawable.default_event_holder, djAva);
    }

}
