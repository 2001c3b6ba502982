/*
 * Shows attendee avatars as small round images in a RecyclerView, loading each from the profile's
 * avatar URL with a default placeholder. setAttendees swaps in the caller's list and redraws
 * everything, and the item count is capped so that at most 18 avatars appear.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters;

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

import java.util.ArrayList;
import java.util.List;

public class AttendeesAdapter extends RecyclerView.Adapter<AttendeesAdapter.AttendeeViewHolder> {

    private List<Profile> attendees = new ArrayList<>();

    public void setAttendees(List<Profile> list) {
        attendees = list;
        notifyDataSetChanged();
    }

    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is an oval image view built in code, 24 dp square, with no layout inflation.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Utils.dp2px(24.0F), Utils.dp2px(24.0F));
        RoundedImageView imageView = new RoundedImageView(BMapManager.getContext());
        imageView.setLayoutParams(params);
        imageView.setOval(true);
        return new AttendeeViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(AttendeeViewHolder holder, int position) {
        Profile attendee = attendees.get(position);
        PicassoUtil.loadResizedImage(attendee.getAvatarUrl(), R.drawable.default_avatar_image, holder.imageView);
    }

    @Override
    public int getItemCount() {
        int size = attendees != null ? attendees.size() : 0;
        // Caps the display at 18 items: 25 attendees give 18, 5 give 5, and a null list gives 0.
        return size > 18 ? 18 : size;
    }

    class AttendeeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        AttendeeViewHolder(View view) {
            super(view);

            imageView = (ImageView) view;
        }
    }
}
