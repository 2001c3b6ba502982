/*
 * Shows a playlist's followers as a row of small round avatars, capped at 18. setFollowers swaps
 * in the list and redraws every item. Each holder is a 24dp oval RoundedImageView built in code
 * rather than inflated, and binding loads the avatar URL into it with R.drawable.graf as the
 * fallback resource.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.baidu.mapapi.BMapManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.FollowersViewHolder> {

    private List<Profile> attendees;

    public void setFollowers(List<Profile> attendees) {
        this.attendees = attendees;
        notifyDataSetChanged();
    }

    @Override
    public FollowersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Utils.dp2px(24), Utils.dp2px(24));

        // The image view is created with the context returned by BMapManager, not with the
        // parent's context.
        RoundedImageView imageView = new RoundedImageView(BMapManager.getContext());

        imageView.setLayoutParams(lp);
        imageView.setOval(true);


        return new FollowersViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(FollowersViewHolder holder, int position) {

        Profile attendee = attendees.get(position);

        PicassoUtil.loadResizedImage(attendee.getAvatarUrl(), R.drawable.graf, holder.imageView);
    }

    @Override
    public int getItemCount() {
        int count = attendees != null ? attendees.size() : 0;
        // Caps the item count: 25 followers give 18 items, 5 give 5, and a null list gives 0.
        return count > 18 ? 18 : count;
    }


    class FollowersViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public FollowersViewHolder(View itemView) {
            super(itemView);
            // The item view is the image itself, so the cast always matches the view made in
            // onCreateViewHolder.
            imageView = (ImageView) itemView;

        }
    }
}
