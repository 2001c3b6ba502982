/*
 * A row in a label ranking: avatar, display name, pluralised follower count and rank. Construction
 * and each bindData start from clearView, so a reused row drops old values before new ones load. A
 * tap on dj_button is wired through the binding class to openDescr. It posts, on the default
 * EventBus, an EventCenter with code 1280 and an OPEN_PROFILE OpenFragmentModel carrying the
 * label's slug, and only when the slug is non-empty.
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
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.viewholder.LabelViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import org.greenrobot.eventbus.EventBus;

public class LabelTop100View extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.dj_ava)
    ImageView djAva;
    @BindView(R.id.vip)
    ImageView flag;
    @BindView(R.id.dj_name)
    TextView djName;
    @BindView(R.id.dj_genres)
    TextView djGenres;
    @BindView(R.id.label_position)
    TextView labelPosition;

    /**
     * Set by bindData; openDescr casts it to Label.
     */
    private LabelViewHolder.ILabelData profileData;

    @OnClick({R.id.dj_button})
    public void openDescr() {
        // Nothing is posted for a null or empty slug, so a row without a slug ignores the tap.
        if(((Label) profileData).slug != null && !((Label) profileData).slug.isEmpty())
            EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_PROFILE", ((Label) profileData).slug)));
    }

    @Override
    public void onClick(View view) {
        if(((Profile) profileData).getSlug() != null && !((Profile) profileData).getSlug().isEmpty())
            EventBus.getDefault().post(new EventCenter<>(1280,
                    new OpenFragmentModel("OPEN_PROFILE", ((Profile) profileData).getSlug())));
    }

    public LabelTop100View(Context context) {
        super(context);
        initViews(context);
    }

    public LabelTop100View(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because clearView writes to the bound fields.
        clearView();
    }

    protected int getLayoutResId() {
        return R.layout.widget_label_top100_view;
    }

    /**
     * Resets name, follower text, position, avatar and flag so a reused row shows none of its previous
     * values.
     */
    void clearView() {
        setName("");
        djGenres.setText("");
        labelPosition.setText("");
        djAva.setImageResource(R.drawable.bg_cc);
        flag.setVisibility(GONE);
    }

    public void bindData(LabelViewHolder.ILabelData data) {
        clearView();
        profileData = data;
        setIcon(data.getAvatarImageUrl());
        setName(((Label)data).display_name);
        setFollowers(((Label)data).followers_count);
        // The rank shows only when positive; otherwise the text cleared by clearView stays empty.
        // Visibility is only ever set to VISIBLE here.
        if (((Label)data).position > 0) {
            labelPosition.setVisibility(VISIBLE);
            labelPosition.setText("" + ((Label) data).position);
        }
    }

    protected void setName(String name) {
        djName.setText(name);
    }

    protected void setFollowers(int count) {
        // The count both picks the plural form and fills the string, so 1 and 25 may use different
        // wording.
        djGenres.setText(getResources().getQuantityString(R.plurals.labels_followers_count_header, count, count));
    }

    protected void setIcon(String url) {
        // The placeholder is set at once, so the previous avatar is not shown while Picasso loads.
        djAva.setImageResource(R.drawable.cc_back);
        PicassoUtil.loadResizedImage(url, R.drawable.cc_back, djAva);
    }
}
