/*
 * Binder for comments-list entries of type TrackItemViewModel; the variable id and layout resource
 * go unchanged to ConditionalDataBinder.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.binder;

import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ConditionalDataBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.TrackItemViewModel;

public class TrackBinder extends ConditionalDataBinder<CommentsEntityViewModel> {

    public TrackBinder(int variableId, int layoutRes) {
        super(variableId, layoutRes);
    }

    /**
     * True for TrackItemViewModel and its subclasses; false for null, as instanceof is.
     */
    @Override
    public boolean canHandle(CommentsEntityViewModel item) {
        return item instanceof TrackItemViewModel;
    }
}
