/*
 * Shows a list of comments in a RecyclerView, binds each row through data binding, and lets the
 * user like or unlike a comment. onCreateViewHolder gives the avatar and the like icon click
 * handlers. Each handler reads the row's current layout position and passes the matching comment
 * to commentClickListener. Like and unlike requests run on the io scheduler and report back on the
 * main thread. Only when a request completes does setCommentLiked change the comment's flag and
 * count and refresh that row. The topComments list is shared by binding, clicks and updates.
 */
package cn.raltano.pyro.ui.screen.showdetail.presentation.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.databinding.CommentShowDetailBinding;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.ui.screen.showdetail.presentation.adapters.listeners.CommentClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TopCommentsAdapter extends RecyclerView.Adapter<TopCommentsAdapter.TopCommentViewHolder> {

    /**
     * Starts empty and is only ever appended to, so getItemCount returns zero until setTopComments
     * is called.
     */
    private List<Comment> topComments = new ArrayList<>();
    /**
     * Sends like and unlike requests to the server. The local model is changed only in onComplete,
     * so the shown flag and count move only after a request has finished.
     */
    private CommentClickListener commentClickListener = new CommentClickListener() {
        @Override
        public void likeComment(final Comment topComment, Context context) {
            ApiUtil.likeItem(topComment.id, "Comment").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseCompletableObserverImpl(context) {
                        @Override
                        public void onComplete() {
                            setCommentLiked(topComment, true);
                        }
                    });
        }

        @Override
        public void unLikeComment(final Comment topComment, Context context) {
            ApiUtil.unLikeItem(topComment.id, "Comment").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseCompletableObserverImpl(context) {
                        @Override
                        public void onComplete() {
                            setCommentLiked(topComment, false);
                        }
                    });
        }
    };


    /**
     * Appends rather than replaces: calling it twice with the same three comments leaves six rows.
     */
    public void setTopComments(List<Comment> topComments){
        this.topComments.addAll(topComments);
        notifyDataSetChanged();
    }

    @Override
    public TopCommentsAdapter.TopCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentShowDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_show_detail_comment, parent, false);
        final TopCommentViewHolder topCommentViewHolder = new TopCommentViewHolder(binding);
        // The position is read at click time instead of being captured when the holder is created,
        // because a holder is reused for different rows.
        binding.rivCommentReplyAuthorAvatar.setOnClickListener(v -> {
            int position = topCommentViewHolder.getLayoutPosition();
            commentClickListener.onUserPhotoClick(topComments.get(position).commenter.getSlug());
        });

        binding.ivCommentLike.setOnClickListener(v -> {
            int position = topCommentViewHolder.getLayoutPosition();
            commentClickListener.onLikeClick(v, topComments.get(position));});
        return topCommentViewHolder;
    }

    @Override
    public void onBindViewHolder(TopCommentViewHolder holder, int position) {
        final Comment topComment = topComments.get(position);
        holder.binding.setComment(topComment);
    }

    @Override
    public int getItemCount() {
        return topComments.size();
    }


    /**
     * Applies a finished like or unlike to the model: likesCount 4 becomes 5 on like and goes back
     * to 4 on unlike. It then redraws only that row, which it finds by indexOf in topComments.
     */
    private void setCommentLiked(Comment topComment, boolean liked) {
        topComment.isLiked = liked;
        if (liked) {
            topComment.likesCount++;
        } else {
            topComment.likesCount--;
        }
        notifyItemChanged(topComments.indexOf(topComment));
    }

    /**
     * Keeps the binding so onBindViewHolder can set the comment without looking the views up
     * again.
     */
    static class TopCommentViewHolder extends RecyclerView.ViewHolder {
        CommentShowDetailBinding binding;

        TopCommentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CommentShowDetailBinding)binding;
        }

    }
}
