/*
 * Builds a StaticPage row for the about list and handles its clicks by posting an event on the
 * default EventBus, not by calling a fragment. The holder is its own click handler. instance
 * inflates the layout, makes the holder the binding's clicker and stores the binding in the public
 * field.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemAboutStaticPageBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.StaticPage;
import cn.raltano.pyro.ui.screen.about.AboutFragment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class StaticPageViewHolder extends RecyclerView.ViewHolder implements AboutFragment.OnStaticPageItemClickListener{

    public ItemAboutStaticPageBinding binding;

    /**
     * This constructor is package-private, so outside code builds rows through instance, which
     * also wires the binding. A holder made here directly has a null binding and no click handler.
     */
    StaticPageViewHolder(View itemView) {
        super(itemView);
    }

    public static StaticPageViewHolder instance(ViewGroup container) {
        ItemAboutStaticPageBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_about_static_page, container, false);
        StaticPageViewHolder holder = new StaticPageViewHolder(viewDataBinding.getRoot());
        viewDataBinding.setClicker(holder);
        holder.binding = viewDataBinding;
        return holder;

    }

    @Override
    public void onStaticPageItemClick(StaticPage item) {
        // Wraps the clicked page in an OpenFragmentModel tagged OPEN_WEBVIEW_FRAGMENT, inside an
        // EventCenter with code 1280. Subscribers to that code on the default bus handle the
        // opening.
        EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_WEBVIEW_FRAGMENT", item)));
    }
}
