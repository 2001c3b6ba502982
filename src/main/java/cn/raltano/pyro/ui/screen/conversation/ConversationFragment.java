/*
 * Shows a private-message conversation with one profile, loads its history page by page through
 * pull-to-refresh, and sends new messages. The Profile comes from the arguments. initViews sets up
 * the input, the swipe refresh and the RecyclerView, then initData starts the first retrieveData
 * call. Each successful page is prepended as older messages and advances the shared
 * PaginationHelper. Sent messages are appended at the bottom by submitContent, while pushed
 * messages arrive as event 1026 in handleEvent and are placed by creation time in
 * updateConversation, which also queues any track they carry.
 */
package cn.raltano.pyro.ui.screen.conversation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseCompletableObserverImpl;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PrivateMsg;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.payments.R;
import cn.raltano.pyro.player.PlayQueueManager;
import cn.raltano.pyro.push.PrivateMsgPayload;
import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;
import cn.raltano.pyro.ui.adapter.data.IAdapterPrivateMsg;
import cn.raltano.pyro.ui.adapter.data.IAdapterTrack;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.observer.OnTrackObserver;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.messages.PrivateMsgAdapter;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;
import cn.raltano.pyro.util.picasso.PicassoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * As the play queue's load-more listener, it lets onLoadMoreForQueue feed tracks from further
 * conversation pages into the queue, but a response is only used while the queue still points at
 * this instance.
 */
