/*
 * Shows a grid of photos, each wrapped in a PhotoItem, all sharing one view type. The span lookup
 * gives the first position 2 spans and every other position 1, so in a grid of 2 spans the first
 * photo takes a full row and the rest sit two per row. Tapping a photo passes its Picture to the
 * screen view's goToPhotoComments.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.ui.screen.showdetail.ShowDetailsContract;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.items.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PhotoItem> photos = new ArrayList<>();
    private ShowDetailsContract.View photoClickListener;

    public void setOnPhotoClickListener(ShowDetailsContract.View onPhotoClickListener) {
        this.photoClickListener = onPhotoClickListener;
    }

    public GridLayoutManager.SpanSizeLookup getViewTypeSpan() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 0:
                        return 2;
                    default:
                        return 1;
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout id, so onCreateViewHolder only ever reaches its
        // first case.
        return R.layout.view_photo_category_detail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case R.layout.view_photo_category_detail: {
                PhotoItem.PhotoViewHolder photoViewHolder = PhotoItem.PhotoViewHolder.create(parent.getContext(), parent);
                photoViewHolder.itemView.setOnClickListener(v -> {
                    // The position is read at click time because holders are reused; the listener
                    // must already be set through setOnPhotoClickListener, since it is used
                    // without a null check.
                    final int position = photoViewHolder.getLayoutPosition();
                    final Picture photo = photos.get(position).getItemModel();
                    photoClickListener.goToPhotoComments(photo);
                });
                return photoViewHolder;
            }
            default:
                throw new IllegalArgumentException("This type of item is not supported");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only PhotoViewHolder instances or throws, so this check
        // passes for every holder it creates.
        if (holder instanceof PhotoItem.PhotoViewHolder) {
            PhotoItem.PhotoViewHolder photoViewHolder = (PhotoItem.PhotoViewHolder) holder;
            final Picture photo = photos.get(position).getItemModel();
            photoViewHolder.bind(photo);
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void insertPhotos(List<Picture> photos) {
        this.photos.addAll(convertToAdapterItems(photos));
    }

    private List<PhotoItem> convertToAdapterItems(List<Picture> newPhotos) {
        List<PhotoItem> adapterItems = new ArrayList<>();
        for (Picture photo : newPhotos) {
            this.photos.add(new PhotoItem(photo));
        }
        return adapterItems;
    }
}
