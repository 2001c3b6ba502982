/*
 * Binder for comments-list entries of type VenueItemViewModel; the variable id and layout resource
 * go unchanged to ConditionalDataBinder.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.binder;

import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ConditionalDataBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VenueItemViewModel;

public class VenueBinder extends ConditionalDataBinder<CommentsEntityViewModel> {

    public VenueBinder(int variableId, int layoutRes) {
        super(variableId, layoutRes);
    }

    /**
     * True for VenueItemViewModel and its subclasses; false for null, as instanceof is.
     */
    @Override
    public boolean canHandle(CommentsEntityViewModel item) {
        return item instanceof VenueItemViewModel;
    }
}
