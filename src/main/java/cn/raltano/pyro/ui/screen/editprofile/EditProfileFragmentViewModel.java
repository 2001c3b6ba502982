package cn.raltano.pyro.ui.screen.editprofile;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.model.ProfileDetail;

/**
 * Editable copy of the signed-in user's profile for EditProfileDialogFragment. The text fields are
 * two-way bound in dialog_fragment_edit_profile, so the getters always hold what the user typed;
 * nothing is written back to the profile until the dialog saves.
 */
public class EditProfileFragmentViewModel extends BaseObservable {

    private String displayName;
    private String status;
    private String city;
    private String country;
    private String countryCode;
    private String biography;
    private String biographyCn;
    private boolean loading;
    private boolean coverImageLoaded;
    private boolean profileImageLoaded;

    /**
     * Starts from the stored profile. A profile with a cover URL counts as having its cover, so
     * the dialog offers to change it instead of to add one.
     */
    public static EditProfileFragmentViewModel instance(ProfileDetail profile) {
        EditProfileFragmentViewModel viewModel = new EditProfileFragmentViewModel();
        viewModel.displayName = profile.getDisplayName();
        viewModel.status = profile.status_update;
        viewModel.city = profile.city;
        viewModel.country = profile.country;
        viewModel.countryCode = profile.country_code;
        viewModel.biography = profile.biography;
        viewModel.biographyCn = profile.biography_cn;
        viewModel.coverImageLoaded = profile.cover_url != null && !profile.cover_url.isEmpty();
        return viewModel;
    }

    @Bindable
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        notifyPropertyChanged(BR.displayName);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(BR.country);
    }

    @Bindable
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        notifyPropertyChanged(BR.countryCode);
    }

    @Bindable
    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
        notifyPropertyChanged(BR.biography);
    }

    @Bindable
    public String getBiographyCn() {
        return biographyCn;
    }

    public void setBiographyCn(String biographyCn) {
        this.biographyCn = biographyCn;
        notifyPropertyChanged(BR.biographyCn);
    }

    /**
     * True while the save request runs: the layout then shows the progress bar instead of the save
     * action.
     */
    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isCoverImageLoaded() {
        return coverImageLoaded;
    }

    @Bindable
    public boolean isProfileImageLoaded() {
        return profileImageLoaded;
    }

    public void setProfileImageLoaded(boolean profileImageLoaded) {
        this.profileImageLoaded = profileImageLoaded;
        notifyPropertyChanged(BR.profileImageLoaded);
    }
}
