/*
 * Lists profiles suggested for mentions, one item_mention row each, and passes a tap on a row to
 * the listener given in the constructor. The adapter sets itself as each holder's click listener
 * when binding and forwards the chosen profile only when that outer listener is not null.
 */
package cn.raltano.pyro.ui.screen.comments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.viewholder.MentionViewHolder;

import java.util.List;

public class MentionCommentsAdapter extends LoadMoreRecyclerViewAdapter<IAdapterProfile> implements MentionViewHolder.OnMentionClickListener {

    public interface OnMentionClickListener {
        void onMentionClick(IAdapterProfile adapterProfile);
    }

    private OnMentionClickListener onMentionClickListener;

    public MentionCommentsAdapter(Context context, List<IAdapterProfile> mentionProfiles, OnMentionClickListener l) {
        super(context);
        setDataList(mentionProfiles);
        onMentionClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Counts only the data list, overriding whatever the base adapter would count, so no rows
        // appear beyond the profiles.
        return getDataList().size();
    }

    @Override
    public MentionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mention, viewGroup, false);
        return new MentionViewHolder(v, v.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        IAdapterProfile mentionProfile = getDataList().get(i);
        MentionViewHolder holder = (MentionViewHolder) viewHolder;
        holder.bind(mentionProfile);
        // Set on every bind, so recycled holders always report to this adapter.
        holder.setOnMentionClickListener(this);
    }

    @Override
    public void onMentionClick(IAdapterProfile mentionProfile) {
        if (onMentionClickListener != null) onMentionClickListener.onMentionClick(mentionProfile);
    }
}
