/*
 * Lets the user pick a profile, either to open a conversation or to send a shared media item to
 * it. Typing in the search field restarts a 500 ms timer. When the timer fires, the contacts API
 * is queried and the matches are grouped into DJs, record labels and listeners, each group under a
 * title row. A response is shown only if its keyword still equals the current text. Clearing the
 * field shows the profiles returned for the empty keyword, which are cached after their first
 * load. Share mode is chosen from the arguments, and it changes both the toolbar and what a click
 * does.
 */
package cn.raltano.pyro.ui.screen.selectprofile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.PrivateMsg;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.fragment.BaseRootFragment;
import cn.raltano.pyro.ui.viewholder.DjTop100ViewHolder;
import cn.raltano.pyro.ui.viewholder.DjViewHolder;
import cn.raltano.pyro.ui.widget.decoration.DividerItemDecoration;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectProfileFragment extends BaseInnerFragment implements DjTop100ViewHolder.OnProfileListener {
    private String sharedMediaUrl;
    private int sharedMediaId;
    private String sharedMediaType;
    /**
     * True only when the arguments carry a non-null media type; see onReceiveArguments.
     */
    private boolean usingForShare;

    public static SelectProfileFragment newInstance() {
        return new SelectProfileFragment();
    }

    /**
     * Creates the fragment in share mode. The media type is the key whose presence
     * onReceiveArguments checks.
     */
    public static SelectProfileFragment newInstance(int mediaId, String mediaType, String mediaUrl) {
        Bundle args = new Bundle();
        args.putInt("KEY_SHARED_MEDIA_ID", mediaId);
        args.putString("KEY_SHARED_MEDIA_TYPE", mediaType);
        args.putString("KEY_SHARED_MEDIA_URL", mediaUrl);
        SelectProfileFragment fragment = new SelectProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Created lazily. searchProfile resets its page on each new search, and onProfilesConsume
     * increments it each time results are shown.
     */
    public PaginationHelper getPageHelper() {
        if (pageHelper == null) {
            pageHelper = new PaginationHelper();
        }
        return pageHelper;
    }

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.frameTitle)
    FrameLayout frameTitle;
    @BindView(R.id.et_over)
    LinearLayout etOver;
    @BindView(R.id.all_back)
    LinearLayout allBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @OnClick(R.id.et_over)
    public void removeSearch() {
        etOver.setVisibility(View.GONE);
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(etContent.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels a pending debounced search, so that no request starts after the fragment stops.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // In share mode the activity toolbar is left alone, and initViews shows frameTitle
        // instead.
        if (!usingForShare) setToolbar();
    }

    @Override
    public void setToolbar() {
        RelativeLayout toolbarView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_global_toolbar_with_back_btn, null, false);
        TextView tvScreenTitle = (TextView) toolbarView.findViewById(R.id.tvScreenTitle);
        tvScreenTitle.setText(R.string.share);

        toolbarView.findViewById(R.id.ivBack).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarView);
    }

    @OnClick(R.id.allCancel)
    public void closeDialog() {
        dismissFrg();
    }

    protected void setupRecyclerView() {
        // The extra layout space makes the list lay out rows up to half a screen height beyond the
        // visible area.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return preLayoutCache;
            }
        };
        recyclerView.setLayoutManager(llm);
        recyclerView.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        // An adapter that already exists is reused, so its rows survive when the view is
        // recreated.
        if (adapter == null) {
            adapter = createAdapter();
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    }

    protected ProfileAdapter createAdapter() {
        ProfileAdapter profileAdapter = new ProfileAdapter(getContext(), 4);
        profileAdapter.setOnProfileListener(this);
        return profileAdapter;
    }

    /**
     * Computed once, when the class loads, from the screen height at that moment.
     */
    private static final int preLayoutCache = Utils.getScreenHeight() / 2;
    ProfileAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_profile;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setupRecyclerView();
        setupEtContent();

        if (usingForShare) {
            ((FrameLayout.LayoutParams) allBack.getLayoutParams()).setMargins(
                    0,
                    0,
                    0,
                    0);
            frameTitle.setVisibility(View.VISIBLE);
        } else {
            frameTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onReceiveArguments(Bundle argument) {
        // Only the media type key is tested. If the id is absent it reads as 0, and if the URL is
        // absent it reads as null.
        if (argument.containsKey("KEY_SHARED_MEDIA_TYPE")) {
            sharedMediaId = argument.getInt("KEY_SHARED_MEDIA_ID");
            sharedMediaType = argument.getString("KEY_SHARED_MEDIA_TYPE");
            sharedMediaUrl = argument.getString("KEY_SHARED_MEDIA_URL");
            if (sharedMediaType != null) {
                usingForShare = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    private Runnable runnable;
    private Handler handler;
    /**
     * Keyword of the last non-empty search that returned no profiles. A later search whose text
     * starts with it is skipped, because it is treated as also empty. For example, after "abc"
     * returns nothing, "abcd" sends no request but "abd" does.
     */
    private String lastNoResultKeyword;

    private void setupEtContent() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Updated on every keystroke, before the delay, so that onProfilesConsume can drop
                // responses for text the user has since changed.
                curKeyword = charSequence.toString();
                if (handler == null) {
                    handler = new Handler();
                }
                handler.removeCallbacks(runnable);
                runnable = null;
                if (charSequence.length () > 0) {
                    String name = charSequence.toString();
                    // Debounce the search while the user is typing
                    runnable = () -> searchProfile(name);
                    // Each change cancels the previous timer, so only text left unchanged for 500
                    // ms is searched.
                    handler.postDelayed(runnable, 500);
                } else {
                    // Clearing the field shows the recent profiles straight away. They are
                    // requested once if they have not been loaded yet.
                    adapter.reset();
                    if (recentProfiles != null) {
                        adapter.addDatas(recentProfiles);
                    } else {
                        // The result of this empty-keyword request is stored in recentProfiles by
                        // onProfilesConsume, and it is also displayed there.
                        getMessageContacts("");
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInputFromWindow(etContent.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Clears the list before the request, so the list stays empty until the response arrives, or
     * stays empty when the request is skipped.
     */
    private void searchProfile(String name) {
        getPageHelper().resetPage();
        adapter.reset();
        adapter.notifyDataSetChanged();
        if (lastNoResultKeyword == null || !name.startsWith(lastNoResultKeyword)) {
            getMessageContacts(name);
        }
    }

    @Override
    public boolean isDataBinding() {
        return false;
    }

    /**
     * Appends a "title"+type row, then the items, then a "button"+type row carrying the keyword
     * when size is above 1. A null or empty items list adds nothing.
     */
    void addDataToArray(List<IAdapterProfile> finalItems, List<IAdapterProfile> items, String type, int size, String keyword) {
        if (items != null && items.size() > 0) {
            finalItems.add(generateItemType("title" + type, null));
            finalItems.addAll(items);
            if (size > 1) {
                finalItems.add(generateItemType("button" + type, keyword));
            }
        }
    }

    /**
     * Builds a placeholder Profile whose item type and URL are the given strings. ProfileAdapter
     * checks the "title" prefix of the item type to choose the title view.
     */
    IAdapterProfile generateItemType(String type, String value) {
        return new Profile() {
            @Override
            public String getItemType() {
                return type;
            }

            @Override
            public String getItemUrl() {
                return value;
            }
        };
    }

    private void getMessageContacts(String name) {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        // doFinally clears the loading flag once the request ends, whether it succeeds or fails.
        ApiUtil.getMessageContacts(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onRetrieveFinish)
                .subscribe(new BaseSingleObserverImpl<List<Profile>>(getActivity()) {
                    @Override
                    public void onSuccess(List<Profile> profiles) {
                        onProfilesConsume(name, profiles);
                    }
                });
    }

    protected boolean loading = false;
    private PaginationHelper pageHelper;
    private String curKeyword = "";

    /**
     * Caches recent profiles and records no-result keywords even when the response is stale. Only
     * the display step depends on the keyword still being current.
     */
    void onProfilesConsume(String keyword, List<Profile> profiles) {
        if (keyword.length() == 0) {
            recentProfiles = profiles;
        }
        List<IAdapterProfile> djs = new ArrayList<>();
        List<IAdapterProfile> listeners = new ArrayList<>();
        List<IAdapterProfile> labels = new ArrayList<>();
        for (Profile profile : profiles) {
            // The record-label flag is checked before the DJ flag, so a profile with both flags
            // lands in labels. A profile with neither flag counts as a listener.
            if (profile.isRecordLabel()) {
                labels.add(profile);
            } else if (profile.isDJ()) {
                djs.add(profile);
            } else {
                listeners.add(profile);
            }
        }

        List<IAdapterProfile> itemsFinal = new ArrayList<>();
        // Groups are added in the order DJs, labels, listeners. Passing 0 as the size means no
        // button rows are ever added here.
        if (djs.size() > 0) {
            addDataToArray(itemsFinal, djs, "VALUE_DJS", 0, keyword);
        }
        if (labels.size() > 0) {
            addDataToArray(itemsFinal, labels, "VALUE_RECORD_LABEL", 0, keyword);
        }
        if (listeners.size() > 0) {
            addDataToArray(itemsFinal, listeners, "VALUE_LISTENERS", 0, keyword);
        }
        if (keyword.equals(curKeyword)) {
            getPageHelper().incPage();
            adapter.addDatas(itemsFinal);
            adapter.notifyDataSetChanged();
        }
        // An empty keyword is never recorded, so the recent list is never skipped.
        if (profiles.size() == 0 && keyword.length() != 0) {
            lastNoResultKeyword = keyword;
        }
    }

    protected void onRetrieveFinish() {
        loading = false;
    }

    /**
     * Must be assigned by whoever shows this fragment before dismissFrg runs, because dismissFrg
     * calls dismiss on it directly.
     */
    public BaseDialogFragment dialog;

    void dismissFrg() {
        BaseRootFragment.hideKeyboard(getActivity());
        dialog.dismiss();
    }

    /**
     * The selected URL is sent as the message text, along with the media id and type. The dialog
     * is dismissed and back is pressed straight away, without waiting for the response. The toast
     * and the 1025 event follow only if the request succeeds.
     */
    private void shareMedia(DjViewHolder.IDjData profileData, String content) {
        ApiUtil.addConversation(
                profileData.getId(),
                content,
                sharedMediaId,
                sharedMediaType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<PrivateMsg>(getActivity()) {
                    @Override
                    public void onSuccess(PrivateMsg privateMsg) {
                        Utils.showToast(R.string.share_sucess);
                        EventBus.getDefault().post(new EventCenter(1025));
                    }
                });

        dismissFrg();
        getActivity().onBackPressed();
    }

    private List<Profile> recentProfiles;

    @Override
    public void onProfileClick(DjViewHolder.IDjData profileData) {
        if (usingForShare) {
            shareMedia(profileData, sharedMediaUrl);
        } else {
            EventBus.getDefault().post(new EventCenter(1280,new OpenFragmentModel("OPEN_MESSAGES_CONVERSATION",(Profile)profileData)));
        }
    }
}
