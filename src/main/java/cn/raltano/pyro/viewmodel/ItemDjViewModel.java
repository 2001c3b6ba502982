/*
 * Holds the fields for a DJ list row and fills them from a Profile in bindData. Each setter calls
 * notifyPropertyChanged with its BR id, so bound views refresh on every change. Changing the
 * avatar URL triggers the static binding adapter, which starts a deferred, resized Picasso load
 * with an account icon as the placeholder.
 */
package cn.raltano.pyro.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.picasso.PicassoUtil;

public class ItemDjViewModel extends BaseObservable{

    private String djAvatarUrl;
    private String djGenre;
    private String djName;
    private boolean djVerified;

    @Bindable
    public boolean isDjVerified() {
        return djVerified;
    }

    public void setDjVerified(boolean djVerified) {
        this.djVerified = djVerified;
        notifyPropertyChanged(BR.djVerified);
    }

    @Bindable
    public String getDjName() {
        return djName;
    }

    public void setDjName(String djName) {
        this.djName = djName;
        notifyPropertyChanged(BR.djName);
    }

    @Bindable
    public String getDjGenre() {
        return djGenre;
    }

    public void setDjGenre(String djGenre) {
        this.djGenre = djGenre;
        notifyPropertyChanged(BR.djGenre);
    }

    @Bindable
    public String getDjAvatarUrl() {
        return djAvatarUrl;
    }

    public void setDjAvatarUrl(String artistAvatarUrl) {
        this.djAvatarUrl = artistAvatarUrl;
        notifyPropertyChanged(BR.djAvatarUrl);
    }

    /**
     * Data binding calls this whenever the bound djAvatarUrl changes. Because loadResizedImage may
     * wait for layout, the image can appear after the row is drawn.
     */
    @BindingAdapter("bind:djAvatarUrl")
    public static void loadDjAvatar(ImageView imageView, String artistAvatarUrl) {
        PicassoUtil.loadResizedImage(artistAvatarUrl, R.drawable.ic_account_box_white_48px, imageView);
    }

    public void bindData(Profile dj){
        // A null profile leaves every field at its previous value.
        if(dj!=null){
            setDjName(dj.display_name);
            // The genre list is joined into one comma-separated line by StringUtil.
            setDjGenre(StringUtil.mergeStringsWithComma(dj.getGenres()));
            setDjAvatarUrl(dj.getAvatarUrl());
            setDjVerified(dj.isVerified());
        }
    }
}
