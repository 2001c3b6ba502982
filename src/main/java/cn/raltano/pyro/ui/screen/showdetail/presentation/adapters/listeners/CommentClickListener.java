/*
 * Base for comment-row handlers: subclasses supply the like and unlike actions, while the final
 * methods send a like tap to whichever action fits the comment's current state and turn an avatar
 * tap into an open-profile event on the default EventBus.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.listeners;

import android.content.Context;
import android.view.View;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public abstract class CommentClickListener {

  public abstract void likeComment(Comment commentModel, Context context);

  public abstract void unLikeComment(Comment commentModel, Context context);

  public final void onUserPhotoClick(String slug) {
    OpenFragmentModel fragmentModel = new OpenFragmentModel("OPEN_PROFILE", slug);
    // Code 1280 is the same event code ShowPerformingDjsFragment posts when a DJ is tapped; the
    // slug picks the profile.
    EventBus.getDefault().post(new EventCenter(1280, fragmentModel));
  }

  /*
    Toggles the like state of the comment
   */
  public final void onLikeClick(View v, Comment comment) {
    // isLiked is read before the call, so a liked comment goes to unLikeComment and an unliked one
    // to likeComment.
    if (comment.isLiked) {
      unLikeComment(comment, v.getContext());
    } else {
      likeComment(comment, v.getContext());
    }
  }

}
