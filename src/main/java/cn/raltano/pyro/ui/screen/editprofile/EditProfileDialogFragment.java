/*
 * Lets the signed-in user edit their profile in a dialog: name, status, city, country,
 * biographies, external links, avatar and cover. castDataBinding builds the view model from the
 * stored profile and wires the clicks. initData reads the image URLs and sets up the photo picker,
 * and initViews loads the current images once layout is done and fills the links list. A picked
 * photo is kept as a Uri and shown at once. On save, both images are Base64-encoded off the main
 * thread and the request is sent from the main thread; a successful reply replaces the stored
 * profile and notifies the display-name listener.
 */
package cn.raltano.pyro.ui.screen.editprofile;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.DialogFragmentEditProfileBinding;
import cn.raltano.pyro.model.CountryPojo;
import cn.raltano.pyro.model.EditProfileResponse;
import cn.raltano.pyro.model.ExternalLink;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.RequestEditProfile;
import cn.raltano.pyro.ui.fragment.BaseDialogFragment;
import cn.raltano.pyro.ui.screen.country.CountryDialogFragment;
import cn.raltano.pyro.util.BitmapUtil;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.photo.ChoosePhotoHelper;
import cn.raltano.pyro.util.photo.PopUPMenuUiDelegate;
import cn.raltano.pyro.util.photo.SimpleChoosePhotoHelperErrorHandler;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditProfileDialogFragment extends BaseDialogFragment implements CountryDialogFragment.OnCountrySelectedListener{

    public interface EditProfileClick {

        void onCloseClick(View view);

        void onSaveClick(View view);

        void onCountryClick(View view);

        void onProfilePhotoClick(View view);

        void onCoverPhotoClick(View view);

        void onAddExternalLinkClick(View view);
    }

    private DialogFragmentEditProfileBinding binding;
    private EditProfileFragmentViewModel viewModel;
    private OnDisplayNameChangeListener onDisplayNameChangeListener;
    /**
     * URL of the current cover, read from the profile in initData; used for the first load and to
     * evict the old image from cache after a new pick.
     */
    private String coverImageUrl;
    private String profileImageUrl;
    /**
     * Uri of a newly picked cover, null until the user picks one; it is handed as is to the Base64
     * encoder on save.
     */
    private Uri coverImageUri;
    private Uri profileImageUri;
    private ChoosePhotoHelper choosePhotoHelper;
    private PopUPMenuUiDelegate photoUiDelegate;
    private PopUPMenuUiDelegate bannerUiDelegate;
    /**
     * Tells onPhotoChoose which image the next pick is for: 1 for the avatar, 0 for the cover. The
     * two photo click handlers set it.
     */
    private int currentImageUriFor;
    private EditProfileExternalLinksAdapter externalLinkAdapter;

    public static EditProfileDialogFragment newInstance(OnDisplayNameChangeListener listener) {
        EditProfileDialogFragment fragment = new EditProfileDialogFragment();
        // The listener is kept in a plain field, not in the fragment arguments; onSuccess skips it
        // when it is null.
        fragment.setOnDisplayNameChangeListener(listener);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_fragment_edit_profile;
    }

    @Override
    protected void castDataBinding(ViewDataBinding dataBinding) {
        binding = (DialogFragmentEditProfileBinding) dataBinding;

        // The view model and the flag both start from the account manager's current profile.
        ProfileDetail profile = PyroApp.accountManager().getProfile();
        viewModel = EditProfileFragmentViewModel.instance(profile);
        binding.setViewModel(viewModel);

        int flagImageResId = Utils.getCountryFlagResourceIdByName(profile.country);
        binding.frgEditProfileIvFlag.setImageResource(flagImageResId);

        binding.setClicker(new EditProfileClick() {

            @Override
            public void onCloseClick(View v) {
                dismiss();
            }

            @Override
            public void onSaveClick(View v) {
                saveProfile();
            }

            @Override
            public void onCountryClick(View v) {
                CountryDialogFragment countryDialogFragment = new CountryDialogFragment();
                countryDialogFragment.setOnCountrySelectedListener(EditProfileDialogFragment.this);
                // Preselects the country stored in the account manager's profile; the choice comes
                // back through onCountrySelected.
                countryDialogFragment.selected = PyroApp.accountManager().getProfile().country;
                countryDialogFragment.show(getFragmentManager(), "countryDialog");
            }

            @Override
            public void onProfilePhotoClick(View v) {
                // Avatar picks are cropped square and capped at 256 pixels wide.
                currentImageUriFor = 1;
                choosePhotoHelper
                        .setCropAspectX(1)
                        .setCropAspectY(1)
                        .setMaxWidth(256)
                        .showUI(photoUiDelegate);
            }

            @Override
            public void onCoverPhotoClick(View v) {
                // Cover picks are cropped to 16:9 and capped at 512 pixels wide.
                currentImageUriFor = 0;
                choosePhotoHelper
                        .setCropAspectX(16)
                        .setCropAspectY(9)
                        .setMaxWidth(512)
                        .showUI(bannerUiDelegate);
            }

            @Override
            public void onAddExternalLinkClick(View v) {
                externalLinkAdapter.addItem(new ExternalLink());
            }
        });
    }

    protected void saveProfile() {
        // Loading stays on across the background encode and the request; the doFinally in
        // editProfile turns it off.
        viewModel.setLoading(true);

        // Reading and Base64-encoding the images runs on a plain background thread, with the
        // context taken before it starts; editProfile then runs on the main thread.
        Context context = getContext();
        Thread imageCoder = new Thread(() -> {
            String profileImageBase64 = BitmapUtil.convertBase64ToPyroFormat(BitmapUtil.imageBase64FromUri(context, profileImageUri));
            String coverImageBase64 = BitmapUtil.convertBase64ToPyroFormat(BitmapUtil.imageBase64FromUri(context, coverImageUri));
            // scheduleDirect posts editProfile to the main thread, where the view model and the
            // adapter are read.
            AndroidSchedulers.mainThread().scheduleDirect(() -> editProfile(profileImageBase64, coverImageBase64));
        });
        imageCoder.start();
    }

    protected void editProfile(String profileImageBase64, String coverImageBase64) {
        // Called before the adapter's data list is read into the request below.
        externalLinkAdapter.linkObservableWithAtomicFields();

        RequestEditProfile requestEditProfile = new RequestEditProfile();
        requestEditProfile.display_name = viewModel.getDisplayName();
        requestEditProfile.profile_image = profileImageBase64;
        requestEditProfile.cover_image = coverImageBase64;
        requestEditProfile.status_update = viewModel.getStatus();
        requestEditProfile.city = viewModel.getCity();
        requestEditProfile.country_code = viewModel.getCountryCode();
        requestEditProfile.biography = viewModel.getBiography();
        requestEditProfile.biography_cn = viewModel.getBiographyCn();
        //noinspection ConstantConditions
        requestEditProfile.external_links_attributes = (ArrayList<ExternalLink>) externalLinkAdapter.getDataList();

        // The request runs on an IO thread and reports on the main thread; doFinally clears
        // loading after both success and error.
        ApiUtil.editProfile(requestEditProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> viewModel.setLoading(false))
                .subscribe(new BaseSingleObserverImpl<EditProfileResponse>(getActivity()) {
                    @Override
                    public void onSuccess(EditProfileResponse editProfileResponse) {
                        // The reply's profile becomes the stored one, so later getProfile reads,
                        // such as the country dialog's preselection, see the saved values.
                        PyroApp.accountManager().updateProfile(editProfileResponse.profile);
                        if (onDisplayNameChangeListener != null) {
                            onDisplayNameChangeListener.onDisplayNameChanged(editProfileResponse.profile.getDisplayName());
                        }
                        Utils.showToast(R.string.edit_profile_successed);
                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        switch (re.getKind()) {
                            // For this kind, a 404 shows the user-not-found message; any other
                            // status, like all other kinds, goes to the default handler.
                            case HTTP:
                                if (re.getResponse().code() == 404) {
                                    Utils.showToast(R.string.error_found_user_message);
                                } else {
                                    super.onHandleError(re, errMsg);
                                }
                                break;
                            default:
                                super.onHandleError(re, errMsg);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        loadProfileImages();
        setupExternalLinkAdapter();
        // Nested scrolling is turned off for the links list, which sits inside the dialog's own
        // layout.
        binding.frgEditProfileRvExternalLinks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.frgEditProfileRvExternalLinks.setNestedScrollingEnabled(false);
        binding.frgEditProfileRvExternalLinks.setAdapter(externalLinkAdapter);
    }

    @SuppressWarnings("ConstantConditions")
    protected void setupExternalLinkAdapter() {
        // The adapter works on a copy of the profile's list, so rows added here reach the stored
        // profile only through a save.
        List<ExternalLink> externalLinks = new ArrayList<>();
        if (PyroApp.accountManager().getProfile().external_links != null) {
            externalLinks.addAll(PyroApp.accountManager().getProfile().external_links);
        }
        // An empty or missing list gets one blank link so there is a row to fill in; existing
        // links are each linked to their fields instead.
        if (externalLinks.isEmpty()) {
            externalLinks.add(new ExternalLink());
        } else {
            for (ExternalLink link : externalLinks) {
                link.linkObservableWithAtomicFields();
            }
        }
        externalLinkAdapter = new EditProfileExternalLinksAdapter();
        externalLinkAdapter.setDataList(externalLinks);
    }

    protected void loadProfileImages() {
        // Image view sizes are only known after layout, so load the images then
        Utils.runCodeOnGlobalLayout(binding.frgEditProfileIvProfile, () -> {
            // NO_STORE keeps this image out of Picasso's memory cache. Only a successful avatar
            // load marks the view model as loaded.
            Picasso.with(getContext())
                    .load(profileImageUrl)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .centerCrop()
                    .resize(binding.frgEditProfileIvProfile.getWidth(), binding.frgEditProfileIvProfile.getHeight())
                    .into(binding.frgEditProfileIvProfile, new Callback() {
                        @Override
                        public void onSuccess() {
                            viewModel.setProfileImageLoaded(true);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        });
        // The cover loads the same way, but reports nothing back to the view model.
        Utils.runCodeOnGlobalLayout(binding.frgEditProfileIvCover, () -> {
            Picasso.with(getContext())
                    .load(coverImageUrl)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .centerCrop()
                    .resize(binding.frgEditProfileIvCover.getWidth(), binding.frgEditProfileIvCover.getHeight())
                    .into(binding.frgEditProfileIvCover);
        });
    }

    @Override
    protected void initData() {
        coverImageUrl = PyroApp.accountManager().getProfile().cover_url;
        profileImageUrl = PyroApp.accountManager().getProfile().getAvatarUrl();

        choosePhotoHelper = new ChoosePhotoHelper(this);
        photoUiDelegate = new PopUPMenuUiDelegate(choosePhotoHelper, binding.frgEditProfileIvCamera);
        bannerUiDelegate = new PopUPMenuUiDelegate(choosePhotoHelper, binding.frgEditProfileIvCoverPlaceholder);

        //Setting listener
        choosePhotoHelper.setOnChoosePhotoListener(new ChoosePhotoHelper.OnChoosePhotoListener() {
            @Override
            public void onPhotoChoose(Uri imageUri) {
                // Routes the pick by currentImageUriFor; any value other than 0 or 1 drops it.
                switch (currentImageUriFor) {
                    case 0:
                        coverImageUri = imageUri;
                        // The preview of the local file skips the memory cache both for reading
                        // and for storing. The old remote URL is then evicted so the old image is
                        // not served from cache again.
                        Picasso.with(getContext())
                                .load(coverImageUri)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .fit()
                                .centerCrop()
                                .into(binding.frgEditProfileIvCover);
                        if (coverImageUrl != null) {
                            Picasso.with(getActivity()).invalidate(coverImageUrl);
                        }
                        break;
                    case 1:
                        profileImageUri = imageUri;
                        // Unlike the cover, the avatar preview is resized to the view's current
                        // width and height instead of using fit.
                        Picasso.with(getContext())
                                .load(imageUri)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .resize(binding.frgEditProfileIvProfile.getWidth(), binding.frgEditProfileIvProfile.getHeight())
                                .into(binding.frgEditProfileIvProfile);
                        if (profileImageUrl != null) {
                            Picasso.with(getActivity()).invalidate(profileImageUrl);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable t) {
                SimpleChoosePhotoHelperErrorHandler.onHandleError(t);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the photo helper, which delivers a pick through
        // onPhotoChoose.
        choosePhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCountrySelected(CountryPojo item, String selected) {
        // The name and the flag change on screen at once; the code is held in the view model until
        // the next save.
        viewModel.setCountry(item.name);
        int flagImageResId = Utils.getCountryFlagResourceIdByName(item.name);
        binding.frgEditProfileIvFlag.setImageResource(flagImageResId);
        viewModel.setCountryCode(item.code);
    }

    public void setOnDisplayNameChangeListener(OnDisplayNameChangeListener listener) {
        onDisplayNameChangeListener = listener;
    }

    public interface OnDisplayNameChangeListener {
        void onDisplayNameChanged(String displayName);
    }
}
