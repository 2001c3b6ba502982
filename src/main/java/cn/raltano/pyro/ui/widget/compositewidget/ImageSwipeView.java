/*
 * Shows the play queue as two ViewPagers kept in step: a top strip of rounded covers that zoom and
 * overlap, and a full-size blurred backdrop that crossfades underneath. Both adapters read the
 * shared trackList, which is replaced only when an EventBus event with code 16 brings a queue from
 * PyroApp.playQueueManager() whose track ids differ. Touches that start over the top strip go to
 * both pagers so they scroll together. Once a swipe settles on a new page, the listener hears
 * about it after a one-second delay, and only the last page of quick swipes is reported.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImageSwipeView extends FrameLayout {
    private static final String TAG = ImageSwipeView.class.getSimpleName();
    /**
     * Created on the thread that builds the view, so the delayed image-change callback and the
     * adapter reset in onEvent run on that thread's looper.
     */
    private Handler handler = new Handler();

    @BindView(R.id.back_fake)
    RelativeLayout backView;
    @BindView(R.id.fullViewPager)
    ViewPager bottomViewPager;
    @BindView(R.id.topViewPager)
    public ViewPager topViewPager;

    /**
     * Y of the last ACTION_DOWN; it decides for the whole gesture whether events reach the pagers.
     */
    private float dragYStart;
    /**
     * Index both pagers are known to show; it is -1 until the first selection, so the first
     * setCurrentTrack call always acts.
     */
    private int selectedIndex = -1;

    private List<Track> trackList = new ArrayList<>();
    BottomViewPagerAdapter bottomViewPagerAdapter;
    TopViewPagerAdapter topViewPagerAdapter;

    OnImageChangedListener listener;
    /**
     * Pending onImageChanged callback, kept so a newer swipe can cancel it before it fires.
     */
    private Runnable runnable;
    private int viewPagerWidth;
    private int viewPagerHeight;

    /**
     * Set when a new queue is shorter than the one it replaces.
     */
    boolean isReset;

    public ImageSwipeView(Context context) {
        super(context);
        initViews(context);
    }

    public ImageSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected int getLayoutResId() {
        return R.layout.widget_image_swipe_view;
    }

    public void setOnImageChangedListener(OnImageChangedListener listener) {
        this.listener = listener;
    }

    public void setTrackList(List<Track> trackList) {

    }

    /**
     * A position equal to selectedIndex does nothing. Otherwise both pagers scroll with animation,
     * for example from 2 to 5. selectedIndex is updated before the scroll, so the top pager's
     * idle-state check sees no change and schedules no onImageChanged.
     */
    public void setCurrentTrack(int position){
        // DEBOUNCING
        if (selectedIndex != position){
            topViewPager.getAdapter().notifyDataSetChanged();
            bottomViewPager.getAdapter().notifyDataSetChanged();
            selectedIndex = position;
            topViewPager.setCurrentItem(position, true);
            bottomViewPager.setCurrentItem(position, true);
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guarded because initViews has already registered this view, and EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops onEvent from running while the view is off screen;
        // onAttachedToWindow registers it again on reattach.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Inflates into this view and binds fields, then creates both adapters before setupViewPager,
     * which installs them.
     */
    protected void initViews(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        topViewPagerAdapter = new TopViewPagerAdapter();
        bottomViewPagerAdapter = new BottomViewPagerAdapter();
        setupViewPager();
        backView.setOnTouchListener((v, event) -> {
            return true;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int MIN_TOP_HEIGHT = topViewPager.getBottom() + Utils.dpToPx(56);
        if (action == MotionEvent.ACTION_DOWN)
            dragYStart = event.getY();
        if (dragYStart > topViewPager.getTop() && dragYStart < MIN_TOP_HEIGHT) {
            topViewPager.dispatchTouchEvent(event);
            bottomViewPager.dispatchTouchEvent(event);
        }
        return true;
    }

    void setTopPager() {
        // this is for the vertical gap between covers
        topViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the margin is computed once, on the next layout only.
                topViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                viewPagerWidth = topViewPager.getWidth();
                viewPagerHeight = topViewPager.getHeight();

                // A negative margin pulls neighbouring covers into view. With width 1080 and
                // height 600, -(480)/2 gives -240 in integer arithmetic, and times 1.8 that is
                // -432 pixels of overlap. An odd difference loses its half pixel in the division.
                float pageMargin = -(viewPagerWidth - viewPagerHeight) / 2;
                pageMargin *= 1.8f;
                topViewPager.setPageMargin((int) pageMargin);
            }
        });
        topViewPager.setAdapter(topViewPagerAdapter);
        // Two pages are kept built on each side, so neighbours already exist when the transformer
        // shows them.
        topViewPager.setOffscreenPageLimit(2);
        topViewPager.setPageTransformer(true, new ZoomTransformer());
        topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every selection, without the delay applied to onImageChanged.
                if (listener != null)
                    listener.hideMixtapeIconImmediately();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Acts only when scrolling stops on a page other than selectedIndex. Moves made
                // through setCurrentTrack, and drags that return to the same page, report nothing.
                if (state == ViewPager.SCROLL_STATE_IDLE && topViewPager.getCurrentItem() != selectedIndex) {
                    selectedIndex = topViewPager.getCurrentItem();
                    // The pending callback is cancelled and replaced. Swipes to 3 and then to 4
                    // within a second leave one callback, and because it reads selectedIndex when
                    // it runs, it reports 4.
                    AsyncTask.execute(() -> {
                        handler.removeCallbacks(runnable);
                        runnable = () -> {
                            if (listener != null)
                                listener.onImageChanged(selectedIndex);
                        };
                        handler.postDelayed(runnable, 1000);
                    });
                }
            }
        });
    }

    private void setupViewPager() {
        setTopPager();
        bottomViewPager.setAdapter(bottomViewPagerAdapter);
        bottomViewPager.setOffscreenPageLimit(2);
        bottomViewPager.setPageTransformer(true, new AlphaTransformer());
    }

    /**
     * Fades backdrop pages in place. translationX cancels the pager's own slide, so only alpha
     * changes. At position -0.25, alpha is 0.75 and translationX is 0.25 times the width. At 0.5,
     * alpha is 0.5. Pages a full page or more away are transparent.
     */
    private static class AlphaTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            float alpha = 0;
            float translationX = 0;

            if (position <= -1f) { // leftmost outside
                // this page is way off-screen to the left.
                alpha = 0f;
                translationX = 0f;
            } else if (position <= 0f) { // [-1,0] left of current
                alpha = 1.0f + position;
                translationX = -(position * pageWidth);
            } else if (position <= 1f) { // (0,1] right of current
                alpha = 1.0f - position;
                translationX = -(position * pageWidth);
            } else {
                alpha = 0f;
            }

            view.setAlpha(alpha);
            view.setTranslationX(translationX);
        }
    }

    /**
     * Shrinks and dims covers as they move from the centre, never below 0.85 scale. At position
     * 0.1, scaleFactor is max(0.85, 0.9) = 0.9 and alpha is 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67. From
     * |position| 0.15 outward, scale stays 0.85 and alpha stays 0.5.
     */
    private static class ZoomTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            final float MIN_SCALE = 0.85f;

            if (position >= -1 || position <= 1) {
                float height = view.getHeight();
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float vertMargin = height * (1 - scaleFactor) / 2;
                float horzMargin = (float) view.getWidth() * (1 - scaleFactor) / 2;

                // Pages left of centre shift right, and pages right of it shift left. The shift is
                // half the width lost to scaling less a quarter of the height lost, which draws
                // shrunk neighbours toward the centre cover.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setAlpha(.5f + (scaleFactor - MIN_SCALE)/(1 - MIN_SCALE) * (1 - .5f));
            }
        }
    }

    /**
     * Backdrop pages: one center-cropped ImageView per track showing a blurred cover. The
     * ImageView is itself the page key, hence the identity check in isViewFromObject.
     */
    private class BottomViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return trackList != null ? trackList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PicassoUtil.loadNoFadeBlurImg(trackList.get(position).getCover(), iv);
            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Cover pages: the item layout is inflated unattached, then added once and returned as its own
     * page key, with cover, mixtape indicator and an unavailable overlay filled in.
     */
    private class TopViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return trackList != null ? trackList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.viewpager_track_cover_image, container, false);
            RoundedImageView iv = (RoundedImageView) v.findViewById(R.id.track_cover);
            PicassoUtil.loadResizedImage(trackList.get(position).getCover(), R.drawable.cc_back, iv);
            ImageView ivind = (ImageView) v.findViewById(R.id.indicatorImg);
            // The indicator shows only for mixtapes.
            ivind.setVisibility(trackList.get(position).isMixtape() ? View.VISIBLE : View.GONE);
            LinearLayout unavailableBack = (LinearLayout) v.findViewById(R.id.unavailable_back);
            // The overlay appears when allow_to_play is false; its text depends on whether the
            // item is a mixtape or a track.
            unavailableBack.setVisibility(trackList.get(position).allow_to_play ? View.GONE : View.VISIBLE);
            TextView unavailableText = (TextView) v.findViewById(R.id.unavailable_text);
            unavailableText.setText(trackList.get(position).isMixtape() ? R.string.mixtape_unavailable_text : R.string.track_unavailable_text);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Lists count as equal when their sizes match and getId matches with == at every index. [a,b]
     * against [a,b] returns true at the last index; [a,b] against [a,c] returns false at index 1.
     * Two empty lists return false, so an empty queue always counts as changed.
     */
    boolean isEqual(List<Track> current, List<Track> modern) {
        if (current.size() == modern.size()) {
            for (int i = 0; i<current.size(); i++) {
                if (current.get(i).getId() == modern.get(i).getId()){
                    if (i == current.size()-1)
                        return true;
                } else
                    return false;
            }
            return false;
        } else
            return false;
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter) {
        // Only event code 16 is handled; other codes are ignored.
        if (eventCenter.getEventCode() == 16) {
            bottomViewPagerAdapter.notifyDataSetChanged();

            bottomViewPager.setOffscreenPageLimit(2);
            bottomViewPager.setPageTransformer(true, new AlphaTransformer());

            topViewPagerAdapter.notifyDataSetChanged();
            // Recomputes the page margin after the next layout, as setTopPager does, since the
            // pager's size may have changed.
            topViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    topViewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewPagerWidth = topViewPager.getWidth();
                    viewPagerHeight = topViewPager.getHeight();

                    float pageMargin = -(viewPagerWidth - viewPagerHeight) / 2;
                    pageMargin *= 1.8f;
                    topViewPager.setPageMargin((int) pageMargin);
                }
            });


            List<Track> tempTracks = PyroApp.playQueueManager().getTracks();
            // ViewPager requires notifyDataSetChanged after its adapter's count changes, so both
            // adapters are notified right after the list is swapped.
            if (!isEqual(trackList, tempTracks)){

                if (trackList.size() > tempTracks.size())
                    isReset = true;
                trackList = tempTracks;
                topViewPagerAdapter.notifyDataSetChanged();
                bottomViewPagerAdapter.notifyDataSetChanged();
            }

            int currentTrackPosition = PyroApp.playQueueManager().getCurIndex();
            // -1 from the queue manager keeps the index already shown.
            if (currentTrackPosition == -1)
                currentTrackPosition = selectedIndex;
            selectedIndex = currentTrackPosition;
            // Posted to run after the current message. These adapters keep PagerAdapter's default
            // getItemPosition, so the notify calls alone leave pages that are already built
            // unchanged. Setting the adapters again makes each pager rebuild its pages, and then
            // both jump to selectedIndex.
            handler.post(() -> {
                bottomViewPager.setAdapter(bottomViewPagerAdapter);
                topViewPager.setAdapter(topViewPagerAdapter);
                bottomViewPager.setCurrentItem(selectedIndex);
                topViewPager.setCurrentItem(selectedIndex);
            });

        }
    }

    /**
     * onImageChanged gets the index a second after a swipe settles; hideMixtapeIconImmediately
     * runs on every page selection.
     */
    public interface OnImageChangedListener{
        void onImageChanged(int position);
        void hideMixtapeIconImmediately();
    }
}
