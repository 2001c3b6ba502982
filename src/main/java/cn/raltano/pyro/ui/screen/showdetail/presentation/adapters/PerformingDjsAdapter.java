/*
 * Shows performing DJs as one flat RecyclerView list in which each DJ contributes a header row,
 * then one row per track, then one cell per photo. Each item reports a layout id as its view type,
 * and that id chooses both the view holder in onCreateViewHolder and the span width in
 * getViewTypeSpan. Clicks take three routes: a DJ header posts an open-profile event on the
 * default EventBus, a photo calls the screen view's goToPhotoComments, and track actions go to the
 * listener set through setOnTrackListener. Every inserted track is also collected in a separate
 * list returned by getTracks.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.listener.OnTrackListener;
import cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items.AbstractDjItem;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items.DjHeaderItem;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items.PhotoItem;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items.TrackItem;
import cn.raltano.pyro.ui.viewholder.base.TrackBaseViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class PerformingDjsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        TrackBaseViewHolder.OnTrackListener {

    private List<AbstractDjItem> performingDjsData = new ArrayList<>();
    private ShowDetailsContract.View photoClickListener;
    private OnTrackListener trackListener;
    /**
     * Holds the tracks of every DJ inserted so far, in insertion order; it is filled as a side
     * effect of convertToAdapterItems and never cleared.
     */
    private List<IAdapterTrack> tracks = new ArrayList<>();

    public GridLayoutManager.SpanSizeLookup getViewTypeSpan() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers and tracks take 2 spans and photos take 1, so in a grid of 2 spans each
                // header and track fills a row and photos sit two per row.
                final int viewType = getItemViewType(position);
                switch (viewType) {
                    case R.layout.view_dj_category_detail:
                    case R.layout.item_selector_playlist:
                        return 2;
                    case R.layout.view_photo_category_detail:
                        return 1;
                    default:
                        return 0;
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return performingDjsData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return performingDjsData.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type is the item's layout id; any other id throws IllegalArgumentException
        // naming that id.
        switch (viewType) {
            case R.layout.item_selector_playlist: {
                TrackItem.TrackViewHolder trackViewHolder = TrackItem.TrackViewHolder.create(parent.getContext(), parent);
                trackViewHolder.setOnTrackListener(this);
                holder = trackViewHolder;
                break;
            }
            case R.layout.view_dj_category_detail: {
                DjHeaderItem.DjHeaderViewHolder djHeaderViewHolder = DjHeaderItem.DjHeaderViewHolder.create(parent.getContext(), parent);
                djHeaderViewHolder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, not at creation, because the holder is
                    // reused for different items; the item at that position is cast to
                    // ProfileDetail.
                    final int position = djHeaderViewHolder.getLayoutPosition();
                    final ProfileDetail profileDetail = (ProfileDetail) performingDjsData.get(position).getItemModel();
                    final OpenFragmentModel model = new OpenFragmentModel("OPEN_PROFILE", (profileDetail.getSlug()));
                    // Posts event code 1280 with an OPEN_PROFILE model that carries the DJ's slug;
                    // the subscriber on the default EventBus does the navigation.
                    EventBus.getDefault().post(new EventCenter(1280, model));
                });
                holder = djHeaderViewHolder;
                break;
            }
            case R.layout.view_photo_category_detail: {
                PhotoItem.PhotoViewHolder photoViewHolder = PhotoItem.PhotoViewHolder.create(parent.getContext(), parent);
                photoViewHolder.itemView.setOnClickListener(v -> {
                    final int position = photoViewHolder.getLayoutPosition();
                    final Picture photo = (Picture) performingDjsData.get(position).getItemModel();
                    // setOnPhotoClickListener must be called before a photo is tapped, since the
                    // listener is used without a null check.
                    photoClickListener.goToPhotoComments(photo);
                });
                holder = photoViewHolder;
                break;
            }
            default:
                throw new IllegalArgumentException(String.format(Locale.getDefault(), "This type of item is not supported: %d", viewType));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, chosen from the view type, decides which model cast is made, so each
        // item's model must match its view type.
        if (holder instanceof DjHeaderItem.DjHeaderViewHolder) {
            DjHeaderItem.DjHeaderViewHolder headerViewHolder = (DjHeaderItem.DjHeaderViewHolder) holder;
            final ProfileDetail profileDetail = (ProfileDetail) performingDjsData.get(position).getItemModel();
            headerViewHolder.bind(profileDetail);
        } else if (holder instanceof PhotoItem.PhotoViewHolder) {
            PhotoItem.PhotoViewHolder photoViewHolder = (PhotoItem.PhotoViewHolder) holder;
            final Picture photo = (Picture) performingDjsData.get(position).getItemModel();
            photoViewHolder.bind(photo);
        } else if (holder instanceof TrackItem.TrackViewHolder) {
            TrackItem.TrackViewHolder trackViewHolder = (TrackItem.TrackViewHolder) holder;
            final Track track = (Track) performingDjsData.get(position).getItemModel();
            trackViewHolder.bind(track);
        }
    }

    public void insertDjs(List<ProfileDetail> performingDjs) {
        // Appends after the existing items instead of replacing them, then redraws the whole list.
        performingDjsData.addAll(convertToAdapterItems(performingDjs));
        notifyDataSetChanged();
    }

    private List<AbstractDjItem> convertToAdapterItems(List<ProfileDetail> performingDjs) {
        List<AbstractDjItem> adapterItems = new ArrayList<>();
        // Example: DJ A with 2 tracks and 1 photo, then DJ B with no tracks and 2 photos, gives A
        // header, A track, A track, A photo, B header, B photo, B photo (7 items) and adds 2
        // tracks to tracks. dj.tracks and dj.photos are iterated directly, so both must be
        // non-null.
        for (ProfileDetail dj : performingDjs) {
            adapterItems.add(new DjHeaderItem(dj));
            for (Track track : dj.tracks) {
                tracks.add(track);
                adapterItems.add(new TrackItem(track));
            }
            for (Picture photo : dj.photos) {
                adapterItems.add(new PhotoItem(photo));
            }
        }
        return adapterItems;
    }

    public List<IAdapterTrack> getTracks() {
        return tracks;
    }

    public void setOnPhotoClickListener(ShowDetailsContract.View onPhotoClickListener) {
        this.photoClickListener = onPhotoClickListener;
    }

    @Override
    public void setOnTrackListener(OnTrackListener listener) {
        trackListener = listener;
    }

    @Override
    public void onTrackClick(TrackBaseViewHolder.ITrackData track) {
        // Each track callback casts the track data to IAdapterTrack and is dropped when no
        // listener has been set.
        if (trackListener != null)
            trackListener.onTrackClick((IAdapterTrack) track);
    }

    @Override
    public void onAddToListClick(TrackBaseViewHolder.ITrackData track) {
        if (trackListener != null)
            trackListener.onAddToListClick((IAdapterTrack) track);
    }

    @Override
    public void onShareClick(TrackBaseViewHolder.ITrackData track) {
        if (trackListener != null)
            trackListener.onShareClick((IAdapterTrack) track);
    }
}
