/*
 * Binds a Picture to the photo row of the comments screen. The constructor copies id, URL, counts
 * and like flag from the model, then registers this object on the default EventBus. The like and
 * unlike actions do not change state here: both hand the Picture to ItemLikeUtil. The new state
 * comes back through onEvent when an event for the same picture arrives. The share action opens a
 * bottom sheet for the Picture itself.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhotoItemViewModel extends CommentsEntityViewModel {
    private String photoUrl;
    /**
     * Kept so that the like toggle, the share sheet and the event id match can all work on the
     * original model.
     */
    private Picture photo;
    private int photoId;
    private int likesCount;
    private int commentsCount;
    private boolean isLiked;

    public PhotoItemViewModel(Picture photo) {
        this.photo = photo;
        setPhotoId(photo.id);
        setPhotoUrl(photo.file_url);
        setLikesCount(photo.likes_count);
        setCommentsCount(photo.comments_count);
        setLiked(photo.is_liked);
        registerEventBus();
    }

    /**
     * Both this and unLikePhoto call the same toggle, so the result depends on the Picture's
     * current state, not on which method the layout wires up.
     */
    public void likePhoto(View view) {
        ItemLikeUtil.toggleLikeItem(photo);
    }

    public void unLikePhoto(View view) {
        ItemLikeUtil.toggleLikeItem(photo);
    }

    public void sharePhoto(View view) {
        BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
        bottomSheet.dialogType = 2;
        // The recipient is the Picture model, unlike the comment sheets, which receive the view
        // model.
        bottomSheet.recipient = photo;
        bottomSheet.show(((AppCompatActivity)view.getContext()).getSupportFragmentManager(), null);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
        notifyPropertyChanged(BR.photoUrl);
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
        notifyPropertyChanged(BR.likesCount);
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
        notifyPropertyChanged(BR.commentsCount);
    }

    @Bindable
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Bindable
    public int getLikesCount() {
        return likesCount;
    }

    @Bindable
    public boolean isLiked() {
        return isLiked;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
        notifyPropertyChanged(BR.liked);
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
     * repeated calls harmless.
     */
    private void registerEventBus(){
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter){
        switch (eventCenter.getEventCode()){
            // like state of an item changed
            case 513:
                ILikeable changedItem = (ILikeable)eventCenter.getData();
                // Only an event about a Picture with this photo's id is applied; events about
                // other items or other kinds of item are ignored.
                if (photo != null && changedItem instanceof Picture
                        && changedItem.getId() == photo.getId()){
                    setLiked(changedItem.isLiked());
                    // This counts one step per event, not the server value: liked with 7 likes
                    // gives 8, and an unlike from 7 gives 6. The field is changed by the
                    // pre-increment before the setter notifies.
                    setLikesCount(changedItem.isLiked() ? ++likesCount : --likesCount);
                }
                break;
            default:
                break;
        }
    }
}
