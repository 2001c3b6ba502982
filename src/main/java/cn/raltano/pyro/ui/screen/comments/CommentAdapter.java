/*
 * Adapts one flat list of comments and replies to a RecyclerView, with each reply placed right
 * after its top-level comment and marked by isReply. Because threads are not nested in the list,
 * insertReply and its two helpers find a thread by scanning the neighbours of a position. Comment
 * rows use the adapter itself as their profile and reply listener, and reply taps are passed on to
 * the listener given to setOnReplyClickListener.
 */
package cn.raltano.pyro.ui.screen.comments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Comment;
import cn.raltano.pyro.ui.adapter.base.LoadMoreRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterComment;
import cn.raltano.pyro.ui.adapter.listener.OnProfileListener;
import cn.raltano.pyro.ui.adapter.listener.OnReplyClickListener;
import cn.raltano.pyro.ui.viewholder.CommentViewHolder;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.CommentView;

import java.util.List;

public class CommentAdapter extends LoadMoreRecyclerViewAdapter<IAdapterComment> implements CommentViewHolder.OnProfileListener, CommentViewHolder.OnReplyClickListener {
    public void setOnProfileListener(OnProfileListener listener) {
        profileListener = listener;
    }

    private OnProfileListener profileListener;

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        replyListener = listener;
    }

    private OnReplyClickListener replyListener;

    @Override
    public void onReplyClick(CommentView.ICommentData data, int dataIndex) {
        if (replyListener != null) {
            replyListener.onReply((IAdapterComment) data, dataIndex);
        }
    }


    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty data list shows the empty row (type 1) whatever the base reports; the base's
        // type 3 becomes comment row type 4, and other types pass through unchanged.
        int realType = super.getItemViewType(position);
        int viewType;
        if (getDataList().size() == 0) {
            viewType = 1;
        } else if (realType == 3) {
            viewType = 4;
        } else {
            viewType = realType;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter builds a holder first; types 1 and 4 are built here only when it
        // returns null, and any other unhandled type yields null.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewHolder == null) {
            switch (viewType) {
                case 1:
                    viewHolder = EmptyViewHolder.create(getContext(), parent);
                    break;
                case 4:
                    CommentViewHolder holder = CommentViewHolder.create(getContext(), parent);
                    holder.setOnProfileListener(this);
                    holder.setOnReplyClickListener(this);
                    viewHolder = holder;
                    break;
                default:
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof CommentViewHolder) {
            // The position is used directly as the data index, so comment rows start at position
            // 0.
            IAdapterComment data = getDataList().get(position);
            CommentViewHolder item = (CommentViewHolder) holder;
            item.bind(data);
        }
    }

    public int insertReply(int targetCommentPos, Comment reply) {
        List<IAdapterComment> comments = getDataList();
        // Must run before addReply below, because for a top-level target it counts that comment's
        // current replies; adding first would put the new reply one slot too far down.
        int insertPos = findReplyInsertIndex(targetCommentPos, comments);
        comments.add(insertPos, reply);
        // targetCommentPos still points at the same row, since insertPos is always past it.
        // Example: [A with 2 replies, r1, r2, B] with target 0 gives insertPos 2+0+1=3, just after
        // r2.
        findReplyParent(targetCommentPos, comments).addReply(reply);
        notifyItemInserted(insertPos);
        return insertPos;
    }

    /**
     * For a reply, walks back to the nearest non-reply row, its top-level comment; a top-level
     * target is its own parent.
     */
    private IAdapterComment findReplyParent(int targetCommentPos, List<IAdapterComment> comments) {
        IAdapterComment target = comments.get(targetCommentPos);
        if (target.isReply()) {
            for (int i = targetCommentPos - 1; i >= 0; i--) {
                IAdapterComment current = comments.get(i);
                if (!current.isReply()) {
                    return current;
                }
            }
        }
        return target;
    }

    private int findReplyInsertIndex(int targetCommentPos, List<IAdapterComment> comments) {
        // A reply target sends the new reply before the next top-level row, or to the end: target
        // r1 at 1 in [A, r1, r2, B] scans on to B and returns 3.
        IAdapterComment target = comments.get(targetCommentPos);
        if (target.isReply()) {
            int length = comments.size();
            for (int i = targetCommentPos + 1; i < length; i++) {
                if (!comments.get(i).isReply()) {
                    return i;
                }
            }
            return length;
        }
        List<Comment> replies = target.getCommentReplies();
        int insertPos;
        insertPos = (replies != null ? target.getCommentReplies().size() : 0) + targetCommentPos + 1;
        return insertPos;
    }

}
