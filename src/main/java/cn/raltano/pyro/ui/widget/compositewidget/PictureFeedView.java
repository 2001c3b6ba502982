/*
 * Feed tile that shows a single picture thumbnail with a "created by" caption and opens it full
 * screen when tapped. bindData stores the picture and its profile, loads the thumbnail and sets
 * the caption. A tap runs showPicker, which builds a one-image ImageViewer with a PhotosOverlay
 * attached and shows it. bindData must have run before any tap, because showPicker reads both
 * stored models.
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
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.widget.PhotosOverlay;
import cn.raltano.pyro.ui.widget.imageviewer.ImageViewer;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class PictureFeedView extends FrameLayout  implements View.OnClickListener{
    @BindView(R.id.created_by_tv)
    TextView createdByTv;
    @BindView(R.id.dj_ava)
    ImageView djAva;
    Picture pictureData;
    Profile profileData;
    private PhotosOverlay overlayView;
    private String [] posters;
    ImageViewer viewer;

    @Override
    public void onClick(View view) {
        // The viewer holds exactly one image, so index 0 is the only valid start.
        showPicker(0);
    }

    private void showPicker(int startPosition) {

        // A fresh one-element poster array, overlay and viewer are built on every tap, so no
        // viewer state carries over between opens.
        posters = new String[1];
        posters[0] = pictureData.getFile_url();
        overlayView = new PhotosOverlay(getContext());
        viewer = new ImageViewer.Builder(getContext(), posters)
                .setStartPosition(startPosition)
                .setBackgroundColorRes(R.color.snackbar_background)
                .setOverlayView(overlayView)
                .build();

        // The overlay receives the viewer's dialog, which lets it act on the open dialog.
        overlayView.dialog = viewer.dialog;
        // The owner flag is true only when the profile's slug matches the signed-in account.
        overlayView.setOwner(PyroApp.accountManager().isMyself(profileData.slug));
        viewer.show();
        // The overlay is filled only after show() and only when the viewer reports a non-negative
        // position.
        int currentPosition = viewer.viewer.getPos();
        if(currentPosition>=0){
            overlayView.setData(pictureData);
            overlayView.setPosition(1,1);
        }
    }

    public PictureFeedView(Context context) {
        super(context);
        initViews(context);
    }

    public PictureFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs);
        initViews(context);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
    }

    protected void initViews(Context context) {
        // Inflating with this as the parent attaches the layout's children to the tile, and
        // ButterKnife.bind must come after that so the ids can be found.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    protected int getLayoutResId() {
        return R.layout.view_picture_feed;
    }



    public void bindData(Picture data, Profile profile) {
        this.pictureData = data;
        this.profileData = profile;
        // The picture's file_url is loaded resized into the thumbnail, with the default avatar
        // drawable as placeholder; the caption needs data.owner to be non-null.
        PicassoUtil.loadResizedImage(data.file_url, R.drawable.default_avatar_image, djAva);
        createdByTv.setText(getContext().getString(R.string.photo_created_by, data.owner.name));
    }



}
