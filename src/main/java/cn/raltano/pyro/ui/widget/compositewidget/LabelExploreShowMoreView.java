/*
 * A tappable card for one label. bindData treats the data as a Label and shows its display name,
 * its genre names joined with ", ", and its avatar, using avatar_url or avatar_image_url when
 * avatar_url is null or empty. A tap anywhere on the card posts, on the default EventBus, an
 * EventCenter with code 1280 and an OPEN_PROFILE OpenFragmentModel carrying the label's slug.
 * bindData must run before the first tap, since onClick reads profileData.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.model.Label;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.viewholder.LabelViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelExploreShowMoreView extends FrameLayout implements View.OnClickListener  {

    @BindView(R.id.main_img)
    RoundedImageView mainImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.descr)
    TextView descr;

    /**
     * Whatever ILabelData is passed in is cast to Label, so other implementations throw
     * ClassCastException.
     */
    private LabelViewHolder.ILabelData profileData;

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new EventCenter<>(1280, new OpenFragmentModel("OPEN_PROFILE", ((Label) profileData).slug)));
    }

    public LabelExploreShowMoreView(Context context) {
        super(context);
        initViews(context);
    }

    public LabelExploreShowMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        // The whole card is the click target.
        setOnClickListener(this);
    }

    protected int getLayoutResId() {
        return R.layout.widget_label_explore_show_more_view;
    }

    public void bindData(LabelViewHolder.ILabelData data) {
        profileData = data;
        title.setText(((Label)profileData).getDisplayName());
        String imgPath = ((Label)profileData).avatar_url;
        if (imgPath == null || imgPath.isEmpty())
            imgPath = ((Label)profileData).avatar_image_url;
        setIcon(imgPath);
        ArrayList<String> tempGenres = new ArrayList<>();
        for (Genre genre : ((Label) profileData).genres)
            tempGenres.add(genre.getName());
        setGenres(tempGenres);
    }

    /**
     * The separator goes in only once the builder holds text, so ["House", "Techno"] becomes
     * "House, Techno". An empty list clears the text; null leaves the previous text.
     */
    protected void setGenres(List<String> genres) {
        if(genres != null) {
            StringBuilder genresString = new StringBuilder();

            for(String genre : genres) {
                if(genresString.length() != 0)
                    genresString.append(", ");
                genresString.append(genre);
            }
            descr.setText(genresString.toString());
        }
    }

    protected void setIcon(String url) {
        // cc_back is the placeholder shown until the image loads.
        PicassoUtil.loadResizedImage(url, R.drawable.cc_back, mainImg);
    }
}
