/*
 * Grid cell that either offers to add a photo or shows upload progress, depending on the
 * PictureUploadedPojo it is given. Both bind methods call setLoading, which switches between the
 * add prompt and a progress label with an arc whose sweep follows the current and total counts. A
 * tap on the image area calls the IAddPhotoClick stored by the two-argument bind, so that bind
 * must run before any tap.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.PictureUploadedPojo;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class AddPictureViewHolder extends BaseDataViewHolder<PictureUploadedPojo> {

    /**
     * Only the two-argument bind sets this field. The single-argument bind leaves whatever was
     * stored before, which is null on a new holder.
     */
    ProfilePictureFragment.IAddPhotoClick addPhotoClicker;
    @BindView(R.id.fragment_profile_pictures_ark) View ark;
    @BindView(R.id.fragment_profile_pictures_item_download_number) TextView downloadCounter;
    @BindView(R.id.fragment_profile_pictures_item_add_inner_text) TextView addPhoto;
    @BindView(R.id.fragment_profile_pictures_item_download) RelativeLayout downloadBack;

    @OnClick(R.id.fragment_profile_pictures_item_iamge_back) void openGallery(){
        addPhotoClicker.addPhoto();
    }

    protected AddPictureViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static AddPictureViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new AddPictureViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.fragment_profile_pictures_item;
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    public void bind(PictureUploadedPojo pictureUploadedPojo) {
        super.bind(pictureUploadedPojo);
        setLoading(pictureUploadedPojo);
    }

    /**
     * Unlike bind(PictureUploadedPojo), this does not call super.bind, so whatever the base class
     * does there is skipped.
     */
    public void bind(ProfilePictureFragment.IAddPhotoClick addPhotoClicker, PictureUploadedPojo pictureUploadedPojo) {
        this.addPhotoClicker = addPhotoClicker;
        setLoading(pictureUploadedPojo);
    }

    /**
     * A positive total means an upload is running, and the label reads like "<uploading> 2 <of> 5"
     * before the arc is redrawn. A zero or negative total hides the progress block and shows the
     * add prompt instead, which also keeps drawArk from dividing by zero.
     */
    void setLoading(PictureUploadedPojo data){
        if(data.all > 0) {
            downloadBack.setVisibility(View.VISIBLE);
            addPhoto.setVisibility(View.GONE);
            downloadCounter.setText(getContext().getString(R.string.uploading) + " " + data.current + " " + getContext().getString(R.string.of) + " " + data.all);
            drawArk(data);
        }else{
            downloadBack.setVisibility(View.GONE);
            addPhoto.setVisibility(View.VISIBLE);
        }
    }

    void drawArk(PictureUploadedPojo data){
        // The sweep is 360 times current over all, computed as float because 360f comes first. For
        // 2 of 5 that is 720 / 5 = 144 degrees, starting at 0.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new ArcShape(0, 360f * data.current / data.all));
        // The drawable reports an intrinsic size of 100 pixels each way but is stretched to the
        // view's bounds when used as a background.
        int size = 100;
        shapeDrawable.setIntrinsicHeight(size);
        shapeDrawable.setIntrinsicWidth(size);
        shapeDrawable.getPaint().setColor(ContextCompat.getColor(getContext(), R.color.orange));
        ark.setBackgroundDrawable(shapeDrawable);
    }
}
