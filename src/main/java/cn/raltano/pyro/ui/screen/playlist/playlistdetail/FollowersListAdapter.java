/*
 * Paged list of follower profiles built on BaseLoadMoreAdapter. Each row shows avatar, name, a
 * short follower count with a plural label, DJ/premium/venue/label/pro badges, a country flag and
 * a follow button. Tapping the button passes the profile and its bind-time position to
 * IFollowProfileListener, which calls changeItemState when the request finishes. Tapping the row
 * posts an open-profile event with the slug. The adapter's context must implement IFlags to supply
 * country data.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FollowersListAdapter extends BaseLoadMoreAdapter<Profile> {
    /**
     * Optional; while it is null, taps on the follow button do nothing.
     */
    private IFollowProfileListener mFollowProfileListener;

    public void setFollowProfileListener(IFollowProfileListener followProfileListener) {
        mFollowProfileListener = followProfileListener;
    }

    public FollowersListAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), parent, false);
        return new FollowersListViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only FollowersListViewHolder rows are filled here; any other holder is skipped.
        if (holder instanceof FollowersListViewHolder) {
            Profile profile = getDataList().get(position);
            FollowersListViewHolder newHolder = (FollowersListViewHolder) holder;
            setStatus(newHolder, profile);
            setIcon(newHolder, profile.getAvatarUrl());
            setData(newHolder, profile);
            setClickListener(newHolder.ivProfileFollow, profile, position);
        }
    }

    /**
     * Updates a row locally after a follow change: it sets the flag and moves the count by one, so
     * 41 becomes 42 on follow and 40 on unfollow. Only that row is redrawn. The position must
     * still point at the same profile.
     */
    public void changeItemState(int position, boolean isFollowing) {
        Profile currentProfile = getDataList().get(position);
        currentProfile.setFollowing(isFollowing);
        int followerCount = currentProfile.getFollowersCount();
        if (isFollowing) {
            currentProfile.setFollowersCnt(followerCount + 1);
        } else {
            currentProfile.setFollowersCnt(followerCount - 1);
        }
        getDataList().set(position, currentProfile);
        notifyItemChanged(position);
    }

    private void setClickListener(ImageView follow, Profile profile, int position) {
        // Rows are recycled, so the old listener is cleared first. The new lambda captures this
        // bind's profile and position, not a position read at tap time.
        follow.setOnClickListener(null);
        follow.setOnClickListener(v -> {
            if (mFollowProfileListener != null)
                mFollowProfileListener.follow(profile, position);
        });
    }

    private void setData(FollowersListViewHolder holder, Profile profile) {

        holder.tvProfileName.setText(profile.getDisplayName());
        // toShortCounterFormat shortens the number, while getQuantityString chooses the plural
        // form from the exact, unshortened count.
        holder.tvProfileFollowersCount.setText(StringUtil.toShortCounterFormat(profile.getFollowersCount()) + " " +
                PyroApp.instance().getResources().getQuantityString(R.plurals.user_followers, profile.getFollowersCount()));
        // A followed profile gets ic_unfollow and any other gets ic_follow, and this is set on
        // every bind.
        if (profile.isFollowing()) {
            holder.ivProfileFollow.setImageResource(R.drawable.ic_unfollow);
        } else {
            holder.ivProfileFollow.setImageResource(R.drawable.ic_follow);
        }

    }

    private void setStatus(FollowersListViewHolder holder, Profile profile) {


        // Each badge is set visible or gone on every bind, because a recycled row would otherwise
        // keep the previous profile's badges.
        if (profile.isDJ())
            holder.tvDjStatus.setVisibility(View.VISIBLE);
        else
            holder.tvDjStatus.setVisibility(View.GONE);

        if (profile.premium)
            holder.tvVipStatus.setVisibility(View.VISIBLE);
        else
            holder.tvVipStatus.setVisibility(View.GONE);

        if (profile.isVenue())
            holder.tvVenueStatus.setVisibility(View.VISIBLE);
        else
            holder.tvVenueStatus.setVisibility(View.GONE);

        if (profile.isRecordLabel())
            holder.tvLabelStatus.setVisibility(View.VISIBLE);
        else
            holder.tvLabelStatus.setVisibility(View.GONE);

        if (profile.isPro())
            holder.tvProStatus.setVisibility(View.VISIBLE);
        else
            holder.tvProStatus.setVisibility(View.GONE);

        String cCode = profile.country_code;
        Log.i("Country code", "Country cde = " + cCode);

        if (cCode != null && !cCode.isEmpty()) {
            // The flag is hidden first and shown only if a country with exactly this code is
            // found; a code with no match leaves it hidden.
            holder.ivFlag.setVisibility(View.GONE);
            // This cast requires the adapter's context to implement IFlags; any other context
            // throws ClassCastException.
            ArrayList<CountryPojo> countries = ((IFlags) getContext()).getCountriesData();
            for (int i = 0; i < countries.size(); i++) {
                CountryPojo country = countries.get(i);
                if (country.code.equals(cCode)) {
                    // Flag drawables are named after the lowercased country name
                    int id = getContext().getResources().getIdentifier(country.name.toLowerCase().replace(" ", "_").replace("-", "_"), "drawable", getContext().getPackageName());
                    // With the naming rule above, a country named "Costa Rica" looks up the
                    // drawable "costa_rica". getIdentifier returns 0 when no drawable has that
                    // name.
                    holder.ivFlag.setImageResource(id);
                    holder.ivFlag.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            holder.ivFlag.setVisibility(View.GONE);
        }
    }

    private void setIcon(FollowersListViewHolder holder, String url) {
        PicassoUtil.loadResizedImage(url, R.drawable.ic_artwork_default, holder.ivAva);
    }

    /**
     * Static so createItem and any other caller can use the same row layout without an adapter
     * instance.
     */
    public static int getLayoutResId() {
        return R.layout.frag_followers_list_item;
    }

    /**
     * Implemented by the screen that sends the follow or unfollow request for the tapped profile.
     */
    public interface IFollowProfileListener {
        void follow(Profile profile, int position);
    }

    class FollowersListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivAva;
        TextView tvProfileName;
        TextView tvProfileFollowersCount;
        ImageView ivProfileFollow;
        TextView tvDjStatus;
        TextView tvProStatus;
        TextView tvLabelStatus;
        TextView tvVenueStatus;
        TextView tvVipStatus;
        ImageView ivFlag;

        public FollowersListViewHolder(View itemView) {
            super(itemView);
            ivAva = (ImageView) itemView.findViewById(R.id.iv_profile_ava);
            tvProfileName = (TextView) itemView.findViewById(R.id.tv_profile_name);
            tvProfileFollowersCount = (TextView) itemView.findViewById(R.id.tv_profile_followers_count);
            ivProfileFollow = (ImageView) itemView.findViewById(R.id.iv_profile_follow);
            tvDjStatus = (TextView) itemView.findViewById(R.id.tv_dj_status);
            tvProStatus = (TextView) itemView.findViewById(R.id.tv_pro_status);
            tvLabelStatus = (TextView) itemView.findViewById(R.id.tv_label_status);
            tvVenueStatus = (TextView) itemView.findViewById(R.id.tv_venue_status);
            tvVipStatus = (TextView) itemView.findViewById(R.id.tv_vip_status);
            ivFlag = (ImageView) itemView.findViewById(R.id.iv_flag);
            // The whole row takes clicks for opening the profile, while the follow button gets its
            // own listener in bindItem.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The current adapter position is read at click time, so the slug follows the row even
            // after the list has shifted. A row on its way out has no position and opens nothing.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", getDataList().get(getAdapterPosition()).getSlug())));
        }
    }

}
