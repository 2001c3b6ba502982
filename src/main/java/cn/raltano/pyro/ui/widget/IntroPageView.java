/*
 * An intro slider page whose layout and picture depend on pageId. Page 0 inflates its own layout
 * and binds no image. Every other page inflates the shared page layout, picks a drawable by id
 * through the base class, and shows it in that layout's background view.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.raltano.pyro.payments.R;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * Slider page of the intro; the first page has its own layout without an image.
 */
public class IntroPageView extends BaseSliderView {

    private int pageId;

    public IntroPageView(Context context, int pageId) {
        super(context);
        this.pageId = pageId;
        // The scale type is set once here and applies to every image this page shows.
        setScaleType(ScaleType.CenterInside);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(getContext()).inflate(getPageLayout(pageId), null);
        // Only the shared layout has a background view, so page 0 skips the lookup and the image
        // binding.
        if (pageId != 0) {
            ImageView background = (ImageView) view.findViewById(R.id.background);
            this.image(getPageImageResId(pageId));

            bindEventAndShow(view, background);
        }
        return view;
    }

    /**
     * Only id 0 selects the first-page layout; every other id, including negative ones, gets the
     * shared layout.
     */
    private @LayoutRes int getPageLayout(int pageId) {
        switch (pageId) {
            case 0:
                return R.layout.view_intro_first_page;
            default:
                return R.layout.view_intro_page;
        }
    }

    /**
     * Drawables exist only for ids 1 to 4; any other id returns -1.
     */
    private @DrawableRes int getPageImageResId(int pageId) {
        switch (pageId) {
            case 1:
                return R.drawable.music_intro_1_2x;
            case 2:
                return R.drawable.music_intro_2_2x;
            case 3:
                return R.drawable.music_intro_3_2x;
            case 4:
                return R.drawable.music_intro_4_2x;
            default:
                return -1;
        }
    }
}
