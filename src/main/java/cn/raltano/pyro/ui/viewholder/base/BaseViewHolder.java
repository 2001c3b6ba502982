/*
 * Base RecyclerView holder that keeps the Context it was built with, binds annotated views, and
 * then runs two hooks that subclasses may override.
 */
package cn.raltano.pyro.ui.viewholder.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    public Context getContext() {
        return context;
    }

    protected BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Binding runs before the hooks, so any view fields they touch are already set.
        ButterKnife.bind(this, itemView);
        initViews();
        setFonts();
    }

    protected void initViews() {

    }

    protected void setFonts() {

    }
}
