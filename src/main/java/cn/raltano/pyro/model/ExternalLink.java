/*
 * Parcelable link with a title, href, icon key and _destroy marker, plus observable copies of
 * title and href for data binding. linkObservableWithAtomicFields copies the plain fields into the
 * observables, and linkAtomicFieldsWithObservable copies them back. Edits made through the
 * observables therefore reach writeToParcel, getTitle and getHref only after the second call. The
 * nullable id is parceled behind a presence byte; the observables are not parceled.
 */
package cn.raltano.pyro.model;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Utils;

/**
 * We don't know how to handle sns_icon right, so keep sns_icon as string here.
 * */
public class ExternalLink implements Parcelable {

    public static final Creator<ExternalLink> CREATOR = new Creator<ExternalLink>() {
        @Override
        public ExternalLink createFromParcel(Parcel in) {
            return new ExternalLink(in);
        }

        @Override
        public ExternalLink[] newArray(int size) {
            return new ExternalLink[size];
        }
    };

    private static final String SNS_QR = "qr-code";
    private static final String SNS_TWITTER = "twitter";
    private static final String SNS_FACEBOOK = "facebook";
    private static final String SNS_TENCENT_WEIBO = "tencent-weibo";
    private static final String SNS_SINA_BLOG = "sina-blog";
    private static final String SNS_DIANDIAN = "diandian";
    private static final String SNS_DOUBAN = "douban";
    private static final String SNS_WEIBO = "weibo";
    private static final String SNS_QZONE = "qzone";
    private static final String SNS_RENREN = "renren";
    private static final String SNS_YOUKU = "youku";

    public String title = "";
    public String href = "";
    private String sns_icon = "";
    public String _destroy = "";

    /**
     * Both start empty and are filled only by linkObservableWithAtomicFields, so an instance
     * rebuilt from a parcel also starts with empty observables.
     */
    public final ObservableField<String> obsTitle = new ObservableField<>("");
    public final ObservableField<String> obsHref = new ObservableField<>("");

    private Integer id;

    public ExternalLink() {}

    protected ExternalLink(Parcel in) {
        // Reads the presence byte from writeToParcel: 0 means id was null, and any other value
        // means an int follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        title = in.readString();
        href = in.readString();
        sns_icon = in.readString();
        _destroy = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(title);
        dest.writeString(href);
        dest.writeString(sns_icon);
        dest.writeString(_destroy);
    }

    public ExternalLink linkObservableWithAtomicFields() {
        obsTitle.set(title);
        obsHref.set(href);
        return this;
    }

    public ExternalLink linkAtomicFieldsWithObservable() {
        title = obsTitle.get();
        href = obsHref.get();
        return this;
    }

    /**
     * Sets id 0 and the SNS_QR key, which isQrCodeLink later checks for.
     */
    public static ExternalLink newQRCodeLink(String qrCodeUrl) {
        ExternalLink qrCodeLink = new ExternalLink();
        qrCodeLink.id = 0;
        qrCodeLink.title = Utils.getString(R.string.qr_code);
        qrCodeLink.href = qrCodeUrl;
        qrCodeLink.sns_icon = SNS_QR;
        return qrCodeLink;
    }

    public boolean isQrCodeLink() {
        // Works on a null key. The key is parceled, so a QR link is still recognized after a round
        // trip through a Parcel.
        return sns_icon != null && sns_icon.equals(SNS_QR);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    /**
     * Formats the key into a braced icon token. An empty or null key becomes "links", the
     * SNS_QZONE key is replaced by a different token name, and all other keys pass through as
     * stored.
     */
    public String getSnsIcon() {
        String realSns = sns_icon;
        if (TextUtils.isEmpty(sns_icon)) {
            realSns = "links"; //use the "{pyro-links}" icon
        } else {
            if (sns_icon.equals(SNS_TENCENT_WEIBO)) {
                realSns = "tencent-weibo";
            } else if (sns_icon.equals(SNS_QZONE)) {
                realSns = "qqzone";
            } else if (sns_icon.equals(SNS_SINA_BLOG)) {
                realSns = "sina-blog";
            }
        }
        return String.format("{pyro-%s}", realSns);
    }
}