public class ConversationFragment extends BaseInnerFragment implements PlayQueueManager.OnLoadMoreListener {

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.ivAva)
    ImageView ivAva;

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    @BindView(R.id.leaveMessageContainer)
    LinearLayout leaveMessageContainer;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshCustom swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set on the first event 1 and never cleared, so the layout-params step in handleEvent runs at
     * most once per fragment.
     */
    private boolean isPlayPanelShown;

    /**
     * Half the screen height, computed once when the class loads and returned as extra layout
     * space, so rows that far beyond the visible area are laid out ahead of scrolling.
     */
    private static final int preLayoutCache = Utils.getScreenHeight() / 2;
    /**
     * Set after a successful send; onDestroy posts event 1025 only when this is true.
     */
    private boolean conversationChanged = false;

    /**
     * Created lazily in setupRecyclerView and reused when the view is rebuilt, so loaded messages
     * are kept; fetched pages, sent messages and pushes all go into its data list.
     */
    BaseRecyclerViewAdapter curAdapter;

    private Profile profile;

    /**
     * Guards the swipe listener against starting a second fetch while one is running;
     * onRetrieveFinish clears both flags.
     */
    protected boolean refreshing = false;
    /**
     * Turned off once a page comes back empty, after which a pull only stops the spinner.
     */
    private boolean enableRefresh = true;

    protected boolean loading = false;

    /**
     * Created on first use by getPageHelper and advanced with incPage after each successful
     * retrieveData page.
     */
    private PaginationHelper pageHelper;


    /**
     * Stores the profile under the key that onReceiveArguments reads back, so the profile is
     * restored with the fragment's arguments.
     */
    public static ConversationFragment newInstance(Profile profile) {

        Bundle args = new Bundle();
        args.putParcelable("KEY_ITEM_PROFILE", profile);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /**
     * Does nothing for empty input and refuses messages to the user's own slug; otherwise the
     * button is disabled until the request finishes, so repeated taps cannot send the same text
     * twice.
     */
    @OnClick(R.id.btnSubmit)
    public void submitContent() {
        String content = etContent.getText().toString();
        if (content.length()>0) {
            if (PyroApp.accountManager().isMyself(profile.slug)) {
                Utils.showToast(R.string.message_to_yourself);
            } else {
                submitContent(content);
                btnSubmit.setEnabled(false);
            }
        }
    }

    public void submitContent(String content) {
        ApiUtil.addConversation(profile.getId(), content, -1, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (isViewExist()) {
                        btnSubmit.setEnabled(true);
                    }
                })
                .subscribe(new BaseSingleObserverImpl<PrivateMsg>(getContext()) {
                    @Override
                    public void onSuccess(PrivateMsg privateMsg) {
                        // The returned message is appended at the end, which is the newest
                        // position in this list.
                        privateMsg.setRead(false);
                        curAdapter.addData(privateMsg);
                        // With more than one item only the new last row is animated and scrolled
                        // to; for example, a count of 5 inserts and scrolls to position 4. With a
                        // single item the list was empty before, so a full refresh is used.
                        if (curAdapter.getItemCount() > 1) {
                            curAdapter.notifyItemInserted(curAdapter.getItemCount()-1);

                            if (isViewExist()) {
                                recyclerView.smoothScrollToPosition(curAdapter.getItemCount() - 1);
                                etContent.setText(null);
                            }
                        } else {
                            curAdapter.notifyDataSetChanged();
                            if (isViewExist()) {
                                etContent.setText(null);
                            }
                        }

                        // Makes onDestroy post event 1025.
                        conversationChanged = true;
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                    }
                });
    }

    @Override
    public void setToolbar() {
        Log.d("testing", "context = "+getContext());
        // Inflated without a parent; the activity's setToolbar receives the detached view to
        // place.
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_conversation, null, false);
        ((TextView)toolbar.findViewById(R.id.tvTitle)).setText(profile.getDisplayName());
        PicassoUtil.loadResizedImage(profile.getAvatarUrl(), R.drawable.default_avatar_image, (ImageView)toolbar.findViewById(R.id.ivAvatar));

        toolbar.findViewById(R.id.llProfile).setOnClickListener(view -> {
            // Profiles without a slug have nothing to open, so taps on the header are ignored.
            if(profile.slug!=null && !profile.slug.isEmpty()) {
                EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PROFILE", profile.getSlug())));
            }
        });

        toolbar.findViewById(R.id.btnInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled at once to block repeat taps; it is re-enabled only after a successful
                // delete.
                toolbar.findViewById(R.id.btnInfo).setEnabled(false);
                // With messages loaded, the conversation is deleted on the server, event 1025 is
                // posted and the screen is closed; with none loaded it simply closes.
                if (curAdapter.getDataList().size()>0) {
                    ApiUtil.deleteConversation(profile.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseCompletableObserverImpl(getContext()) {
                                @Override
                                public void onComplete() {
                                    // The activity is null once the fragment is detached, for
                                    // example if the user left before the delete finished.
                                    if (ConversationFragment.this.getActivity()!=null) {
                                        toolbar.findViewById(R.id.btnInfo).setEnabled(true);
                                        EventBus.getDefault().post(new EventCenter(1025));
                                        ConversationFragment.this.getActivity().onBackPressed();
                                    }
                                }

                                @Override
                                public void onHandleError(RetrofitException re, String errMsg) {
                                    super.onHandleError(re, errMsg);
                                }
                            });
                } else if (getActivity()!=null){
                    getActivity().onBackPressed();
                }
            }
        });

        toolbar.findViewById(R.id.btnBack).setOnClickListener(view -> {
            if (getActivity()!=null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert)getActivity()).setToolbar(this, toolbar);

        // All badges are hidden first so only the matching one shows; DJ wins over record label,
        // and the staff and verified badges stay hidden.
        toolbar.findViewById(R.id.llDj).setVisibility(View.GONE);
        toolbar.findViewById(R.id.llStaff).setVisibility(View.GONE);
        toolbar.findViewById(R.id.llVerified).setVisibility(View.GONE);
        toolbar.findViewById(R.id.llRecordLabel).setVisibility(View.GONE);
        if (profile.isDJ()) {
            toolbar.findViewById(R.id.llDj).setVisibility(View.VISIBLE);
        } else if (profile.isRecordLabel()) {
            toolbar.findViewById(R.id.llRecordLabel).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (conversationChanged) {
            EventBus.getDefault().post(new EventCenter(1025));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Event 1296 is posted with false here and with true in onDestroyView, so the two posts
        // bracket the view's lifetime; the keyboard is also requested to stay visible.
        EventBus.getDefault().post(new EventCenter(1296, false));
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().post(new EventCenter(1296, true));
    }

    @Override
    protected void onReceiveArguments(Bundle arguments) {
        profile = arguments.getParcelable("KEY_ITEM_PROFILE");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_conversation;
    }

    protected void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return preLayoutCache;
            }
        };

        recyclerView.setLayoutManager(llm);

        // Kept across view re-creation so data already loaded is not lost.
        if (curAdapter == null)
            curAdapter = createAdapters();

        recyclerView.setAdapter(curAdapter);

        // 8dp of padding on every side.
        int padding = Utils.dpToPx(8);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setBackgroundResource(R.color.pyro_white);
        recyclerView.requestLayout();
    }

    protected BaseRecyclerViewAdapter createAdapters() {
        PrivateMsgAdapter adapter = new PrivateMsgAdapter(getContext(), 3, true, false, true, false);
        // Tracks are opened by slug and playlists by id; any other media type is ignored.
        adapter.setOnTrackListener(new OnTrackObserver(getContext()) {
            @Override
            public void onTrackClick(IAdapterTrack track) {
                //need to check if IAdapterTrack is a playlist or a track;
                if (track instanceof Track) {
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_TRACK", ((Track)track).slug)));
                }else if (track instanceof Playlist) {
                    EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_PLAYLIST", track.getId())));
                }
            }
        });
        return adapter;
    }

    public PaginationHelper getPageHelper() {
        if (pageHelper == null) {
            pageHelper = new PaginationHelper();
        }

        return pageHelper;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
        // A message push from this profile now comes here (event 1026) instead of as a notification.
        PyroApp.accountManager().setTalkWithUserId(profile.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset to -1 while paused, so the id set in onResume holds only while this screen is in
        // the foreground.
        PyroApp.accountManager().setTalkWithUserId(-1);
    }

    protected void refreshData() {
        retrieveData();
    }

    protected void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    @Override
    protected void initViews() {
        super.initViews();
        etContent.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open together with the focus request, so typing can start at once.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        setupSwipeRefresh();
        PicassoUtil.loadResizedImage(PyroApp.accountManager().getProfile().avatar_url, R.drawable.default_avatar_small, ivAva);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Grey and not clickable while the field is empty; submitContent checks the length
                // again in any case.
                if (s.length() == 0) {
                    btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.send_button_disabled));
                    btnSubmit.setClickable(false);
                } else {
                    btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.pyro_red_active));
                    btnSubmit.setClickable(true);
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // With refresh turned off the spinner is simply stopped, because no fetch will follow
            // to stop it.
            if (!enableRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            }
            else if (!refreshing) {
                refreshing = true;
                loading = true;
                refreshData();
            }
        });

        // Sets up the RecyclerView as well, so it is ready by the time initData fetches.
        setupRecyclerView();
    }

    @Override
    protected void initData() {
        // Deferred to a later main-thread message so it runs after initialization has finished;
        // the null check covers the view being gone by then.
        new Handler().post(() -> {
            if (swipeRefreshLayout!=null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            refreshing = true;
            loading = true;
            refreshData();
        });
    }

    /**
     * Called from doFinally on success and error alike, so a failed fetch still clears the flags
     * and lets the user pull again.
     */
    protected void onRetrieveFinish() {
        loading = false;
        refreshing = false;
        if (swipeRefreshLayout!=null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void retrieveData() {
        // The page number is read when the request is built and advanced only in onSuccess, so a
        // failed page is asked for again on the next pull.
        ApiUtil.getConversation(profile.getId(), getPageHelper().getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onRetrieveFinish())
                .subscribe(new BaseSingleObserverImpl<List<PrivateMsg>>(getContext()) {
                    @Override
                    public void onSuccess(List<PrivateMsg> privateMsgs) {
                        if (privateMsgs.size() > 0) {

                        }
                        // older pages are prepended, so insert in reverse at the top
                        for (int i = privateMsgs.size()-1; i>=0; i--) {
                            // Inserting back to front at index 0 keeps the page's own order: for
                            // page a, b, c over rows x, y the list becomes c x y, then b c x y,
                            // then a b c x y.
                            PrivateMsg msg = privateMsgs.get(i);
                            msg.setRead(false);
                            curAdapter.addData(msg, 0);
                        }
                        curAdapter.notifyDataSetChanged();

                        // Only after the first page does the list scroll to the bottom, where the
                        // newest message is.
                        if (getPageHelper().getPage()==1 && curAdapter.getItemCount()>0 && isViewExist()) {
                            recyclerView.smoothScrollToPosition(curAdapter.getItemCount()-1);
                        }
                        // An empty page stops further pulls, though the page number is still
                        // advanced below.
                        if (privateMsgs.size() == 0) {
                            setEnableRefresh(false);
                        }
                        getPageHelper().incPage();
                    }
                });
    }

    /**
     * The media is cast to Track, and the queue is notified even when nothing was added.
     */
    private void addTrackToPlayQueueIfInMessage(IAdapterPrivateMsg message) {
        Track track = (Track)message.getMediaFromMessage();
        if (track != null) {
            PyroApp.playQueueManager().addTrack(track);
        }

        PyroApp.playQueueManager().notifyQueueChanged();
    }

    @Override
    public void onLoadMoreForQueue(PaginationHelper pageHelper) {
        ApiUtil.getConversation(profile.getId(), getPageHelper().getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<List<PrivateMsg>>(getContext()) {
                    @Override
                    public void onSuccess(List<PrivateMsg> privateMsgs) {
                        // If the queue's listener changed while the request ran, the response is
                        // dropped.
                        if (PyroApp.playQueueManager().getLoadMoreListener()==ConversationFragment.this) {
                            pageHelper.incPage();
                            // Once the page is short enough for lastPage, no-more-data is set so
                            // the queue stops asking.
                            if (pageHelper.lastPage(privateMsgs.size())) {
                                pageHelper.setNoMoreData(true);
                            }

                            for (PrivateMsg message : privateMsgs) {
                                Track track = (Track)message.getMediaFromMessage();
                                if (track != null) {
                                    PyroApp.playQueueManager().addTrack(track);
                                }
                            }
                            PyroApp.playQueueManager().notifyQueueChanged();
                        }
                    }

                    // Left empty, so the base class's error handling does not run for queue loads.
                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                    }
                });
    }

    /**
     * Builds a message from the push payload and places it by created_at. Scanning from the top,
     * an equal time counts as already shown and returns, the first later message marks the slot,
     * and if none is later it is appended. With times 10, 20 and 30, a push at 25 stops at i=2 and
     * goes in at 2; one at 40 runs i to 3, the size, and is appended at 3; one at 20 returns
     * without change.
     */
    private void updateConversation(PrivateMsgPayload payload) {
        BaseRecyclerViewAdapter adapter = curAdapter;
        PrivateMsg msg = new PrivateMsg();
        msg.id = payload.id;
        msg.name = payload.name;
        msg.image_url = payload.image_url;
        msg.body = payload.body;
        msg.created_at = payload.created_at;
        msg.is_read = false;

        // keep the list ordered by creation time, skipping duplicates
        int findIndex=-1;
        List<IAdapterPrivateMsg> msgs = adapter.getDataList();
        int i;
        for (i=0; i<msgs.size(); i++) {
            PrivateMsg privateMsg = (PrivateMsg)msgs.get(i);
            if (msg.created_at.equals(privateMsg.created_at)) {
                return;
            } else if (msg.created_at.before(privateMsg.created_at)) {
                findIndex = i;
                break;
            }
        }

        if (i == msgs.size()) {
            msgs.add(msg);
            findIndex = i;
        } else if (findIndex>=0) {
            msgs.add(findIndex, msg);
        }

        // findIndex is set on both paths that reach here, so it always points at the new row.
        adapter.notifyItemInserted(findIndex);

        if (isViewExist() && adapter.getItemCount()>0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }

        // A track in the message is added to the play queue.
        addTrackToPlayQueueIfInMessage(msg);
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1:
                // The flag makes the margin step run on the first event 1 only; the list is
                // refreshed on every one.
                if (!isPlayPanelShown) {
                    isPlayPanelShown = true;
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)leaveMessageContainer.getLayoutParams();
                    if (layoutParams.bottomMargin < Utils.dpToPx(20)) {
                    }
                    leaveMessageContainer.setLayoutParams(layoutParams);
                }

                curAdapter.notifyDataSetChanged();
                break;
            case 1026:
                PrivateMsgPayload payload = (PrivateMsgPayload)eventCenter.getData();
                // Pushes for any other profile are ignored by this screen.
                if (payload.id == profile.getId()) {
                    updateConversation(payload);
                }
                break;
        }
    }

}
