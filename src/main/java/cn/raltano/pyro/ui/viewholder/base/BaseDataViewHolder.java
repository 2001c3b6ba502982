/*
 * Adds one typed item to BaseViewHolder: bind stores it and getData returns it, which is null
 * until the first bind.
 */
package cn.raltano.pyro.ui.viewholder.base;

import android.content.Context;
import android.view.View;

public class BaseDataViewHolder<T> extends BaseViewHolder {

    private T data;

    public T getData() {
        return data;
    }

    protected BaseDataViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public void bind(T data) {
        this.data = data;
    }
}
