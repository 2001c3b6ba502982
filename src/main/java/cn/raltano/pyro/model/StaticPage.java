package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A web page shown in the in-app browser: the API's static pages (about, terms...) and pages the
 * app opens itself, such as news posts (isNews, which get a share action) or a ticket link.
 */
public class StaticPage implements Parcelable {

    public String title;
    public String url;
    /** Not sent by the API; set by the screens that open news posts. */
    public boolean isNews;

    public StaticPage(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    /** The address the page is loaded from and shared as. */
    public String getLink() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    //---- Parcelable ----//

    protected StaticPage(Parcel in) {
        title = in.readString();
        url = in.readString();
        isNews = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeByte((byte) (isNews ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StaticPage> CREATOR = new Creator<StaticPage>() {
        @Override
        public StaticPage createFromParcel(Parcel in) {
            return new StaticPage(in);
        }

        @Override
        public StaticPage[] newArray(int size) {
            return new StaticPage[size];
        }
    };
}
