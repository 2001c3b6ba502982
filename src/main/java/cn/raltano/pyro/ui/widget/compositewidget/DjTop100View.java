/*
 * Provides a FrameLayout chart row that inflates its layout, binds its child views with
 * ButterKnife and fills them from a DjViewHolder.IDjData item. Both constructors run initViews,
 * which inflates getLayoutResId into this view, binds the fields and blanks the row through
 * clearView. bindData clears again before filling, so a recycled row starts empty. For items that
 * are not a Profile, bindData also writes a follower count, a chart position and a country flag. A
 * subclass can swap the layout by overriding getLayoutResId, but that layout must still supply the
 * five bound ids.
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

import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.Dj;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class DjTop100View extends FrameLayout {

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

    /**
     * Item from the last bindData call; setCountryFlag reads its country code, so it must be
     * assigned before that method runs.
     */
    private DjViewHolder.IDjData profileData;

    public DjTop100View(Context context) {
        super(context);
        initViews(context);
    }

    public DjTop100View(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }

    protected void initViews(Context context){
        // Inflating with this as root attaches the layout's children directly to this FrameLayout;
        // ButterKnife.bind has to follow, because the bound ids exist only after inflation.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);

        // clearView touches the bound fields, so it can run only after ButterKnife.bind has filled
        // them.
        clearView();
    }

    /**
     * Resets the row to blank text, the large stub avatar, a hidden position and a hidden, empty
     * flag, so a reused view keeps nothing from the previous item.
     */
    void clearView(){
        setName("");
        djGenres.setText("");
        djPosition.setText("");
        djPosition.setVisibility(GONE);
        djAva.setImageResource(R.drawable.ic_ava_stub_big);
        flag.setImageDrawable(null);
        flag.setVisibility(GONE);
    }

    protected int getLayoutResId(){
        return R.layout.dj_top100_item;
    }

    public void bindData(DjViewHolder.IDjData data){
        // Clearing first hides the position and the flag, so a Profile item, which skips the else
        // branch, does not show them from a previous item.
        clearView();
        profileData = data;
        setIcon(data.getAvatarUrl());
        setName(data.getDisplayName());
        // Profile items show only their avatar and name here; the genres line, position and flag
        // stay as clearView left them.
        if (data instanceof Profile){
            if (((Profile) data).isRecordLabel()){
                getResources().getQuantityString(R.plurals.djchartSequence, ((Profile) data).describeContents(), ((Profile) data).describeContents());
            }
        }else {
            // The follower count is written into the genres text view and takes the place of a
            // genres line.
            setFollowersCount(data.getFollowersCount());
            djPosition.setVisibility(VISIBLE);
            // The interface's chart position is shown first, and a Dj with a positive position
            // then overrides it: chart position 3 with Dj.position 7 shows 7, while Dj.position 0
            // keeps 3.
            djPosition.setText(String.valueOf(data.getDjChartPosition()));
            setCountryFlag();
            if (data instanceof Dj){
                if (((Dj) data).position > 0){
                    djPosition.setVisibility(VISIBLE);
                    djPosition.setText(String.valueOf(((Dj) data).position));
                }
            }
        }
    }

    protected void setName(String name){
        djName.setText(name);
    }

    /**
     * Joins names with a comma and a space, e.g. [House, Techno] gives "House, Techno"; a null
     * list leaves the text as it was, and an empty list sets empty text.
     */
    protected void setGenres(List<String> genres) {
        if (genres != null) {
            StringBuilder genresString = new StringBuilder();
            for (String genre : genres) {
                if (genresString.length() != 0) {
                    genresString.append(", ");
                }
                genresString.append(genre);
            }
            this.djGenres.setText(genresString.toString());
        }
    }

    /**
     * Requires profileData to be bound and the context to implement IFlags, or the cast fails. The
     * flag is shown only when a country matches the code.
     */
    void setCountryFlag() {
        String cCode = profileData.getCountryCode();
        // The flag is set GONE before the search, so a non-empty code that matches no country also
        // leaves it hidden.
        if (cCode != null && !cCode.isEmpty()) {
            flag.setVisibility(View.GONE);
            ArrayList<CountryPojo> countries = ((IFlags) getContext()).getCountriesData();;
            for (int i = 0; i < countries.size(); i++) {
                CountryPojo country = countries.get(i);
                if (country.code.equals(cCode)) {
                    // flag drawables are named after the country in lower snake case
                    String image = country.name.toLowerCase().replace(" ", "_");
                    // Hyphens become underscores as well, e.g. "Guinea-Bissau" gives
                    // "guinea_bissau".
                    image = image.replace("-", "_");
                    // getIdentifier looks the name up among this app's drawables at runtime and
                    // returns 0 when no drawable has that name.
                    int id = getContext().getResources().getIdentifier(image, "drawable", getContext().getPackageName());
                    flag.setImageResource(id);
                    flag.setVisibility(View.VISIBLE);

                    // The search stops at the first country whose code equals cCode exactly; the
                    // comparison is case-sensitive.
                    return;
                }
            }
        } else {
            flag.setVisibility(View.GONE);
        }
    }

    protected void setIcon(String url){
        // The small stub is the placeholder while the image loads, whereas clearView puts in the
        // big stub.
        PicassoUtil.loadResizedImage(url, R.drawable.ic_ava_stub_small, djAva);
    }

    protected void setFollowersCount(long followersCount){
        // The count is shortened by StringUtil's counter format and then given a fixed English "
        // Followers" suffix.
        djGenres.setText(StringUtil.toShortCounterFormat(followersCount) + " Followers");
    }
}
