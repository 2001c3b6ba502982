/*
 * A slider page that displays one Banner. setBanner must be called before the slider asks for
 * getView. Each getView call inflates a fresh layout, gives the banner's image URL to the base
 * class, and lets the base class show it in the target view. Title and subtitle are filled only
 * when the banner has them.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.model.Banner;
import cn.raltano.pyro.payments.R;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * Slider page showing a banner image with its title and subtitle.
 */
public class ExploreSliderView extends BaseSliderView{

    /**
     * These views are replaced on every getView call, so they point at the most recently inflated
     * page.
     */
    protected ImageView target;
    protected TextView title;
    protected TextView description;
    protected Banner banner;

    public ExploreSliderView(Context context) {
        super(context);
    }

    public ExploreSliderView setBanner(Banner banner){
        this.banner = banner;
        return this;
    }

    @Override
    public View getView() {
        // The view is inflated with no parent; the slider attaches it later.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_slider_explore,null);
        target = (ImageView) v.findViewById(R.id.target);
        title = (TextView) v.findViewById(R.id.title);
        description = (TextView) v.findViewById(R.id.desc);

        setScaleType(ScaleType.Fit);

        // The banner must be set by now, or reading image_url throws.
        image(banner.image_url);
        // The base class uses this call to put the URL given to image() into target and to hook up
        // the page's click handling.
        bindEventAndShow(v, target);

        // A null title or subtitle leaves the text from the layout unchanged.
        if(banner.title != null){
            title.setText(banner.title);
        }
        if(banner.sub_title != null) {
            description.setText(banner.sub_title);
        }
        return v;
    }
}
