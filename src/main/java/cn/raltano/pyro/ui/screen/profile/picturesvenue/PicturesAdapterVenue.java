/*
 * Grid adapter for venue pictures built on BaseLoadMoreAdapter, which holds the data list and
 * paging flags. When built with isUserPage true it reserves position 0 for an add-picture cell,
 * shifting picture positions by one in the count, view types and binding. In that mode it also
 * inserts newly uploaded pictures at the top when a matching EventBus event arrives. The owning
 * fragment supplies the click, add-photo and page-loaded callbacks through setters.
 */
package cn.raltano.pyro.ui.screen.profile.picturesvenue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.PictureUploadedPojo;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.screen.profile.pictrures.ProfilePictureFragment;
import cn.raltano.pyro.ui.viewholder.AddPictureViewHolder;
import cn.raltano.pyro.ui.viewholder.PictureViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.eventbus.ListWindowSubscription;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PicturesAdapterVenue extends BaseLoadMoreAdapter<Picture> {

    ProfilePictureFragment.IOnPhotoClick clicker;
    ProfilePictureFragment.IAddPhotoClick addPhotoClicker;
    ProfilePictureFragment.IOnLoadMore onLoadMore;
    /**
     * Set from isUserPage; turns on the add-picture cell at position 0 and the upload event
     * handling.
     */
    boolean isMyProfiel;

    /**
     * Uses pages of 8 pictures and registers with the default EventBus so onEvent gets EventCenter
     * posts; the isRegistered check avoids EventBus's error on a second registration.
     */
    public PicturesAdapterVenue(Context context, ILoadMoreListener loadMoreListener, boolean isUserPage){
        super(context, loadMoreListener);
        itemsInPageCount = 8;
        type = EmptyListViewData.PICTURE;
        isMyProfiel = isUserPage;
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Attached and detached alongside the RecyclerView through the two overrides below.
     */
    private final ListWindowSubscription subscription = new ListWindowSubscription(this);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        subscription.attach(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        subscription.detach(recyclerView);
    }

    public void setClicker(ProfilePictureFragment.IOnPhotoClick clicker){
        this.clicker = clicker;
    }

    public void setAddPhotoClicker(ProfilePictureFragment.IAddPhotoClick addPhotoClicker){
        this.addPhotoClicker = addPhotoClicker;
    }

    public void setAddOnLoadMore(ProfilePictureFragment.IOnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // view type 6 is the "add picture" cell
        return viewType == 6
                ? AddPictureViewHolder.create(getContext(), parent)
                : PictureViewHolder.create(getContext(), parent);

    }

    public void removePhoto(int pos)
    {
        getDataList().remove(pos);
        notifyItemRemoved(pos+1);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add-picture cell, so 8 pictures on a user page give one more than
        // the base count.
        int size = super.getItemCount();
        if(isMyProfiel) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Position 0 becomes view type 6, the add-picture cell, only on a user page.
        if(isMyProfiel && position == 0) {
            type = 6;
        }
        return type;
    }

    /**
     * Skips the request while a page is loading or once moreItems is false, so repeated viewer
     * prefetches do not stack requests.
     */
    public void load(){
        if(!isLoading && moreItems) {
            loadMore();
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PictureViewHolder) {
            PictureViewHolder holderMusic = (PictureViewHolder) holder;
            Picture music;
            // On a user page the add cell sits at position 0, so adapter position 1 maps to data
            // index 0.
            if(isMyProfiel) {
                music = getDataList().get(position - 1);
            }
            else {
                music = getDataList().get(position);
            }

            holderMusic.bind(music, clicker);
        }
        else if(holder instanceof AddPictureViewHolder) {
            AddPictureViewHolder viewHolder = (AddPictureViewHolder) holder;
            // Requires the context to be a MainActivity, or the cast throws.
            viewHolder.bind(addPhotoClicker, ((MainActivity)getContext()).getLoadingImage(null));
        }
    }

    /**
     * Acts only on a user page: for code 1298 it refreshes the add cell, and when the event
     * carries a picture it inserts that picture at data index 0, which is adapter position 1.
     */
    @Subscribe
    public void onEvent(EventCenter event) {
        if(isMyProfiel) {
            switch (event.getEventCode()) {
                case 1298: {
                    notifyItemChanged(0);
                    PictureUploadedPojo pictureUploadedPojo = (PictureUploadedPojo) event.getData();
                    if (pictureUploadedPojo.picture != null) {
                        getDataList().add(0, pictureUploadedPojo.picture);
                        notifyItemInserted(1);
                    }
                }
                break;
            }
        }
    }
}
