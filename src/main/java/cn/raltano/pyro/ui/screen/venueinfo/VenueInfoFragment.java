/*
 * Shows one venue's details: door policy and description in the device language, contact number,
 * opening hours, a QR code for the venue's web address, a row per external link and a marker on a
 * map. It can be created with a profile id or with a Venue parcel, and onReceiveArguments reads
 * both keys. initData fills the views only when a Venue arrived; otherwise it posts an event with
 * code 1285. Link rows open their href through a VIEW intent, and a map click posts event 1280
 * with an "OPEN_BAIDU_MAP" model. The toolbar is rebuilt on each resume.
 */
package cn.raltano.pyro.ui.screen.venueinfo;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.PyroRestClient;
import cn.raltano.pyro.databinding.FragmentVenueInfoBinding;
import cn.raltano.pyro.model.ExternalLink;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.compositewidget.LeftIconTextView;
import cn.raltano.pyro.util.QRCodeUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.zxing.WriterException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VenueInfoFragment extends BaseInnerFragment implements View.OnClickListener {


    /**
     * Only the id is stored, under "KEY_PROFILE_SLUG", so venueDetail stays null and initData
     * takes the event branch instead of drawing the profile.
     */
    public static VenueInfoFragment newInstance(int profileId) {

        Bundle args = new Bundle();
        args.putInt("KEY_PROFILE_SLUG", profileId);

        VenueInfoFragment fragment = new VenueInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The Venue goes in under "KEY_PROFILE"; this is the only factory whose fragment reaches
     * initProfile.
     */
    public static VenueInfoFragment newInstance(Venue venue) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_PROFILE", venue);
        VenueInfoFragment fragment = new VenueInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds -1 when the arguments lack "KEY_PROFILE_SLUG".
     */
    private int profileId;
    private Venue venueDetail;
    /**
     * Set in onBindingInflated; updateProfileInfo, updateMapPoint and updateLinks reach every view
     * through it, so they must run after inflation.
     */
    FragmentVenueInfoBinding binding;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_venue_info;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding binding) {
        // The lambda ignores the clicked view and posts the same event for any map click.
        this.binding = (FragmentVenueInfoBinding) binding;
        this.binding.setClickHandler((ClickHandler) view ->
                {
                    EventBus.getDefault().post(new EventCenter(1280,
                            new OpenFragmentModel("OPEN_BAIDU_MAP")));
                }
        );
    }

    /**
     * Lets the layout's binding call onMapClick; the implementation is supplied as a lambda in
     * onBindingInflated.
     */
    public interface ClickHandler {
        void onMapClick(View view);
    }

    @Override
    public void setToolbar() {
        // Inflated with no parent, so the new RelativeLayout root is passed whole to the host
        // activity, which must implement IToolbarInsert for the later cast.
        RelativeLayout toolbarContainer =
                (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_fragment, null, false);

        TextView tv = (TextView) toolbarContainer.findViewById(R.id.toolbar_title_tv);
        tv.setText(R.string.venue_venue_detail_title);

        toolbarContainer.findViewById(R.id.tv_common_toolbar_navi).setOnClickListener(v -> {
            // A click can arrive after the fragment is detached, when getActivity returns null.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarContainer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the activity shows this fragment's toolbar again after another
        // screen replaced it.
        setToolbar();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {

        // Both keys are read whatever factory was used, giving -1 for a missing id and null for a
        // missing Venue.
        profileId = args.getInt("KEY_PROFILE_SLUG", -1);
        venueDetail = args.getParcelable("KEY_PROFILE");
    }

    @Override
    protected void retryData() {
        super.retryData();
        // Retrying just reruns the same Venue check after the base class's retry work.
        initData();
    }

    @Override
    protected void initData() {
        if (venueDetail != null) {
            initProfile();
        } else {
            EventBus.getDefault().post(new EventCenter(1285, true));
        }
    }

    void initProfile() {
        binding.frgProfileInfoScrollerSv.setVisibility(View.VISIBLE);
        updateProfileInfo();
    }

    @Override
    public void onClick(View v) {
        // The tag is cast without a type check, so only views tagged with an ExternalLink, as
        // updateLinks sets them, may use this listener.
        if (v.getTag() != null) {
            ExternalLink externalLink = (ExternalLink) v.getTag();
            if (externalLink != null && getActivity() != null) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(externalLink.getHref()));
                // A RuntimeException such as ActivityNotFoundException, thrown when no app handles
                // the URI, is swallowed, so the click does nothing instead of crashing.
                try {
                    startActivity(browserIntent);
                } catch (RuntimeException e) {
                }
            }
        }
    }

    private void updateProfileInfo() {


        // A null or empty text in the chosen language hides both the label and the text rather
        // than showing an empty section.
        String door_policy = Utils.isChineseLocale() ? venueDetail.door_policy_zh : venueDetail.door_policy_en;
        if (door_policy != null && !door_policy.isEmpty()) {
            binding.frgProfileDoorDescrTv.setText(door_policy);
        } else {
            binding.frgProfileDoorPolicyTv.setVisibility(View.GONE);
            binding.frgProfileDoorDescrTv.setVisibility(View.GONE);
        }

        String description = Utils.isChineseLocale() ? venueDetail.about_zh : venueDetail.about_en;
        if (description != null && !description.isEmpty()) {
            // The heading joins the detail title string, a space and the venue name.
            binding.frgProfileInfoTitleTv.setText(getString(R.string.venue_venue_detail_title) + " " + venueDetail.name);
            binding.frgProfileInfoDescrTv.setText(description);
        } else {
            binding.frgProfileInfoTitleTv.setVisibility(View.GONE);
            binding.frgProfileInfoDescrTv.setVisibility(View.GONE);
        }


        binding.frgProfileContNomSescrTv.setText(venueDetail.contact_number);
        binding.frgProfileOpenHoursSescrTv.setText(venueDetail.opening_hours);

        // With slug "abc" the QR text is SERVER_ROOT followed by "/abc"; the 94dp size is
        // converted to pixels, and an encoding failure is logged with the image left unchanged.
        String href = String.format("%s/%s", PyroRestClient.SERVER_ROOT, venueDetail.slug);
        try {
            Bitmap qrCode = QRCodeUtil.createQRCode(href, Utils.dp2px(getContext(), 94));
            binding.frgProfileInfoQrIv.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        updateLinks();
        // The float coordinates are widened to double when LatLng is built.
        updateMapPoint(venueDetail.latitude, venueDetail.longitude);
    }

    /**
     * Centres the map on the point at zoom 18, adds a marker that cannot be dragged using the
     * accent circle drawable, and turns the heat map off.
     */
    protected void updateMapPoint(float lat, float lon) {
        BaiduMap mMap = binding.fragmentShowDetailMvBaiduMap.getMap();

        LatLng point = new LatLng(lat, lon);

        MapStatus mapStatus = new MapStatus.Builder() //使地图所显示的缩放等级，不过百度地图的缩放等级是有一定的范围的
                .target(point)
                .zoom(18).build();
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.shape_pyro_accent_circle);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(icon)
                .draggable(false);
        mMap.addOverlay(option);
        mMap.setBaiduHeatMapEnabled(false);
        mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));

    }


    /**
     * Appends one LeftIconTextView per link to the link container; a null list adds nothing. Each
     * row keeps its ExternalLink as its tag so onClick can read the href.
     */
    private void updateLinks() {
        List<ExternalLink> links = venueDetail.external_links;
        if (links != null) {
            for (ExternalLink link : links) {
                LeftIconTextView leftIconTextView = new LeftIconTextView(getContext());
                leftIconTextView.setContent(link.getTitle());
                leftIconTextView.setIcon(link.getSnsIcon());
                leftIconTextView.setTag(link);
                leftIconTextView.setOnClickListener(this);
                binding.frgProfileInfoLinkBackLl.addView(leftIconTextView);
            }
        }
    }

}
