/*
 * An overlay for one Picture inside a photo viewer dialog. It inflates its data-binding layout and
 * connects the comment, like, close and remove clicks to the picture, the dialog and EventBus. It
 * also listens on EventBus for like changes, so its counter follows changes made on other screens.
 * The owner must set dialog and call setData before any click, because the handlers use both. It
 * registers with the default EventBus at construction and again on attach, and it unregisters on
 * detach.
 */
package cn.raltano.pyro.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.raltano.pyro.databinding.ViewPhotosOverlayBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotosOverlay extends RelativeLayout {

    /**
     * Null until setData runs; the click handlers and setLikes require it.
     */
    Picture picture;

    /**
     * Optional: a remove click is ignored while this is null.
     */
    public ProfilePictureFragment.IRemovePhoto photoRemover;
    ViewPhotosOverlayBinding binding;

    /**
     * Assigned by the owner and dismissed by the comment and close clicks.
     */
    public Dialog dialog;

    protected void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // While the constructor runs, the view has no parent, so getRootView returns this view and
        // the layout is attached to this overlay.
        binding = ViewPhotosOverlayBinding.inflate(inflater, (ViewGroup) getRootView(), true);
        binding.setClicker(new IClicker() {
            @Override
            public void onCommentIconClick(View v) {
                // Builds an open-fragment request carrying the picture and its id, posts it with
                // event code 1280, and then closes the dialog.
                OpenFragmentModel commentScreenModel = new OpenFragmentModel("OPEN_MESSAGES_COMMENT", "Photo");
                commentScreenModel.photo = picture;
                commentScreenModel.id = picture.id;
                EventBus.getDefault().post(new EventCenter(1280, commentScreenModel));
                dialog.dismiss();
            }

            @Override
            public void onLikeClick(View v) {
                // Only the model is changed here; the like label is redrawn only by setData or by
                // event 513.
                picture.toggleLike();
            }

            @Override
            public void onClose(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRemove(View v) {
                if (photoRemover != null) {
                    photoRemover.onRemoved(picture);
                }
            }
        });

        // Both label bars get white text; the comments bar uses the plain like icon and the like
        // bar uses the red one.
        binding.sharePictureLb.binding.viewLikeNumTv.setTextColor(ContextCompat.getColor(context, R.color.pyro_white));
        binding.sharePictureLb.binding.viewLikeIcon.setImageResource(R.drawable.like_icon);
        binding.likePictureLb.binding.viewLikeNumTv.setTextColor(ContextCompat.getColor(context, R.color.pyro_white));
        binding.likePictureLb.binding.viewLikeIcon.setImageResource(R.drawable.like_red_icon);

        // The check avoids registering twice, which EventBus rejects; onAttachedToWindow uses the
        // same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public PhotosOverlay(Context context) {
        super(context);
        initViews(context);
    }

    public PhotosOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PhotosOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach lets the bus drop this view; attaching it again registers it
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromWindow();
    }

    public void setPosition(int cur, int max) {
        // For example, setPosition(3, 10) shows "3 / 10"; the values are not checked.
        binding.positionFtv.setText(cur + " / " + max);
    }

    public void setOwner(boolean isMyself) {
        // This only hides the remove button; passing true later does not show it again.
        if (!isMyself) {
            binding.removePhotoFtv.setVisibility(GONE);
        }
    }

    /**
     * Stores the picture, then redraws the like and comment counters from it.
     */
    public void setData(Picture picture) {
        this.picture = picture;

        setLikes();
        setCommentsCount();
    }

    void setLikes() {
        binding.likePictureLb.setLiked(picture.is_liked, picture.getLikeCnt());
    }

    void setCommentsCount() {
        binding.sharePictureLb.setCommentsCount(picture.comments_count);
    }

    @Subscribe
    public void onEvent(EventCenter event){
        switch (event.getEventCode()) {
            // like state of an item changed
            case 513:
                // The cast runs before any check, so a 513 event must carry an ILikeable, or a
                // ClassCastException follows.
                ILikeable changedItem = (ILikeable) event.getData();
                // Events that arrive before setData, or that concern another picture, are ignored.
                // Ids are compared as strings, so ids 42 and 42 match as "42" whatever their
                // declared type.
                if (picture == null || !(changedItem instanceof Picture)
                        || !String.valueOf(((Picture) changedItem).id).equals(String.valueOf(picture.id))) {
                    break;
                }
                // The new state is copied into this overlay's own picture and then redrawn.
                picture.is_liked = changedItem.isLiked();
                picture.likes_count = changedItem.getLikeCnt();

                setLikes();
                break;
        }
    }

    /**
     * The click callbacks for the overlay layout; initViews implements them anonymously and passes
     * them to the binding through setClicker.
     */
    public interface IClicker {
        void onCommentIconClick(View v);
        void onLikeClick(View v);
        void onClose(View v);
        void onRemove(View v);
    }
}
