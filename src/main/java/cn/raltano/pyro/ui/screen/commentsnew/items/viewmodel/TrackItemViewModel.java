/*
 * Backs a data-bound view for one Track: the constructor copies its artist, title, cover URL and
 * like flag into properties whose setters notify the binding through BR ids. It then registers
 * with the default EventBus. Like and unlike taps go to ItemLikeUtil and do not touch the flag.
 * The flag changes only when onEvent receives a like change for a Track with the same id and calls
 * setLiked.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.ILikeable;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.util.ItemLikeUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackItemViewModel extends CommentsEntityViewModel {

    private String trackCoverUrl;

    private String trackTitle;

    private String trackArtist;

    private boolean isLiked;

    private int trackId;

    private Track track;

    public TrackItemViewModel(Track track) {
        this.track = track;
        setTrackId(track.id);
        setTrackArtist(track.getArtist());
        setTrackTitle(track.getTitle());
        setTrackCoverUrl(track.getCover());
        setLiked(track.isLiked());
        // Registration comes last, after track is set, so onEvent can compare ids at once. The
        // isRegistered check avoids registering the same object twice, which EventBus rejects.
        registerEventBus();
    }

    /**
     * Both like handlers call the same toggle, so either binding behaves alike. isLiked is left
     * unchanged here; it moves only through setLiked, which onEvent calls.
     */
    public void likeTrack(View view) {
        ItemLikeUtil.toggleLikeItem(track);
    }

    public void unLikeTrack(View view) {
        ItemLikeUtil.toggleLikeItem(track);
    }

    public void openTrackOptions(View view) {
        BottomDialogFragment bottomSheet =
                BottomDialogFragment.newInstance();
        bottomSheet.dialogType = 1;
        bottomSheet.recipient = track;
        bottomSheet.setInTrackCommentsScreen(true);
        // The view's context must be an AppCompatActivity, because the sheet is shown through its
        // support fragment manager, with a null tag.
        bottomSheet.show(((AppCompatActivity) view.getContext()).getSupportFragmentManager(), null);
    }

    public void setTrackCoverUrl(String trackCoverUrl) {
        this.trackCoverUrl = trackCoverUrl;
        notifyPropertyChanged(BR.trackCoverUrl);
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
        notifyPropertyChanged(BR.trackTitle);
    }

    public void setTrackArtist(String trackArtist) {
        this.trackArtist = trackArtist;
        notifyPropertyChanged(BR.trackArtist);
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
        notifyPropertyChanged(BR.liked);
    }

    /* Binding getters */
    @Bindable
    public String getTrackCoverUrl() {
        return trackCoverUrl;
    }

    @Bindable
    public String getTrackTitle() {
        return trackTitle;
    }

    @Bindable
    public String getTrackArtist() {
        return trackArtist;
    }

    @Bindable
    public boolean isLiked() {
        return isLiked;
    }

    public void  setTrackId(int id) {
        trackId = id;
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
                // Null data passes this cast and then fails the instanceof test below, so it is
                // ignored. Data that is not an ILikeable makes the cast throw.
                ILikeable changedItem = (ILikeable) eventCenter.getData();
                // Only a Track with this track's id counts, so a like change on a video or another
                // track leaves this view unchanged.
                if (track != null && changedItem instanceof Track
                        && changedItem.getId() == track.getId()) {
                    setLiked(changedItem.isLiked());
                }
                break;
        }
    }
}
