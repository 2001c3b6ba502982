/*
 * Renders one quick-search result row: an image loaded by Picasso, the title with a suffix that
 * depends on the type, and a brace token in the type field. bind stores the item in the base
 * class, so a tap on the row root reports it to the QuickSearchListener if one is set. Rows come
 * from create, which inflates the layout without attaching it.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.ui.viewholder.base.BaseItemViewHolder;

import com.squareup.picasso.Picasso;

public class QuickSearchViewHolder extends BaseItemViewHolder<QuickSearchItem2> {

    @Bind(R.id.iv_img)
    ImageView ivImg;

    @Bind(R.id.tv_content)
    TextView tvContent;

    @Bind(R.id.tv_type)
    TextView tvType;

    @BindColor(R.color.pyro_grey_charcoal)
    int colorCharcoal;

    /**
     * Filled by the binder from resources; bind uses it to colour the DJ suffix.
     */
    @BindColor(R.color.pyro_grey_99)
    int colorGrey99;

    private QuickSearchListener listener;

    public void setListener(QuickSearchListener listener) {
        this.listener = listener;
    }

    private QuickSearchViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static QuickSearchViewHolder create(Context context, ViewGroup parentView) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parentView, false);
        return new QuickSearchViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_quick_search;
    }

    /**
     * This does nothing without a listener; getData returns the item from the last bind.
     */
    @OnClick(R.id.v_root)
    public void onClick(View view) {
        if (listener != null)
            listener.onQuickSearchClick(getData());
    }

    @Override
    public void bind(QuickSearchItem2 data) {
        super.bind(data);
        // Picasso loads the image asynchronously, and a new load into the same ImageView replaces
        // any request still pending from an earlier bind of this recycled holder.
        Picasso.with(getContext())
                .load(data.getImageUrl())
                .into(ivImg);

        // getType is compared with equals, so a null type throws a NullPointerException here.
        SpannableStringBuilder spannable = new SpannableStringBuilder(data.getTitle());
        // DJ profiles get " DJ" at 18 dip, in colorGrey99 and FontUtils.typefaceSpan(3). The
        // exclusive spans cover only the suffix, so "Night" becomes "Night DJ" with just " DJ"
        // styled.
        if (data.getType().equals("profile_dj")) {
            SpannableString content = new SpannableString(" DJ");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
            content.setSpan(sizeSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorGrey99);
            content.setSpan(colorSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(FontUtils.typefaceSpan(3), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(content);
        } else {
            // For other types, " - " and the short meta are appended only when the meta exists,
            // e.g. "Song" and "Live" give "Song - Live"; a null meta leaves the bare title.
            if (data.getShortMeta() != null) {
                SpannableString content = new SpannableString(" - " + data.getShortMeta());
                content.setSpan(FontUtils.typefaceSpan(0), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.append(content);
            }
        }
        tvContent.setText(spannable);

        // The checks run in order and the first match wins. Artists get empty text, and any type
        // not listed falls through to {pyro-music}.
        if (data.getType().equals("profile_dj")) {
            tvType.setText("{pyro-user}");
        } else if (data.getType().equals("profile_record_label")) {
            tvType.setText("{pyro-label}");
        } else if (data.getType().equals("profile_artist")) {
            tvType.setText("");
        } else if (data.getType().equals("profile_listener")) {
            tvType.setText("{pyro-fans}");
        } else if (data.getType().equals("playlist")) {
            tvType.setText("{pyro-playlist}");
        } else if (data.getType().equals("track_mixtape")) {
            tvType.setText("{pyro-mixtape}");
        } else {
            tvType.setText("{pyro-music}");
        }
    }
}
