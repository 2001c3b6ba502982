/*
 * Renders the closing "see all" button of a music summary list. bind stores count, category and
 * sortKey and sets the button label from the see-all format string. A tap passes those same three
 * values to the OnSeeAllClickListener given through setListener. Holders come from create, which
 * inflates the item layout without attaching it to the parent.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.ui.viewholder.base.BaseViewHolder;

public class MusicSummaryEndViewHolder extends BaseViewHolder implements View.OnClickListener {

    @Bind(R.id.btn_content)
    Button btnContent;

    /**
     * These three fields keep the values from the last bind, so a click reports the row as it is
     * now shown.
     */
    private String category;
    private int count;
    private String sortKey;

    private OnSeeAllClickListener listener;

    public void setListener(OnSeeAllClickListener listener) {
        this.listener = listener;
    }

    @BindString(R.string.pyro_see_all_format)
    String seeAllFormat;

    /**
     * This does nothing without a listener; before any bind it reports null strings and a count of
     * 0.
     */
    @OnClick(R.id.btn_content)
    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onSeeAllClick(count, category, sortKey);
    }

    private MusicSummaryEndViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static MusicSummaryEndViewHolder create(Context context, ViewGroup parentView) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parentView, false);
        return new MusicSummaryEndViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_music_summary_end;
    }

    @Override
    protected void onViewRecycled() {
        super.onViewRecycled();
    }

    /**
     * String.format gets count first and category second, so the resource's placeholders must take
     * them in that order. For example, 25 and a category fill the first and second slots before
     * FontUtils styles the text.
     */
    public void bind(int count, String category, String sortKey) {
        this.count = count;
        this.category = category;
        this.sortKey = sortKey;
        btnContent.setText(FontUtils.styleText(String.format(seeAllFormat, count, category)));
    }

}
