/*
 * Message row that shows either a single track or a playlist. For a Track it shows one cover plus
 * a position number when that number is positive. For a Playlist it fills four cover tiles from
 * the cover list, falling back to the single cover when the list is null or empty. Progress and
 * selection hooks from TrackViewBase are left empty here.
 */
package cn.raltano.pyro.ui.widget.compositewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PlaylistViewMessage extends TrackViewBase{
    @BindView(R.id.iv_track_cover)
    RoundedImageView ivTrackCover;
    @BindView(R.id.track_position)
    TextView trackPosition;
    @BindView(R.id.iv_conver1)
    ImageView ivConver1;
    @BindView(R.id.iv_conver2)
    ImageView ivConver2;
    @BindView(R.id.iv_conver3)
    ImageView ivConver3;
    @BindView(R.id.iv_conver4)
    ImageView ivConver4;
    private List<ImageView> imageViews;



    public PlaylistViewMessage(Context context) {
        super(context);

    }

    public PlaylistViewMessage(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_playlist_message;
    }

    @Override
    void updateProgressBarState(int state) {

    }

    @Override
    int getTrackId() {
        // Returns 0 until a Track has been bound.
        return track != null ? track.getId() : 0;
    }


    Track track;

    @Override
    public void bindData(ITrackData data) {
        if (data instanceof Track) {
            super.bindData(data);
            track = (Track) data;
            ivTrackCover.setVisibility(VISIBLE);
            setTrackCover(data.getCover());
            // A position of 3 shows "3"; zero or a negative position hides the label.
            if (((Track) data).position > 0) {
                trackPosition.setVisibility(VISIBLE);
                trackPosition.setText(((Track) data).position + "");
            } else {
                trackPosition.setVisibility(GONE);
            }
        } else if (data instanceof Playlist) {
            super.bindData(data);
            // The four tiles are collected in fixed order on each playlist bind, and this must
            // happen before setTrackCovers, which walks the list.
            imageViews=new ArrayList<>();
            imageViews.add(ivConver1);
            imageViews.add(ivConver2);
            imageViews.add(ivConver3);
            imageViews.add(ivConver4);
            // A null or empty cover list falls back to the single playlist cover.
            if (data.getCovers()!=null&&data.getCovers().size()>0){
                setTrackCovers(data.getCovers());
            }else {
                ivTrackCover.setVisibility(VISIBLE);
                PicassoUtil.loadResizedImage(data.getCover(), R.drawable.default_avatar_image, ivTrackCover);
            }

        }
    }


    @Override
    protected void setTrackSelected(boolean trackSelected) {
    }

    protected void setTrackCover(String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.default_avatar_image, ivTrackCover);
    }
    protected void setTrackCovers(List<String> urls) {

        // The single cover is hidden and each tile is filled by index. With two URLs, tiles 1 and
        // 2 load them and tiles 3 and 4 get the default small cover; URLs past the fourth are
        // ignored.
        ivTrackCover.setVisibility(GONE);
        for (int i = 0; i <imageViews.size() ; i++) {
            if (i<urls.size() ){
                PicassoUtil.loadImg(getContext(),urls.get(i),imageViews.get(i));
            }else {
                PicassoUtil.loadImg(R.drawable.default_cover_small,imageViews.get(i));
            }
        }

    }


}
