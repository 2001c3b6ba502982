/*
 * Shows one category name as a clickable RecyclerView row with an optional description line.
 * create inflates the row layout, bind stores the data, refreshes the description and sets the
 * name, and a tap on the name reports the bound data to the OnCategoryListener given to
 * setOnCategoryListener. The description view may be absent from the layout, so each use of it is
 * null-checked; GenreViewHolder reuses this binding and click logic with its own layout.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Genre;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.util.Utils;

public class ExploreCategoryViewHolder extends BaseDataViewHolder<ExploreCategoryViewHolder.ICategoryData> {

    private boolean specialFont;
    private int oriTextColorResId;
    /**
     * Kept here as well as in the base holder because doIt reads this field, so bind must assign
     * it before calling doIt.
     */
    public ICategoryData categoryData;

    @BindView(R.id.txt_item_content)
    TextView tvContent;

    @Nullable
    @BindView(R.id.txt_item_content_descr)
    TextView tvContentDescr;

    @OnClick(R.id.txt_item_content)
    public void onClick(View view) {
        // With no listener set, the tap is ignored.
        if (listener != null) {
            listener.onCategoryClick(getData());
        }
    }

    /***********
     * listener
     ***********/
    public interface OnCategoryListener{
        void onCategoryClick(ICategoryData categoryData);
    }

    private OnCategoryListener listener;

    public void setOnCategoryListener(OnCategoryListener listener) {
        this.listener = listener;
    }

    protected ExploreCategoryViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static ExploreCategoryViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);

        return new ExploreCategoryViewHolder(itemView, context);
    }

    public void setStyle(int colorResId, int textSizeDimenResId, boolean specialFont) {
        oriTextColorResId = colorResId;

        setTextColor(colorResId);
        setTextSize(textSizeDimenResId);
        setTextFont(specialFont);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        return R.layout.item_explore_category;
    }

    private void setTextColor(int colorResId) {

    }

    private void setTextSize(int textSizeResId) {

    }

    private void setTextFont(boolean specialFont) {
        this.specialFont = specialFont;
    }

    @Override
    public void bind(ICategoryData categoryData) {
        super.bind(categoryData);

        this.categoryData = categoryData;
        // doIt hides the description first, so a recycled holder never keeps showing an earlier
        // item's description when the new item has none.
        doIt();
        tvContent.setText(categoryData.getName());

        if (specialFont) {

        }
    }

    /**
     * interface for bind to category data
     */
    public interface ICategoryData {
        String getName();
    }

    void doIt() {
        if (tvContentDescr != null) {
            tvContentDescr.setVisibility(View.GONE);
        }
        // Example: a Genre with a non-null description ends with the description GONE under a
        // non-Chinese locale, and VISIBLE with that text under a Chinese locale; any non-Genre
        // data always leaves it GONE.
        if (Utils.isChineseLocale() && (categoryData instanceof Genre)) {
            if (tvContentDescr != null && ((Genre)categoryData).getDescription() != null) {
                tvContentDescr.setText(((Genre) categoryData).getDescription());
                tvContentDescr.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSelected(boolean isSelected) {

    }
}
