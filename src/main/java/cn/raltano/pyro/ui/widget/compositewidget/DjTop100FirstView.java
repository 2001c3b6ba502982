/*
 * Renders a top-ranked list entry whose avatar is rounded in code after it loads, plus a name,
 * follower line, flag, pro label and position. bindData stores the item, starts the avatar load
 * and fills the texts. setGenres and setCountryFlag read the stored item, so it must be assigned
 * first. The avatar request is resized to the ImageView's measured size, so it waits for a layout
 * pass and then half a second before loading.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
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
import cn.raltano.pyro.util.BitmapUtil;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

public class DjTop100FirstView extends FrameLayout {

    @BindView(R.id.dj_ava)
    ImageView djAva;


    @BindView(R.id.flag)
    ImageView flag;

    @BindView(R.id.dj_name)
    TextView djName;

    @BindView(R.id.pro_link)
    TextView proText;


    @BindView(R.id.dj_genres)
    TextView djGenres;

    @BindView(R.id.dj_position)
    TextView djPosition;

    public DjTop100FirstView(Context context) {
        super(context);
        initViews(context);
    }

    public DjTop100FirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {

    }


    /**
     * Starts with empty name and follower text until data is bound.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        setName("");
        djGenres.setText("");
    }

    protected int getLayoutResId() {
        return R.layout.item_dj_top_100_first_view;
    }

    private DjViewHolder.IDjData profileData;

    /**
     * A record-label Profile shows the label plural with its follower count and skips setGenres,
     * so the pro label keeps whatever visibility it had. All other items go through setGenres. The
     * position is reset to hidden for reused views and shown, e.g. as "1.", only for a Dj whose
     * position is above 0.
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
     * Besides the follower text, this sets the pro label from the premium flag of a Profile or Dj.
     * For any other type, counter stays 0 and the label is left untouched. The plural form follows
     * the raw count, not the shortened text.
     */
    protected void setGenres(List<String> genres) {
        int counter = 0;
        if (profileData instanceof Profile) {
            counter = ((Profile) profileData).getFollowerCnt();

            if (((Profile) profileData).premium) {
                proText.setVisibility(VISIBLE);
            } else {
                proText.setVisibility(GONE);

            }
        } else if (profileData instanceof Dj) {
            counter = ((Dj) profileData).followers_count;

            if (((Dj) profileData).premium) {
                proText.setVisibility(VISIBLE);
            } else {
                proText.setVisibility(GONE);

            }
        }

        djGenres.setText(StringUtil.toShortCounterFormat(counter) + " " + getResources().getQuantityString(R.plurals.profile_follower_genre_short, counter));
    }

    /**
     * The Context must implement IFlags. The country name is lowercased with spaces and hyphens
     * turned into underscores, so "Bosnia-Herzegovina" becomes bosnia_herzegovina; the flag stays
     * hidden when no code matches.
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
     * resize needs the view's real size, so the load is deferred until a global layout has
     * measured djAva. Each bindData call adds a new one-shot listener.
     */
    protected void setIcon(String url) {
        djAva.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed on its first call, so the load runs once per
                        // listener and not on every later layout.
                        djAva.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // The Handler takes the looper of the thread running this callback, which
                        // is the UI thread, so the delayed load is started from it 500 ms later.
                        Handler h = new Handler();
                        h.postDelayed(() -> Picasso.with(getContext()).load(url).centerCrop()
                                .placeholder(R.drawable.default_avatar)
                                .resize(djAva.getWidth(), djAva.getHeight())
                                .into(new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        // Rounding is applied to the bitmap itself with a 4 dp
                                        // radius, so the ImageView needs no shape of its own.
                                        DjTop100FirstView.this.djAva.setImageBitmap(BitmapUtil.getRoundedCornerBitmap(getContext(), bitmap, Utils.dp2px(4f), bitmap.getWidth(), bitmap.getHeight(), false, false, true, true));
                                    }

                                    // A failed load leaves the current image in place.
                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {

                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                                    }
                                }), 500);
                    }
                });
    }
}
