/*
 * Shows one media item's comment thread, loaded page by page, with a mention-aware box for
 * posting. The media id, slug and type come from the arguments built by newInstance. retrieveData
 * loads the current page into the CommentAdapter through consumeCommentsData, which puts each
 * reply under its parent, and each pull to refresh fetches the next page and puts it above the
 * rows already shown. Top-level comments go through submitComment. Replies go through a bottom
 * sheet and a reply dialog, and the result arrives as event 520, which insertReply adds to the
 * list. The refreshing and loading flags, cleared in onRetrieveFinish, stop a refresh gesture from
 * starting a second fetch while one is running.
 */
package cn.raltano.pyro.ui.screen.comments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.Comment;
import cn.raltano.pyro.model.ReplyInfoBundle;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterComment;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnProfileObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BottomDialogFragment;
import cn.raltano.pyro.ui.screen.comments.commentdialog.CommentDialogFragment;
import cn.raltano.pyro.ui.screen.comments.replycommentdialog.ReplyCommentDialogFragment;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentsFragment extends BaseInnerFragment implements CommentDialogFragment.OpenDialog {
    /**
     * Extra layout space for the list's layout manager, half the screen height, so rows beyond the
     * visible area are laid out before scrolling reaches them; being static, it is measured once.
     */
    private static final int preLayoutCache = Utils.getScreenHeight() / 2;
    private int mediaId;
    private String slug;

    @BindView(R.id.rv_comment_track_detail)
    RecyclerView recyclerView;

    @BindView(R.id.et_enter_cm_track_detail)
    MentionsEditText etContent;

    @BindView(R.id.submit_cm_track_detail)
    TextView btnSubmit;

    @BindView(R.id.rv_comment_mentions_track_detail)
    RecyclerView suggestList;

    @BindView(R.id.imageAvatariUser)
    ImageView myAva;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshCustom swipeRefreshLayout;

    private MentioningManager mentionManager;

    /**
     * Position of the most recently inserted reply, or -1 when there is none; onResume scrolls to
     * it and then clears it.
     */
    private int lastReplyInsertIndex = -1;

    /**
     * Filled from the TYPE_CURRENT argument and sent with both the comment fetch and the submit
     * request.
     */
    String currentTypeValue = "";
    /**
     * Survives view recreation, because setupRecyclerView builds a new adapter only when this is
     * null, so rows already loaded are kept.
     */
    BaseRecyclerViewAdapter curAdapter;
    /**
     * The comment and index of the row whose reply button was tapped, stored by the reply listener
     * and read later by reply(View).
     */
    IAdapterComment commentDataM;
    int commentIndexM;

    @Override
    public void setToolbar() {
        // The bar is inflated without a parent and handed to the activity, which must implement
        // IToolbarInsert or the cast below fails.
        RelativeLayout bar = (RelativeLayout) (LayoutInflater.from(getContext()).inflate(R.layout.actionbar_comment, null, false));
        TextView actionBarTitle = (TextView) bar.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(R.string.title_comment_bar);
        bar.findViewById(R.id.imgv_action_bar_back).setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, bar);
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    protected boolean refreshing = false;
    protected boolean loading = false;
    /**
     * Turned off by retrieveData once a page comes back empty; after that a pull only hides the
     * spinner.
     */
    private boolean enableRefresh = true;

    protected void setEnableRefresh(boolean b) {
        enableRefresh = b;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView();
        setupSwipeRefresh();
        // Shows the signed-in user's avatar next to the input, with a placeholder while it loads.
        PicassoUtil.loadResizedImage(PyroApp.accountManager().getProfile().avatar_url, R.drawable.placeholder_profile, myAva);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open as the screen appears, together with the focus request at
        // the end of this method.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Submit stays unclickable until text is typed; the watcher below switches clickability
        // and colour each time the text becomes empty or non-empty.
        btnSubmit.setClickable(false);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.text_track_detail_semi_transparent));
                    btnSubmit.setClickable(false);
                } else {
                    btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.text_track_detail));
                    btnSubmit.setClickable(true);
                }
            }
        });
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // With refresh disabled the gesture only hides the spinner; otherwise a fetch starts
            // only if none is running.
            if (!enableRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                if (!refreshing) {
                    refreshing = true;
                    loading = true;
                    refreshData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Posted to this thread's message queue so the first fetch and its spinner start after the
        // current setup finishes; the null check covers a view that is gone by then.
        new Handler().post(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            refreshing = true;
            loading = true;
            refreshData();
        });
    }

    /**
     * Runs in doFinally of every fetch, on success or error, so neither the flags nor the spinner
     * stay stuck.
     */
    protected void onRetrieveFinish() {
        loading = false;
        refreshing = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public static CommentsFragment newInstance(int mediaId, String slug, String typeValue) {

        Bundle args = new Bundle();
        args.putInt("KEY_MEDIA_ID", mediaId);
        args.putString("KEY_MEDIA_SLUG", slug);
        args.putString("TYPE_CURRENT", typeValue);

        CommentsFragment fragment = new CommentsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.submit_cm_track_detail)
    public void submitComment(View v) {
        // Event 1300 with the media id is posted at tap time, before the request's result is
        // known; handleEvent posts the same event after inserting a reply.
        EventBus.getDefault().post(new EventCenter(1300, mediaId));
        // The mention manager turns the typed text, mentions included, into the string the API
        // takes; the button stays disabled until the request ends.
        submitComment(mentionManager.wrapMentionsToApiParseFormat());
        btnSubmit.setEnabled(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
        // Scrolls once to the reply inserted by handleEvent, then resets the marker to -1.
        if (lastReplyInsertIndex != -1) {
            recyclerView.smoothScrollToPosition(lastReplyInsertIndex);
            lastReplyInsertIndex = -1;
        }
    }


    private void submitComment(String commentText) {
        ApiUtil.submitComment(currentTypeValue, mediaId, commentText, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Re-enables submit whether the request succeeds or fails, but only while the
                    // view still exists.
                    if (isViewExist()) {
                        btnSubmit.setEnabled(true);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<Comment>(getContext()) {
                    @Override
                    public void onSuccess(Comment comment) {
                        CommentAdapter adapter = (CommentAdapter) curAdapter;
                        // A top-level comment is its own parent, the same marking
                        // consumeCommentsData gives top-level comments.
                        comment.parent_id = comment.getId();
                        adapter.addData(comment);
                        adapter.notifyDataSetChanged();
                        adapter.notifyItemInserted(adapter.getItemCount() - 1);
                        if (isViewExist()) {
                            // Scrolling and clearing the input run only while the view exists,
                            // since the response can arrive after it is destroyed.
                            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                            etContent.setText(null);
                        }
                    }
                });
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        // These keys must match the ones written in newInstance.
        mediaId = arguments.getInt("KEY_MEDIA_ID");
        slug = arguments.getString("KEY_MEDIA_SLUG");
        currentTypeValue = arguments.getString("TYPE_CURRENT");
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Event 1296 is posted with false when the view is created and with true in onDestroyView,
        // so each creation is paired with a later reversal.
        EventBus.getDefault().post(new EventCenter(1296, false));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().post(new EventCenter(1296, true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_detail;
    }

    protected void setupRecyclerView() {
        RecyclerView.LayoutManager llm = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return preLayoutCache;
            }
        };
        recyclerView.setLayoutManager(llm);

        // Builds the adapter only once, so a recreated view reattaches the same adapter and its
        // data.
        if (curAdapter == null) {
            curAdapter = createAdapters();
        }
        recyclerView.setAdapter(curAdapter);
        recyclerView.setPadding(0, 0, 0, Utils.dpToPx(8));
        recyclerView.requestLayout();

        // A new mention manager is made each time the view is built, bound to the current input
        // and suggestion list.
        mentionManager = new MentioningManager(getActivity(), etContent, suggestList).init();
    }

    protected BaseRecyclerViewAdapter createAdapters() {
        CommentAdapter commentAdapter = new CommentAdapter(getContext());
        // common adapter initialization
        commentAdapter.setOnProfileListener(new OnProfileObserver(getContext()));
        // Saves the tapped comment and index before showing the bottom sheet with this fragment as
        // recipient; reply(View) relies on them being set first. The context must be an
        // AppCompatActivity for the cast.
        commentAdapter.setOnReplyClickListener((data, dataIndex) -> {
            commentDataM = data;
            commentIndexM = dataIndex;
            BottomDialogFragment bottomSheet = BottomDialogFragment.newInstance();
            bottomSheet.dialogType = 3;
            bottomSheet.recipient = this;
            bottomSheet.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), null);
        });
        return commentAdapter;
    }

    protected void refreshData() {
        retrieveData();
    }

    private void retrieveData() {
        // Fetches the page the helper currently points at; the helper moves on only in onSuccess,
        // so a failed request asks for the same page next time.
        ApiUtil.getComments(mediaId, slug, currentTypeValue, getPageHelper().getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onRetrieveFinish();
                })
                .subscribe(new BaseSingleObserverImpl<List<Comment>>(getContext()) {
                    @Override
                    public void onSuccess(List<Comment> commentsList) {
                        CommentAdapter adapter = (CommentAdapter) curAdapter;
                        consumeCommentsData(adapter, commentsList, false, -1, -1);
                        adapter.notifyDataSetChanged();
                        // On the first page the list scrolls to its bottom row, provided the view
                        // still exists.
                        if (getPageHelper().getPage() == 1 && adapter.getItemCount() > 0) { // first load
                            if (isViewExist()) {
                                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
                            }
                        }
                        // A null or empty page turns off pull to refresh, since nothing more came
                        // back.
                        if (commentsList == null || commentsList.size() == 0) {
                            setEnableRefresh(false);
                        }
                        getPageHelper().incPage();
                    }
                });
    }

    public PaginationHelper getPageHelper() {
        // Created on first use; its page number persists across refreshes for the life of the
        // fragment.
        if (pageHelper == null) {
            pageHelper = new PaginationHelper();
        }
        return pageHelper;
    }

    private PaginationHelper pageHelper;

    private void consumeCommentsData(CommentAdapter adapter, List<Comment> comments, boolean isReplyComment,
                                     int parentIndex, int parentId) {
        // A null adapter or list adds nothing.
        if (adapter == null || comments == null) return;
        int dataIndex;
        int length = comments.size();
        int stepVal;
        int terminatorVal;
        // Top-level comments are walked forward and replies backward, and each item goes in at
        // index 0 after its replies. Example: [A, B] where A has replies [a1, a2]: a2 then a1 go
        // in at 0, giving [a1, a2]; A lands above them, [A, a1, a2]; then B, [B, A, a1, a2].
        // Replies keep their order under their parent, top-level comments end up reversed, and a
        // whole page lands above earlier rows.
        if (isReplyComment) {
            dataIndex = length - 1;
            terminatorVal = 0;
            stepVal = -1;
        } else {
            dataIndex = 0;
            terminatorVal = length;
            stepVal = 1;
        }

        while (isReplyComment ? dataIndex >= 0: dataIndex < terminatorVal) {
            Comment commentElem = comments.get(dataIndex);
            commentElem.isReply = isReplyComment;
            // A reply takes the id of the comment it belongs to, and a top-level comment takes its
            // own id.
            commentElem.parent_id = isReplyComment ? parentId : commentElem.getId();
            List<Comment> replies = commentElem.getCommentReplies();
            if (replies != null) {
                // Replies of this comment are added before the comment itself, so the comment ends
                // up above them; deeper replies recurse with this comment's id as parent.
                consumeCommentsData(adapter, replies, true, dataIndex, commentElem.getId());
            }
            adapter.addData(commentElem, 0);
            dataIndex += stepVal;
        }
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // Event 520 carries a ReplyInfoBundle; the reply goes under the comment at parentIndex,
        // and its position is kept for the scroll in onResume.
        if (eventCenter.getEventCode() == 520) {
            ReplyInfoBundle replyInfo = (ReplyInfoBundle) eventCenter.getData();
            CommentAdapter adapter = (CommentAdapter) curAdapter;
            lastReplyInsertIndex = adapter.insertReply(replyInfo.parentIndex, replyInfo.reply);

            EventBus.getDefault().post(new EventCenter(1300, mediaId));
        }
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    public void copy(View view) {

    }

    @Override
    public void reply(View view) {
        ReplyCommentDialogFragment replyDialogFragment = new ReplyCommentDialogFragment();
        // commentDataM must have been set by the reply listener first and must also be a Comment
        // for this cast.
        replyDialogFragment.setData(mediaId, currentTypeValue, commentIndexM, (Comment) commentDataM);
        replyDialogFragment.show(getFragmentManager(), "replyComment");
    }
}
