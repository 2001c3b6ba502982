/*
 * Backs a data-bound view for one Video: the constructor copies the thumbnail, like and comment
 * counts, youkuId and like flag into properties that notify the binding through BR ids, then
 * registers with the default EventBus. Taps do one of three things: start VideoActivity with
 * youkuId, toggle the like through ItemLikeUtil, or open a bottom sheet for sharing. The like flag
 * and like count change only when onEvent receives a like change for a Video with the same id.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.content.Intent;
import android.databinding.Bindable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.video.VideoActivity;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoItemViewModel extends CommentsEntityViewModel {

    private String videoThumbUrl;

    private int likesCount;

    private int commentsCount;

    private boolean isLiked;

    private String youkuId;

    private Video video;

    private int videoId;

    public VideoItemViewModel(Video video) {
        this.video = video;
        setVideoThumbUrl(video.thumbnail);
        setLikesCount(video.likes_count);
        setCommentsCount(video.comments_count);
        setYoukuId(video.youku_id);
        setLiked(video.is_liked);
        setVideoId(video.id);
        registerEventBus();
    }

    public void playVideo(View view) {
        Intent intent = new Intent(view.getContext(), VideoActivity.class);
        Bundle b = new Bundle();
        // The extra is keyed "videoId" but carries youkuId, not the numeric id. A null youkuId is
        // stored as is.
        b.putString("videoId", getYoukuId());
        intent.putExtras(b);
        view.getContext().startActivity(intent);
    }

    /**
     * Both like handlers call the same toggle and leave isLiked and likesCount alone. The visible
     * change arrives later through onEvent.
     */
    public void likeVideo(View view) {
        ItemLikeUtil.toggleLikeItem(video);
    }

    public void unLikeVideo(View view) {
        ItemLikeUtil.toggleLikeItem(video);
    }

    public void shareVideo(View view) {
        BottomDialogFragment bottomSheet =
                BottomDialogFragment.newInstance();
        bottomSheet.dialogType = 2;
        bottomSheet.recipient = video;
        // Requires the view's context to be an AppCompatActivity. Unlike the track sheet,
        // setInTrackCommentsScreen is not called here.
        bottomSheet.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), null);
    }

    public void setVideoThumbUrl(String videoThumbUrl) {
        this.videoThumbUrl = videoThumbUrl;
        notifyPropertyChanged(BR.videoThumbUrl);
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
    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    @Bindable
    public int getLikesCount() {
        return likesCount;
    }

    @Bindable
    public String getYoukuId() {
        return youkuId;
    }

    public void setYoukuId(String youkuId) {
        this.youkuId = youkuId;
        notifyPropertyChanged(BR.youkuId);
    }

    @Bindable
    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
        notifyPropertyChanged(BR.liked);
    }

    public void setVideoId(int id) {
        videoId = id;
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // like state of an item changed
            case 513:
                // Null data is dropped by the instanceof test below. Data that is not an ILikeable
                // makes this cast throw.
                ILikeable changedItem = (ILikeable) eventCenter.getData();
                if (video != null && changedItem instanceof Video
                        && changedItem.getId() == video.getId()) {
                    setLiked(changedItem.isLiked());
                    // The count is adjusted locally rather than reloaded, and each matching event
                    // moves it by one. With likesCount 10, a liked event gives 11 and an unliked
                    // event gives 9.
                    if (changedItem.isLiked()) {
                        likesCount++;
                    } else {
                        likesCount--;
                    }
                    // likesCount was already changed in place, so this call stores the same value
                    // again only to send the BR.likesCount notification.
                    setLikesCount(likesCount);
                }
                break;
        }
    }
}
