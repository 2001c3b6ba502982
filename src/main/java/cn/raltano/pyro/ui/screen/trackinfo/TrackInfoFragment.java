/*
 * Shows a track's about screen: a list of credit sections built from a TrackDetail, plus an
 * optional set of player controls. The detail comes from the arguments or, when it is absent, is
 * fetched by id, and either path ends in updateProfileInfo, which rebuilds the list and the
 * adapter. onResume attaches the click listeners, builds the toolbar and reapplies the play mode
 * that was passed in. Control clicks go to a PlayPanelObserver and out as EventBus events, while
 * events 5 and 1558 from the bus update the play button and replace the track shown. The
 * hidePlayerController flag chooses between a toolbar inserted into the host activity with the
 * controls hidden and the layout's own toolbar.
 */
package cn.raltano.pyro.ui.screen.trackinfo;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentTrackInfoBinding;
import cn.raltano.pyro.model.DescriptionPojo;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.player.widget.PlayPanelObserver;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackInfoFragment extends BaseInnerFragment implements View.OnClickListener {

    /**
     * Argument keys. PLAY_STATE and PLAY_MODE are written only by the first factory, and
     * HIDE_PLAYER_CONTROLLER only by the second.
     */
    public static String PLAY_STATE = "PLAY_STATE";
    public static String PLAY_MODE = "PLAY_MODE";
    public static String HIDE_PLAYER_CONTROLLER = "HIDE_PLAYER_CONTROLLER";
    FragmentTrackInfoBinding binding;
    private PlayPanelObserver playPanelObserver;
    /**
     * Falls back to -1 in onReceiveArguments when KEY_PROFILE_SLUG is absent. It is used only for
     * the fetch when no TrackDetail was passed.
     */
    private int profileId;
    /**
     * Position 0 to 3 in the play-mode cycle. setPlayModeInAboutScreen keeps it in step with the
     * button icon, and onClick advances it.
     */
    int currentPlayMode = 0;
    private boolean hidePlayerController;

    TextView toolbarTitle, toolbarTitleGenre;

    /**
     * For the player screen: passes the current play state and mode, so onResume reapplies the
     * mode and the controls stay visible.
     */
    public static TrackInfoFragment newInstance(TrackDetail detail, boolean playState, int playMode) {
        Bundle b = new Bundle();
        b.putParcelable("KEY_PROFILE", detail);
        b.putBoolean(PLAY_STATE, playState);
        b.putInt(PLAY_MODE, playMode);

        TrackInfoFragment fragment = new TrackInfoFragment();
        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Leaves out PLAY_MODE and PLAY_STATE, so onResume skips the play-mode step and onViewCreated
     * reads 0 and false. With true, the controls are hidden and the toolbar goes to the host
     * activity.
     */
    public static TrackInfoFragment newInstance(TrackDetail detail, boolean hidePlayerController) {
        Bundle b = new Bundle();
        b.putParcelable("KEY_PROFILE", detail);
        b.putBoolean(HIDE_PLAYER_CONTROLLER, hidePlayerController);

        TrackInfoFragment fragment = new TrackInfoFragment();
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_track_info;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (FragmentTrackInfoBinding) binding;
        // The anonymous subclass adds nothing. The observer is created here so that the control
        // listeners attached later have a target.
        this.playPanelObserver = new PlayPanelObserver(getContext()) {
        };
    }

    @Override
    protected void retryData() {
        // Reattaches the list using the adapter and the items left by the last updateProfileInfo,
        // so it depends on that method having run.
        super.retryData();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.frgTrackInfoListRv.setLayoutManager(llm);
        binding.frgTrackInfoListRv.addItemDecoration(new ListItemDecorationTabList(getActivity(), LinearLayoutManager.VERTICAL, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        binding.frgTrackInfoListRv.setAdapter(adapter);
        adapter.reset();
        adapter.setDataList(itemsFinal);
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes a header only for a non-empty section, so an empty section leaves no title row. The
     * header's type is "title" plus the section key, for example "titleVALUE_REMIX_ARTISTS", which
     * the adapter maps to its title row.
     */
    void addDataToArray(ArrayList<IItemType> itemsFinal, ArrayList<IItemType> arrayToInsert, String type) {
        if (arrayToInsert != null && arrayToInsert.size() > 0) {
            itemsFinal.add(generateItemType("title"+type, null));
            itemsFinal.addAll(arrayToInsert);
        }
    }


    TrackInfoAdapter adapter;

    TrackDetail trackDetail;

    /**
     * Builds a bare list item whose type string and url are the given values. It is used here only
     * for section headers, with a null url.
     */
    IItemType generateItemType(final String newDeviceName, final String newDeviceImage) {
        return new IItemType() {
            @Override
            public String getItemType() {
                return newDeviceName;
            }

            @Override
            public String getItemUrl() {
                return newDeviceImage;
            }
        };
    }

    @Override
    public void setToolbar() {
        // With the controls hidden, the screen builds its own toolbar view and hands it to the
        // host activity, which must implement IToolbarInsert; its hide button goes back. Otherwise
        // the layout's toolbar is filled in and its hide button posts event 1301 with false. Both
        // branches read trackDetail.title, so a detail must already be loaded.
        if (hidePlayerController) {
            RelativeLayout customNav = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_back_title_action, null, false);
            toolbarTitle = customNav.findViewById(R.id.frg_track_info_toolbar_title);
            toolbarTitleGenre = customNav.findViewById(R.id.frg_track_info_toolbar_title_profile);
            toolbarTitle.setText(R.string.info_about);
            toolbarTitleGenre.setText(trackDetail.title);
            customNav.findViewById(R.id.frg_track_info_hide).setVisibility(View.VISIBLE);
            customNav.findViewById(R.id.frg_track_info_hide).setOnClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            ((IToolbarInsert) getActivity()).setToolbar(this, customNav);
        } else {
            ((TextView) binding.aboutToolbar.findViewById(R.id.frg_track_info_toolbar_title)).setText(R.string.info_about);
            ((TextView)binding.aboutToolbar.findViewById(R.id.frg_track_info_toolbar_title_profile)).setText(trackDetail.title);
            binding.aboutToolbar.findViewById(R.id.frg_track_info_hide).setOnClickListener(view -> {
                if (getActivity() != null) {
                    EventBus.getDefault().post(new EventCenter(1301, false));
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle getInt and getBoolean return 0 and false when the key is absent, as with the
        // second factory. This runs before onResume attaches the checked-change listener, so
        // restoring the state does not reach the play panel observer.
        currentPlayMode = getArguments().getInt(PLAY_MODE);
        binding.btnPlayPause.setChecked(getArguments().getBoolean(PLAY_STATE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume when a play mode was passed in, with mode 3 applied as 4 so
        // the queue is not shuffled again. With mode 0 this turns an active shuffle off and posts
        // event 6 again.
        setClickListeners();
        setToolbar();
        if (getArguments().containsKey(PLAY_MODE)) {
            setPlayModeInAboutScreen(currentPlayMode == 3 ? 4 : currentPlayMode);
        }
    }

    @Override
    protected void onReceiveArguments(Bundle data) {
        this.profileId = data.getInt("KEY_PROFILE_SLUG", -1);
        // A null detail here makes initData fetch it by profileId.
        this.trackDetail = data.getParcelable("KEY_PROFILE");
        this.hidePlayerController = data.getBoolean(HIDE_PLAYER_CONTROLLER);
    }

    @Override
    protected void initData() {
        if (trackDetail != null) {
            initProfile();
        } else {
            // Runs the request on the io scheduler and delivers the result on the main thread,
            // where the views are touched. Event 1285 is posted with true on subscribe and with
            // false in doFinally, which runs after both success and error.
            ApiUtil.getTrackDetail(profileId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> EventBus.getDefault().post(new EventCenter(1285, false)))
                    .subscribe(new BaseSingleObserverImpl<TrackDetail>(getActivity()) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            EventBus.getDefault().post(new EventCenter(1285, true));
                        }

                        @Override
                        public void onSuccess(TrackDetail detail) {
                            // The fetched detail replaces the field before the list is built from
                            // it.
                            trackDetail = detail;
                            initProfile();
                        }
                    });
        }
    }

    void initProfile() {
        updateProfileInfo();
    }

    /**
     * Called on every resume. Setting the same listeners again replaces the earlier ones rather
     * than adding to them.
     */
    void setClickListeners() {
        binding.btnPlayerBack.setOnClickListener(this);
        binding.btnPlayerFvrd.setOnClickListener(this);
        binding.listviewBtn.setOnClickListener(this);
        binding.playModeBtn.setOnClickListener(this);
        // The lambda's boolean is the new checked state, passed on as the play or pause request.
        binding.btnPlayPause.setOnCheckedChangeListener((compoundButton, b) -> {
            if (playPanelObserver != null) {
                playPanelObserver.onPlayPauseClick(b);
            }
        });
    }

    private void updateProfileInfo() {
         // The controls are hidden on every rebuild, so a detail that arrives through event 1558
         // keeps them hidden.
         if( hidePlayerController){
             hidePlayerControls();
         }
        binding.totalListeners.setText(StringUtil.toShortCounterFormat(trackDetail.plays_count));

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.frgTrackInfoListRv.setLayoutManager(llm);
        // A fresh adapter and item list are made on each call, so retryData and later rebuilds see
        // only the latest data.
        adapter = new TrackInfoAdapter(getActivity());

        binding.frgTrackInfoListRv.setAdapter(adapter);
        itemsFinal = new ArrayList<>();
        // Sections are appended in a fixed order: original artists, remix artists, mashup artists
        // under the VALUE_DJS key, label, then description. For example, two artists, a label and
        // an empty about text give five rows: header, two profiles, header, label.
        if (trackDetail.artists != null && trackDetail.artists.size() > 0) {
            ArrayList<IItemType> items = new ArrayList<>();

            for (Profile p : trackDetail.artists) {
                items.add(p);
            }

            addDataToArray(itemsFinal, items, "VALUE_ORIGINAL_ARTISTS");

        }

        if (trackDetail.remix_artists != null && trackDetail.remix_artists.size() > 0) {
            ArrayList<IItemType> items = new ArrayList<>();

            for (Profile p : trackDetail.remix_artists) {
                items.add(p);
            }

            addDataToArray(itemsFinal, items, "VALUE_REMIX_ARTISTS");
        }

        if (trackDetail.mashup_artists != null && trackDetail.mashup_artists.size() > 0) {
            ArrayList<IItemType> items = new ArrayList<>();

            for (Profile p : trackDetail.mashup_artists) {
                items.add(p);
            }

            addDataToArray(itemsFinal, items, "VALUE_DJS");
        }

        // The label is a single item, but it still goes through addDataToArray so that it gets a
        // header like the lists do.
        if (trackDetail.record_label  != null ) {
            ArrayList<IItemType> items = new ArrayList<>();
            items.add(trackDetail.record_label);

            addDataToArray(itemsFinal, items, "VALUE_LABEL");
        }

        // The about text is wrapped in a DescriptionPojo so that the adapter gives it the
        // description row.
        if (trackDetail.about != null && trackDetail.about.length() > 0) {
            ArrayList<IItemType> items = new ArrayList<>();
            DescriptionPojo descrPojo = new DescriptionPojo();
            descrPojo.setDescription(trackDetail.about);
            items.add(descrPojo);

            addDataToArray(itemsFinal, items, "VALUE_DESCRIPTION");
        }
        adapter.reset();
        adapter.setDataList(itemsFinal);
        adapter.notifyDataSetChanged();

    }

    /**
     * Only visibility changes; the listeners attached in onResume stay in place.
     */
    private void hidePlayerControls() {
        binding.btnPlayerBack.setVisibility(View.GONE);
        binding.btnPlayerFvrd.setVisibility(View.GONE);
        binding.btnPlayPause.setVisibility(View.GONE);
        binding.playModeBtn.setVisibility(View.GONE);
        binding.listviewBtn.setVisibility(View.GONE);
        binding.playerControllerBackground.setVisibility(View.GONE);


    }


    ArrayList<IItemType> itemsFinal;

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    /**
     * Sets the icon and the shuffle state for a mode, stores the mode and always posts event 6
     * with the stored value. Case 0 calls shuffle only while shuffle is active, which turns it
     * off. Cases 3 and 4 both store 3. An unknown value changes nothing but still posts event 6
     * with the old mode.
     */
    public void setPlayModeInAboutScreen(int playMode) {
        switch (playMode) {
            case 0:
                currentPlayMode = 0;
                if (PyroApp.playQueueManager().isShuffle()) {
                    PyroApp.playQueueManager().shuffle();
                }
                binding.playModeBtn.setImageResource(R.drawable.ic_play_mode_in_order);
                break;
            case 1:
                currentPlayMode = 1;
                binding.playModeBtn.setImageResource(R.drawable.ic_play_mode_repeat_all);
                break;
            case 2:
                currentPlayMode = 2;
                binding.playModeBtn.setImageResource(R.drawable.ic_play_mode_repeat_one);
                break;
            case 3:
            case 4:
                currentPlayMode = 3;
                // 4 selects the shuffle mode without reshuffling the queue
                if (playMode != 4)
                    PyroApp.playQueueManager().shuffle();
                binding.playModeBtn.setImageResource(R.drawable.ic_play_mode_shuffle);
                break;
        }
        EventBus.getDefault().post(new EventCenter(6, currentPlayMode));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_player_back:
                playPanelObserver.onPrevClick();
                break;
            case R.id.btn_player_fvrd:
                playPanelObserver.onNextClick();
                break;
            case R.id.listview_btn:
                EventBus.getDefault().post(new EventCenter(1301, true));
                break;
            case R.id.play_mode_btn:
                // Each click moves one step, 0 to 1 to 2 to 3 and back to 0, switching the
                // observer's repeat flags along the way. Going from 2 to 3 makes
                // setPlayModeInAboutScreen shuffle, and going from 3 to 0 undoes it. A click
                // therefore posts event 6 from setPlayModeInAboutScreen and then event 17, both
                // with the new mode.
                int newPlayMode = 0;
                switch (currentPlayMode) {
                    case 0:
                        playPanelObserver.onRepeatOneTrackClick(true);
                        newPlayMode = 1;
                        break;
                    case 1:
                        playPanelObserver.onRepeatOneTrackClick(false);
                        playPanelObserver.onRepeatClick(true);
                        newPlayMode = 2;
                        break;
                    case 2:
                        playPanelObserver.onRepeatClick(false);
                        newPlayMode = 3;
                        break;
                    case 3:
                        newPlayMode = 0;
                        break;
                }
                setPlayModeInAboutScreen(newPlayMode);
                EventBus.getDefault().post(new EventCenter(17, newPlayMode));
                break;
        }
    }

    @Subscribe
    public void onEvent(EventCenter eventCenter) {
        // Event 5 carries a Boolean play state. Event 1558 carries a new TrackDetail, which
        // rebuilds the list and the toolbar in place.
        switch (eventCenter.getEventCode()) {
            case 5:
                // When the state changes, setChecked also fires the listener from
                // setClickListeners, which passes the value on to the play panel observer.
                binding.btnPlayPause.setChecked((Boolean) eventCenter.getData());
                break;
            case 1558:
                 trackDetail = (TrackDetail) eventCenter.getData();
                 updateProfileInfo();
                 setToolbar();
                 break;
        }


    }

}
