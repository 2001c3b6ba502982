/*
 * Shows a profile's about page: its biography, a title, a QR code that encodes the profile's
 * server address, and one tappable row per external link that opens the link in a viewer app. The
 * ProfileDetail arrives as a parcelable argument and is read in onReceiveArguments. initData then
 * renders it through initProfile, updateProfileInfo and updateLinks, or posts an event when there
 * is no profile. The toolbar is rebuilt and handed to the host activity on every resume.
 */
package cn.raltano.pyro.ui.screen.profile.profileinfo;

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
import cn.raltano.pyro.databinding.FragmentProfileInfoBinding;
import cn.raltano.pyro.model.ExternalLink;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.widget.compositewidget.LeftIconTextView;
import cn.raltano.pyro.util.QRCodeUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.google.zxing.WriterException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileInfoFragment extends BaseInnerFragment implements View.OnClickListener {


    FragmentProfileInfoBinding binding;
    private int profileId;

    private ProfileDetail profileDetail;

    /**
     * Stores the id as an int under the slug key, and onReceiveArguments reads it back with -1
     * when it is absent. No profile parcel is set, so initData takes its event branch.
     */
    public static ProfileInfoFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_PROFILE_SLUG", id);
        ProfileInfoFragment fragment = new ProfileInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the whole profile, so initData can render it at once without posting the event.
     */
    public static ProfileInfoFragment newInstance(ProfileDetail profile) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_PROFILE", profile);
        ProfileInfoFragment fragment = new ProfileInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_profile_info;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        this.binding = (FragmentProfileInfoBinding) dataBinding;
    }

    @Override
    public void setToolbar() {
        // Inflated with no parent because the host activity places it. The activity must implement
        // IToolbarInsert, or the cast below throws ClassCastException.
        RelativeLayout toolbar = (RelativeLayout)
                LayoutInflater.from(getContext()).inflate(R.layout.toolbar_back_title_simple, null, false);
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbarTitleTv);
        toolbarTitle.setText(R.string.info_about);
        toolbar.findViewById(R.id.leftIb).setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        ((IToolbarInsert)getActivity()).setToolbar(this, toolbar);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    @Override
    protected void onReceiveArguments(Bundle args) {
        this.profileId = args.getInt("KEY_PROFILE_SLUG", -1);
        this.profileDetail = args.getParcelable("KEY_PROFILE");
    }

    @Override
    protected void retryData() {
        super.retryData();
        initData();
    }

    @Override
    protected void initData() {
        if (profileDetail != null) {
            initProfile();
        } else {
            // With no profile to render, the scroll view is not made visible here. Instead an
            // EventCenter with code 1285 and true is posted on the default bus.
            EventBus.getDefault().post(new EventCenter(1285, true));
        }


    }

    void initProfile() {
        binding.frgProfileInfoScrollerSv.setVisibility(View.VISIBLE);
        updateProfileInfo();
    }

    private void updateProfileInfo() {
        binding.frgProfileInfoDescrTv.setText(profileDetail.biography);
        binding.frgProfileInfoTitleTv.setText(getString(R.string.info_about) + " " + profileDetail.getDisplayName());
        // For slug "abc" the QR text is SERVER_ROOT followed by "/abc".
        String href = String.format("%s/%s", PyroRestClient.SERVER_ROOT, profileDetail.slug);
        try {
            Bitmap bmp = QRCodeUtil.createQRCode(href, Utils.dp2px(getContext(), 94));
            binding.frgProfileInfoQrIv.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        updateLinks();
    }

    private void updateLinks() {

        // Each link becomes one row tagged with its ExternalLink, which onClick reads back. Rows
        // are appended without clearing the container first, and a null list adds none.
        List<ExternalLink> links = profileDetail.external_links;
        if (links != null) {
            for (ExternalLink link : links) {
                LeftIconTextView textView = new LeftIconTextView(getContext());
                textView.setContent(link.getTitle());
                textView.setIcon(link.getSnsIcon());
                textView.setTag(link);
                textView.setOnClickListener(this);
                binding.frgProfileInfoLinkBackLl.addView(textView);
            }
        }
    }


    @Override
    public void onClick(View v) {

        // The tag is the ExternalLink stored by updateLinks, and its href is parsed into an
        // ACTION_VIEW intent. Nothing starts once the fragment has no activity.
        if (v.getTag() != null) {
            ExternalLink link = (ExternalLink) v.getTag();

        if (link != null && getActivity() != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(link.getHref()));
            try {
                startActivity(browserIntent);
            } catch (RuntimeException e){
                // no activity can open the link
            }
        }
        }
    }
}
