/*
 * Binder for comments-list entries of type VideoItemViewModel; the variable id and layout resource
 * go unchanged to ConditionalDataBinder.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.binder;

import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ConditionalDataBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel;

public class VideoBinder extends ConditionalDataBinder<CommentsEntityViewModel> {

    public VideoBinder(int variableId, int layoutRes) {
        super(variableId, layoutRes);
    }

    /**
     * True for VideoItemViewModel and its subclasses; false for null, as instanceof is.
     */
    @Override
    public boolean canHandle(CommentsEntityViewModel item) {
        return item instanceof VideoItemViewModel;
    }
}
