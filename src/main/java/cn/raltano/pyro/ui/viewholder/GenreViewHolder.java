/*
 * Reuses ExploreCategoryViewHolder's binding and click handling for a genre row with its own
 * layout and an extra icon marking the selected genre.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import cn.raltano.pyro.R;

public class GenreViewHolder extends ExploreCategoryViewHolder {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    private GenreViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    public static GenreViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new GenreViewHolder(itemView, context);
    }

    /**
     * get the layout resource id of the viewHolder's root view
     * @return layout id of root view
     */
    @LayoutRes
    public static int getLayoutResId() {
        // This static method hides the parent's rather than overriding it; create here calls this
        // one, so the genre layout must hold the parent's txt_item_content view as well as
        // iv_icon.
        return R.layout.item_genre;
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        if (isSelected) {
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift when
            // selection changes.
            ivIcon.setVisibility(View.INVISIBLE);
        }
    }

}
