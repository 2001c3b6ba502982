/*
 * Comment data for adapters, combining Parcelable, an integer id and the data the comment view
 * holder reads.
 */
package cn.raltano.pyro.ui.adapter.data;

import android.os.Parcelable;

import cn.raltano.pyro.ui.viewholder.CommentViewHolder;

public interface IAdapterComment extends Parcelable, IIdentifiable, CommentViewHolder.ICommentData {
}
