/*
 * Holds a fixed title row for the empty search screen. create inflates item_search_empty_title,
 * and bind neither calls super.bind nor touches the view, so the row shows only what the layout
 * itself contains.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;

public class SearchEmptyTitleViewHolder extends BaseDataViewHolder<String> {

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void bind(String title) {

    }
    /*
    Lifecycle
     */
    protected SearchEmptyTitleViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    /**
     * attachToRoot is false so the list adds the row; the layout id comes from getLayoutResId.
     */
    public static SearchEmptyTitleViewHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new SearchEmptyTitleViewHolder(itemView, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_search_empty_title;
    }

}
