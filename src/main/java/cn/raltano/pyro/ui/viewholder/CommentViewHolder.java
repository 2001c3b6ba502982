/*
 * List row that shows one comment through a CommentView and indents it when the comment is a
 * reply. initViews registers the holder as the CommentView's profile and reply listener.
 * onReplyClick passes reply taps on to the holder's own listener along with the row's adapter
 * position. bind hands the commenter and the comment to the CommentView and then sets the row's
 * left margin.
 */
package cn.raltano.pyro.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.viewholder.base.BaseDataViewHolder;
import cn.raltano.pyro.ui.widget.compositewidget.CommentView;
import cn.raltano.pyro.util.Utils;

public class CommentViewHolder extends BaseDataViewHolder<CommentViewHolder.ICommentData>
    implements CommentView.OnProfileClickListener, CommentView.OnReplyClickListener {

    /**
     * This adds getAdapterPosition so the receiver knows which row was tapped. The position can be
     * RecyclerView.NO_POSITION while the adapter is updating. With no listener set, the tap is
     * dropped.
     */
    @Override
    public void onReplyClick(CommentView.ICommentData replyData) {
        if (onReplyClickListener != null) onReplyClickListener.onReplyClick(replyData, getAdapterPosition());
    }

    /**
     * This is comment data that also supplies the commenter's profile, which bind passes to the
     * CommentView alongside the comment itself.
     */
    public interface ICommentData extends CommentView.ICommentData {
        CommentView.IProfileData getCommenter();
    }

    public interface OnProfileListener {
    }

    public interface OnReplyClickListener {
        void onReplyClick(CommentView.ICommentData iCommentData, int position);
    }

    public void setOnProfileListener(OnProfileListener onProfileListener) {
        this.onProfileListener = onProfileListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    @BindView(R.id.item_text_avatar) CommentView commentView;
    private OnProfileListener onProfileListener;
    private OnReplyClickListener onReplyClickListener;


    private CommentViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public static CommentViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
        return new CommentViewHolder(view, context);
    }

    public static int getLayoutResId() {
        return R.layout.item_text_with_avatar;
    }

    @Override
    protected void initViews() {
        super.initViews();

        commentView.setOnProfileClickListener(this);
        commentView.setOnReplyClickListener(this);
    }

    @Override
    public void bind(CommentViewHolder.ICommentData commentData) {
        super.bind(commentData);
        if(commentView != null)
            commentView.bindData(commentData.getCommenter(), commentData);

        // The cast relies on RecyclerView's LayoutParams extending MarginLayoutParams. Replies get
        // a 10 dp left margin and top-level comments get 0. The margin is reset on every bind so a
        // recycled row does not keep an old indent.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        Utils.getDimen(R.dimen.default_spacing);

        lp.leftMargin = commentData.isReply() ? Utils.dpToPx(10) : 0;

        // Setting the params back requests a new layout so the changed margin takes effect.
        itemView.setLayoutParams(lp);
    }
}
