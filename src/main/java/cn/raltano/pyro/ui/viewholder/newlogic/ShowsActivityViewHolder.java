/*
 * Binds a ShowActivity to a data-bound row that nests an event sub-layout, using two view models:
 * one for the activity and one for the show it wraps. The constructor inflates the layout and
 * wires both view models and the click listener once. bind only pushes fresh data into those same
 * objects, so a recycled row reuses them.
 */
package cn.raltano.pyro.ui.viewholder.newlogic;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemShowsActivitiesBinding;
import cn.raltano.pyro.model.ShowActivity;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.viewmodel.ItemShowActivityViewModel;
import cn.raltano.pyro.viewmodel.ItemShowsEventViewModel;

public class ShowsActivityViewHolder extends BaseDataViewHolder<ShowActivity> {
    private ItemShowsActivitiesBinding binding;
    private ItemShowActivityViewModel activityViewModel;
    private ItemShowsEventViewModel eventViewModel;

    public ShowsActivityViewHolder(ViewGroup parent, OnShowItemListener listener) {
        // The binding object is created inside the super call and cannot be kept there, so the
        // next line fetches it back from itemView.
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_shows_activities, parent, false).getRoot(), parent.getContext());
        binding = DataBindingUtil.getBinding(itemView);
        activityViewModel = new ItemShowActivityViewModel(parent.getContext());
        binding.setViewModel(activityViewModel);
        binding.itemShowsActivitiesEvent.setItemListener(listener);
        // The event view model is stored in a field as it is assigned, so that bind can reach it
        // later.
        binding.itemShowsActivitiesEvent.setViewModel(eventViewModel = new ItemShowsEventViewModel(getContext()));
    }

    @Override
    public void bind(ShowActivity showActivity) {
        activityViewModel.bindData(showActivity);
        // The nested event view model gets the wrapped show, not the activity, with the argument
        // 0.
        eventViewModel.bindData(showActivity.show, 0);
        binding.itemShowsActivitiesEvent.setShow(showActivity.show);
    }
}
