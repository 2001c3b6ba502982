/*
 * Shows a playlist's info screen: a heading with the playlist title, its about text, and a list of
 * the creator and the description, each under a title row. The arguments carry a playlist id and
 * possibly a parcelled playlist; onReceiveArguments reads them. initData then either renders the
 * parcelled detail at once or fetches it by id off the main thread. updateProfileInfo builds the
 * item list, gives it to a fresh PlaylistInfoAdapter and keeps it in itemsFinal so retryData can
 * apply it again. The load is announced on the EventBus as event 1285, with true before the fetch
 * and false when it ends.
 */
package cn.raltano.pyro.ui.screen.playlist.playlistinfo;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.databinding.FragmentPlaylistInfoBinding;
import cn.raltano.pyro.model.DescriptionPojo;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PlaylistInfoFragment extends BaseInnerFragment implements View.OnClickListener {

    FragmentPlaylistInfoBinding binding;
    PlaylistInfoAdapter adapter;
    /**
     * Comes from the arguments or from the fetch; null means the details still have to be loaded.
     */
    private PlaylistDetail detail;

    /**
     * -1 when the arguments carry no id.
     */
    private int playlistId;

    /**
     * Last list built by updateProfileInfo; null until that has run.
     */
    ArrayList<IItemType> itemsFinal;

    /**
     * Stores no parcelable, so initData always fetches the details by this id.
     */
    public static PlaylistInfoFragment newInstance(int playlistId) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_PROFILE_SLUG", playlistId);
        PlaylistInfoFragment fragment = new PlaylistInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * playlist must be non-null because its id is read. When it is a PlaylistDetail, initData
     * renders it with no network call.
     */
    public static PlaylistInfoFragment newInstance(Playlist playlist) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_PROFILE", playlist);
        // A playlist that is no PlaylistDetail has its details fetched by this id.
        bundle.putInt("KEY_PROFILE_SLUG", playlist.getId());
        PlaylistInfoFragment fragment = new PlaylistInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_playlist_info;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        this.binding = (FragmentPlaylistInfoBinding) binding;
    }


    /**
     * Re-attaches the adapter and the last built list. It needs updateProfileInfo to have run
     * first, since adapter and itemsFinal are created there.
     */
    @Override
    protected void retryData() {
        super.retryData();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.frgTrackInfoListRv.setLayoutManager(llm);
        binding.frgTrackInfoListRv.addItemDecoration(new ListItemDecorationTabList(getActivity(), 1, 0, Utils.dpToPx(16), Utils.dpToPx(16)));

        binding.frgTrackInfoListRv.setAdapter(adapter);
        adapter.reset();
        adapter.setDataList(itemsFinal);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds nothing for a null or empty list. Otherwise a title row of type "title" + maxSize goes
     * before the items; for example "titleVALUE_CREATOR" is drawn by the adapter's title holder
     * because of its prefix.
     */
    void addDataToArray(ArrayList<IItemType> arrayItemList, ArrayList<IItemType> currentList, String maxSize) {
        if (null != currentList && currentList.size() > 0) {
            // title
            arrayItemList.add(generateItemType("title" + maxSize, null));
            arrayItemList.addAll(currentList);
        }
    }

    /**
     * Minimal item carrying only a type string and a url; the adapter picks its holder from
     * getItemType alone.
     */
    IItemType generateItemType(final String name, final String url) {
        return new IItemType() {
            @Override
            public String getItemType() {
                return name;
            }

            @Override
            public String getItemUrl() {
                return url;
            }
        };
    }

    /**
     * Inflated without a parent because the host activity places it. The activity must implement
     * IToolbarInsert or the cast throws.
     */
    @Override
    public void setToolbar() {
        RelativeLayout toolbar = (RelativeLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.toolbar_back_title_simple, null, false);

        TextView toolbarTitleTv = (TextView) toolbar.findViewById(R.id.toolbar_title_text);
        toolbarTitleTv.setText(R.string.playlist_info_title);
        toolbar.findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> getActivity().onBackPressed());

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed on every resume, so this screen's title and back action are set again each
        // time it comes to the front.
        setToolbar();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        try {
            // playlistId is read before the cast, so it keeps its value (or -1 if absent) even when
            // the stored parcelable is not a PlaylistDetail and the cast throws. detail then
            // stays null and initData fetches by playlistId.
            playlistId = args.getInt("KEY_PROFILE_SLUG", -1);
            detail = (PlaylistDetail) args.getParcelable("KEY_PROFILE");
        } catch (ClassCastException e) {
            // no-op
        }
    }

    @Override
    protected void initData() {
        // Detail from the arguments is shown at once. Otherwise it is requested by playlistId,
        // which is -1 when no id was given.
        if(detail != null) {
            initProfile();
        } else {
            // Marks loading as started; the matching false post in doFinally clears it.
            EventBus.getDefault().post(new EventCenter(1285, Boolean.valueOf(true)));
            ApiUtil.getPlaylistDetail(playlistId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(playlistDetail -> {
                        detail = playlistDetail;

                        initProfile();

                        binding.emptyPlaceholderWidget.setVisibility(View.GONE);
                    })
                    .doOnError(throwable -> {

                    })
                    .doFinally(() -> {
                        // Runs after success, error or disposal, so loading is marked finished in
                        // each case. The empty error consumer in subscribe keeps a failed request
                        // from reaching RxJava's global error handler, and the placeholder then
                        // stays visible.
                        EventBus.getDefault().post(new EventCenter(1285, Boolean.valueOf(false)));
                    }).subscribe(playlistDetail -> {
                    }, throwable -> {
                    });
        }
    }

    /**
     * Hides the empty placeholder before filling the view, for both the parcelled and the fetched
     * detail.
     */
    void initProfile() {
        binding.emptyPlaceholderWidget.setVisibility(View.GONE);
        updateProfileInfo();
    }

    /**
     * detail must be non-null. Each call builds a new adapter and a new itemsFinal and adds
     * another item decoration.
     */
    private void updateProfileInfo() {
        binding.frgTrackInfoDescrTv.setText(detail.about);
        binding.frgTrackInfoTitleTv.setText(getString(R.string.info_about) + " "+ detail.getTitle());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.frgTrackInfoListRv.setLayoutManager(llm);
        binding.frgTrackInfoListRv.addItemDecoration(new ListItemDecorationTabList(getActivity(), 1, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        adapter = new PlaylistInfoAdapter(getActivity());
        binding.frgTrackInfoListRv.setAdapter(adapter);
        itemsFinal = new ArrayList<>();
        // The creator goes first, then the description, each under its own title row. A creator
        // plus about text gives four items: titleVALUE_CREATOR, creator, titleVALUE_PLAYLIST,
        // description.
        if(detail.creator != null) {
            ArrayList<IItemType> tracks = new ArrayList<>();
            tracks.add(detail.creator);
            addDataToArray(itemsFinal, tracks, "VALUE_CREATOR");
        }

        // Null or empty about text adds no description section, so the list is empty when there is
        // no creator either.
        if(detail.about != null && detail.about.length() > 0) {
            ArrayList<IItemType> tracks = new ArrayList<>();
            DescriptionPojo descrPojo = new DescriptionPojo();
            descrPojo.setDescription(detail.about);
            tracks.add(descrPojo);
            addDataToArray(itemsFinal, tracks, "VALUE_PLAYLIST");
        }

        // reset comes before setDataList, and notifyDataSetChanged then redraws every row from the
        // new list.
        adapter.reset();
        adapter.setDataList(itemsFinal);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }


}
