/*
 * Shows one profile card: an avatar that is a circle, or has 4 dp square corners for record
 * labels, plus name, follower count, verified and pro badges and a country flag, and opens the
 * profile when tapped. Construction inflates the layout, binds the child views and makes the card
 * its own click listener. bindData then stores the data item and fills each child from it. The
 * stored item is shared state: setIcon reads it as a Dj and onClick reads its slug, so bindData
 * must run before a tap or a direct setIcon call.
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
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DjSstarView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.dj_ava)
    RoundedImageView djAva;

    @BindView(R.id.dj_name)
    TextView djName;

    @BindView(R.id.dj_genres)
    TextView djGenres;

    @BindView(R.id.dj_verified)
    ImageView djVerified;

    @BindView(R.id.dj_is_pro)
    TextView djIsPro;

    @BindView(R.id.dj_flag)
    ImageView djFlag;


    public interface OnProfileViewClickListener {

    }

    /**
     * Caps the name at one line for compact layouts; bindData never resets maxLines, so the cap
     * survives later rebinding.
     */
    public void setResidentStyle() {
        djName.setMaxLines(1);
    }

    /**
     * Opening the profile is left to whichever EventBus subscriber handles this EventCenter code;
     * profileData must already be set by bindData, or reading the slug throws a
     * NullPointerException.
     */
    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", profileData.getSlug())));
    }

    private OnProfileViewClickListener listener;

    public void setOnProfileViewClickListener(OnProfileViewClickListener l) {
        this.listener = l;
    }

    public DjSstarView(Context context) {
        super(context);
        initViews(context);
    }

    public DjSstarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }

    /**
     * Inflation attaches the layout directly to this FrameLayout, so binding has to come after it
     * to find the child ids; the whole card then becomes the tap target.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    /**
     * A subclass may return another layout, but it must still contain every bound id.
     */
    protected int getLayoutResId() {
        return R.layout.item_raw_dj_sstar_view;
    }

    private DjView.IDjData profileData;

    /**
     * The default avatar is set before the load starts, so a reused card does not keep the
     * previous person's picture while the new one arrives. Follower count, not genres, fills
     * djGenres here. The oval choice is made again after setIcon with the same record-label test,
     * so both calls agree.
     */
    public void bindData(DjView.IDjData data) {
        profileData = data;
        djAva.setImageResource(R.drawable.default_avatar);
        setIcon(data.getAvatarUrl());
        setName(data.getDisplayName());
        setFollowersCount(data.getFollowersCount());

        if (data.isVerified()) {
            djVerified.setVisibility(VISIBLE);
        } else {
            djVerified.setVisibility(GONE);
        }

        if (data.isPremium()) {
            djIsPro.setVisibility(VISIBLE);
        } else {
            djIsPro.setVisibility(GONE);
        }
        setCountryFlag();
        if (((Dj) profileData).item_type != null && ((Dj) profileData).item_type.equals("profile_recordlabel")) {
            djAva.setOval(false);
        } else {
            djAva.setOval(true);
        }
    }

    protected void setName(String name) {
        djName.setText(name);
    }

    /**
     * Puts a comma and space only between items, e.g. [House, Techno] gives "House, Techno"; an
     * empty list gives an empty string. It writes the same TextView as setFollowersCount, so
     * whichever runs last wins.
     */
    protected void setGenres(List<String> genres) {
        StringBuilder genresString = new StringBuilder();
        for (String genre : genres) {
            if (genresString.length() != 0) genresString.append(", ");
            genresString.append(genre);
        }
        djGenres.setText(genresString.toString());
    }

    /**
     * Both branches load the URL with the default avatar as placeholder; only the shape differs.
     * The cast reads profileData as a Dj, so this depends on bindData having stored it first.
     */
    protected void setIcon(String url) {
        if (((Dj) profileData).item_type != null && ((Dj) profileData).item_type.equals("profile_recordlabel")) {
            djAva.setOval(false);
            djAva.setCornerRadius(Utils.dp2px(4f));
            PicassoUtil.loadResizedImage(url, R.drawable.default_avatar, djAva);
        } else {
            djAva.setOval(true);
            PicassoUtil.loadResizedImage(url, R.drawable.default_avatar, djAva);
        }
    }

    /**
     * Appends a fixed " Followers" suffix to the short count from StringUtil.
     */
    protected void setFollowersCount(long followersCount) {
        djGenres.setText(StringUtil.toShortCounterFormat(followersCount) + " Followers");
    }

    /**
     * The hosting Context must implement IFlags to supply the country list. The flag is hidden
     * before the search and shown only when a country with the same code is found. The drawable
     * name is the country name lowercased, with spaces and hyphens turned into underscores, e.g.
     * "Costa Rica" becomes costa_rica. The first match wins.
     */
    void setCountryFlag() {
        String cCode = profileData.getCountryCode();
        if (cCode != null && !cCode.isEmpty()) {
            djFlag.setVisibility(View.GONE);
            ArrayList<CountryPojo> countries = ((IFlags) getContext()).getCountriesData();
            for (int i = 0; i < countries.size(); i++) {
                CountryPojo country = countries.get(i);
                if (country.code.equals(cCode)) {
                    int id = getContext().getResources().getIdentifier(country.name.toLowerCase().replace(" ", "_").replace("-", "_"),
                            "drawable", getContext().getPackageName());
                    djFlag.setImageResource(id);
                    djFlag.setVisibility(View.VISIBLE);
                    return;
                }
            }
        } else {
            djFlag.setVisibility(View.GONE);
        }
    }
}
