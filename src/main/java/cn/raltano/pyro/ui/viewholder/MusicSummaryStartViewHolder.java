/*
 * Renders the heading row of a music summary: create inflates the item layout without attaching
 * it, and bind writes the count and category into the text view and applies the app font.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;

public class MusicSummaryStartViewHolder extends BaseViewHolder {

    @Bind(R.id.tv_content)
    TextView tvContent;

    private MusicSummaryStartViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static MusicSummaryStartViewHolder create(Context context, ViewGroup parentView) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parentView, false);
        return new MusicSummaryStartViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_music_summary_start;
    }

    @Override
    protected void onViewRecycled() {
        super.onViewRecycled();
    }

    /**
     * The text is the count, a space, then the category, e.g. 12 and "Mixes" give "12 Mixes"; a
     * null category prints "null". The font is applied again on each bind.
     */
    public void bind(int count, String category) {
        tvContent.setText(count + " " + category);
        FontUtils.applyFont(tvContent);
    }

}
