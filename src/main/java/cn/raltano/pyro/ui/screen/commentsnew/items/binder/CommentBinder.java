/*
 * Binder for comments-list entries of type CommentViewModel; the variable id and layout resource
 * go unchanged to ConditionalDataBinder.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.binder;

import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ConditionalDataBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;

public class CommentBinder extends ConditionalDataBinder<CommentsEntityViewModel> {

    public CommentBinder(int variableId, int layoutRes) {
        super(variableId, layoutRes);
    }

    /**
     * True for CommentViewModel and its subclasses; false for null, as instanceof is.
     */
    @Override
    public boolean canHandle(CommentsEntityViewModel item) {
        return item instanceof CommentViewModel;
    }
}
