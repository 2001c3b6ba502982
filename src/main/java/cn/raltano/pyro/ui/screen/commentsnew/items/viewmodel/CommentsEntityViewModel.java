/*
 * Common observable base, so comment-screen rows of different kinds fit one list.
 */
package cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel;

import android.databinding.BaseObservable;

public abstract class CommentsEntityViewModel extends BaseObservable {
}
