/*
 * Callback receiving the comments row whose reply action was tapped.
 */
package cn.raltano.pyro.ui.screen.commentsnew.fragment.view;

import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;

public interface OnReplyClickListener {
	void onReplyActionClick(CommentsEntityViewModel commentsEntityViewModel);
}
