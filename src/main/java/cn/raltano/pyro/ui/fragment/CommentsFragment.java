/*
 * Shows the comments of one track or playlist in a refreshable list and lets the user post new
 * ones. newInstance stores the item id and the playlist flag in the arguments, and readArguments
 * copies them into fields. Loading and posting both use that flag to pick the playlist or the
 * track endpoint. Each page fetched through loadPage is placed above the rows already shown, while
 * a posted comment is appended at the bottom and scrolled into view. The submit button stays
 * disabled from the moment a post is sent until that request's onFinal runs.
 */
package cn.raltano.pyro.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiCallback;
import cn.raltano.pyro.api.TrackApi;
import cn.raltano.pyro.font.FontUtils;
import cn.raltano.pyro.model.Comment;
import cn.raltano.pyro.ui.adapter.CommentAdapter;
import cn.raltano.pyro.ui.adapter.base.RecyclerAdapter;
import cn.raltano.pyro.ui.adapter.handler.ResultClickListener;
import cn.raltano.pyro.ui.fragment.base.RefreshRecyclerViewFragment;
import cn.raltano.pyro.util.Asserts;
import cn.raltano.pyro.util.ResourceUtils;

import java.util.List;

public class CommentsFragment extends RefreshRecyclerViewFragment {

    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private static final String KEY_ITEM_ID = "KEY_ITEM_ID";
    private static final String KEY_IS_PLAYLIST = "KEY_IS_PLAYLIST";
    private int itemId;
    private boolean isPlaylist;

    public static CommentsFragment newInstance(int itemId, boolean isPlaylist) {
        Bundle args = new Bundle();
        args.putInt(KEY_ITEM_ID, itemId);
        args.putBoolean(KEY_IS_PLAYLIST, isPlaylist);
        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        CommentAdapter adapter = new CommentAdapter(h());
        adapter.setOnResultClickListener(new ResultClickListener(h()));
        return adapter;
    }

    @OnClick(R.id.btn_submit)
    public void submitComment(View view) {
        String content = etContent.getText().toString();
        // An empty field sends nothing and leaves the button enabled. The length is not trimmed,
        // so text made only of spaces is still posted.
        if (content.length() > 0) {
            postComment(content);
            // The button is turned back on only by the post callback's onFinal, which blocks a
            // second post while one is pending.
            btnSubmit.setEnabled(false);
        }
    }

    private void postComment(final String content) {
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            protected void onSuccess(Object object) {
                onCommentAdded((Comment) object);
            }

            protected void onCommentAdded(Comment comment) {
                ResourceUtils.showToast(R.string.pyro_comment_success);
                getAdapter().add(comment);
                // The new comment is added at the end, so its position is count minus one. With 4
                // rows, it lands at index 4 and the count becomes 5.
                getAdapter().notifyItemInserted(getAdapter().getItemCount() - 1);
                getRecyclerView().smoothScrollToPosition(getAdapter().getItemCount() - 1);
                // The field is cleared only on success, so text that failed to post stays in place
                // for another try.
                etContent.setText(null);
            }

            @Override
            protected void onFinal(boolean success) {
                // Runs after success and after failure alike, so the button can never stay
                // disabled.
                btnSubmit.setEnabled(true);
            }
        };
        if (isPlaylist) {
            TrackApi.postPlaylistComment(itemId, content, apiCallback);
        } else {
            TrackApi.postTrackComment(itemId, content, apiCallback);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        FontUtils.applyTypeface(btnSubmit);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comments;
    }

    @Override
    protected void loadData() {
        Asserts.check();
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Adds 8dp of bottom padding to the list and asks for a new layout pass so the padding
        // takes effect.
        getRecyclerView().setPadding(0, 0, 0, ResourceUtils.dpToPx(8));
        getRecyclerView().requestLayout();
    }

    @Override
    protected void readArguments() {
        // Without arguments, itemId stays 0 and isPlaylist stays false, so comments are requested
        // from the track endpoint with id 0.
        if (getArguments() != null) {
            itemId = getArguments().getInt(KEY_ITEM_ID);
            isPlaylist = getArguments().getBoolean(KEY_IS_PLAYLIST);
        }
    }

    @Override
    protected void loadPage() {
        // Each call fetches the page that getPage() reports at that moment.
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {
        ApiCallback apiCallback = new ApiCallback() {
            @Override
            protected void onSuccess(Object object) {
                onCommentsLoaded((List<Comment>) object);
            }

            protected void onCommentsLoaded(List<Comment> comments) {
                // Older comments are inserted at the top of the list
                for (Comment result : comments) {
                    // Inserting each comment at index 0 reverses the received order. A page [a, b,
                    // c] ends up as c, b, a above the earlier rows.
                    getAdapter().insert(result, 0);
                }
                // Every existing row has shifted down, so the whole list is refreshed rather than
                // single insertions.
                getAdapter().notifyDataSetChanged();
                // Only the first page scrolls to the newest comment at the bottom. Later pages do
                // not trigger a scroll.
                if (getPage() == 1 && getAdapter().getItemCount() > 0) {
                    getRecyclerView().smoothScrollToPosition(getAdapter().getItemCount() - 1);
                }
                // An empty page turns off further loading, so paging stops once the oldest
                // comments have been reached.
                if (comments.size() == 0) {
                    setLoadMoreEnabled(false);
                }
                onPageLoaded();
            }

            @Override
            protected void onFinal(boolean success) {
                // onLoadFinished sits in onFinal so that the refresh state ends on failed requests
                // too.
                onLoadFinished();
            }
        };
        if (isPlaylist) {
            TrackApi.getPlaylistComments(itemId, getPage(), apiCallback);
        } else {
            TrackApi.getTrackComments(itemId, getPage(), apiCallback);
        }
    }

}
