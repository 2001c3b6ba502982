/*
 * Row in a mention list that shows a profile's display name and avatar and reports taps on its
 * container to an optional listener. bind stores the item in the base holder, and onClick reads it
 * back with getData, so a tap reports the profile bound most recently.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class MentionViewHolder extends BaseDataViewHolder<IAdapterProfile> {
    /**
     * Left empty, so this row applies no custom fonts.
     */
    @Override
    protected void setFonts() {

    }

    public interface OnMentionClickListener {
        void onMentionClick(IAdapterProfile profileData);
    }

    @BindView(R.id.tv_mention)
    TextView tvMention;
    @BindView(R.id.icon)
    ImageView icon;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnMentionClickListener onMentionClickListener;

    public void setOnMentionClickListener(OnMentionClickListener onMentionClickListener) {
        this.onMentionClickListener = onMentionClickListener;
    }

    @OnClick(R.id.ll_container)
    public void onClick(View v) {
        if (onMentionClickListener != null) {
            onMentionClickListener.onMentionClick(getData());
        }
    }

    public MentionViewHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    public void bind(IAdapterProfile adapterData) {
        super.bind(adapterData);
        tvMention.setText(adapterData.getDisplayName());
        // A placeholder person drawable is passed along with the avatar URL.
        PicassoUtil.loadResizedImage(adapterData.getAvatarUrl(), R.drawable.img_empty_person, icon);
    }
}
