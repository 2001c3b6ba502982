/*
 * Callbacks through which the comments view model drives the fragment's spinner, toolbar counter,
 * send button and input.
 */
package cn.raltano.pyro.ui.screen.commentsnew.fragment.view;

import android.content.Context;

public interface CommentsFragmentView {

    void showProgress();

    void hideProgress();

    void setToolbarCommentsCounter(int commentsCount);

    void setSendButtonEnabled(boolean isEnabled);

    void clearCommentInputForm();

    Context getContext();
}
