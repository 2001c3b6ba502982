/*
 * Supplies a paged grid of a profile's pictures to a RecyclerView, on top of the load-more base
 * adapter with eight items per page. When the profile is the viewer's own, position 0 is an extra
 * add-picture cell of view type 6. That cell adds one to the item count and shifts list indexes by
 * one in binding and removal. The owning fragment sets the click, add-photo and load-more
 * callbacks after construction. The adapter also listens on the default EventBus and, for event
 * code 1298, puts a newly uploaded picture first.
 */
package cn.raltano.pyro.ui.screen.profile.pictrures;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.PictureUploadedPojo;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.AddPictureViewHolder;
import cn.raltano.pyro.ui.viewholder.PictureViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PicturesAdapter extends BaseLoadMoreAdapter<Picture> {
    ProfilePictureFragment.IAddPhotoClick addPhotoClicker;
    ProfilePictureFragment.IOnPhotoClick clicker;
    ProfilePictureFragment.IOnLoadMore onLoadMore;
    /**
     * True when the shown profile is the signed-in user's own; it switches on the leading
     * add-picture cell and upload handling.
     */
    boolean isMyProfiel;

    public PicturesAdapter(Context context, boolean isMyProfile, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
        itemsInPageCount = 8;
        type = EmptyListViewData.PICTURE;
        isMyProfiel = isMyProfile;
        // The guard skips a second registration of the same subscriber, which EventBus would
        // reject.
        if( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register( this );
        }
    }

    public void setClicker(ProfilePictureFragment.IOnPhotoClick clicker) {
        this.clicker = clicker;
    }

    public void setAddPhotoClicker(ProfilePictureFragment.IAddPhotoClick addPhotoClicker) {
        this.addPhotoClicker = addPhotoClicker;
    }

    public void setAddOnLoadMore(ProfilePictureFragment.IOnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // Type 6 is assigned only by getItemViewType to the add-picture cell; every other type
        // gets a picture cell.
        if (viewType == 6)
            return AddPictureViewHolder.create(getContext(), parent);

        return PictureViewHolder.create(getContext(), parent);
    }

    public void removePhoto(int position) {
        getDataList().remove(position);

        // The notified position is one past the list index because the add-picture cell leads the
        // grid on an own profile, so list index 2 is adapter row 3.
        notifyItemRemoved(position+1);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // Counts the extra add-picture cell on top of the base count.
        if (isMyProfiel)
            count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);

        // on the own profile the first cell is the "add picture" cell
        if (isMyProfiel && position == 0)
            type = 6;

        return type;
    }

    public void load() {
        // Skips the request while a page is still loading or after the last page; the image viewer
        // calls this as the user nears the end.
        if (isLoading || !moreItems)
            return;
        loadMore();
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position){
        if (holder instanceof PictureViewHolder) {
            PictureViewHolder ph = (PictureViewHolder)holder;
            Picture picture;
            // On an own profile adapter positions are shifted by the add cell, so position 1 shows
            // list index 0.
            if (isMyProfiel)
                picture = getDataList().get(position-1);
            else
                picture = getDataList().get(position);
            ph.bind(picture, clicker);
        } else if (holder instanceof AddPictureViewHolder) {
            AddPictureViewHolder ph = (AddPictureViewHolder)holder;
            // The context must be a MainActivity, or this cast throws ClassCastException.
            ph.bind(addPhotoClicker, ((MainActivity) getContext()).getLoadingImage(null));
        }
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter) {
        // Only the own profile shows the add cell and accepts uploaded pictures.
        if (!isMyProfiel)
            return;
        switch (eventCenter.getEventCode()) {
            case 1298:
                // Redraws the add-picture cell first, even when the event carries no picture.
                notifyItemChanged(0);
                PictureUploadedPojo data = (PictureUploadedPojo) eventCenter.getData();
                // The picture is inserted at list index 0 and the whole set is refreshed, since
                // every later position shifts by one.
                if (data.picture != null) {
                    getDataList().add(0, data.picture);
                    notifyDataSetChanged();
                }
                break;
        }
    }
}
