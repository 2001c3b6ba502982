package cn.raltano.pyro.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.raltano.pyro.BR;

/**
 * Title of one row (or title block) in the empty-search list. A view holder keeps one instance and
 * rebinds it with bindData as the row is recycled.
 */
public class SearchEmptyItemViewModel extends BaseObservable {

    private String title;

    public void bindData(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getTitle() {
        return title;
    }
}
