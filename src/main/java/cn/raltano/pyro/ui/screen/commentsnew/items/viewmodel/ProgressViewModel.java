/*
 * Supplies a running progress drawable to a loading row in the comments list. The drawable is
 * built from the fragment view's context and put into the refreshing state as soon as it is
 * created.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.Bindable;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentView;
import cn.raltano.pyro.ui.widget.ptr.ProgressbarDrawable;

public class ProgressViewModel extends CommentsEntityViewModel {
    private ProgressbarDrawable progressDrawable;

    public ProgressViewModel(CommentsFragmentView fragmentView) {
        setProgressDrawable(new ProgressbarDrawable(fragmentView.getContext()));
        // Runs after the setter, so the drawable is already stored; from the first bind the row
        // shows it refreshing.
        progressDrawable.setRefreshing(true);
    }

    @Bindable
    public ProgressbarDrawable getProgressDrawable() {
        return progressDrawable;
    }

    public void setProgressDrawable(ProgressbarDrawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        notifyPropertyChanged(BR.progressDrawable);
    }
}
