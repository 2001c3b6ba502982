/*
 * Parcelable country record holding a name, a code and a dial prefix, with a factory for a default
 * China entry. Both writeToParcel and the Parcel constructor use the order dial_code, code, name,
 * which differs from the field declaration order; the two must change together.
 */
package cn.raltano.pyro.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * We must define this country pojo, please don't use com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap,
 * because it can NOT be put into android Parcelable.
 * */
public class CountryPojo implements Parcelable {

    public String name;
    public String dial_code;
    public String code;

    protected CountryPojo(Parcel in) {
        dial_code = in.readString();
        code = in.readString();
        name = in.readString();
    }

    public CountryPojo() { }

    /**
     * Builds a new instance on every call, so a caller can modify the result without changing
     * later defaults.
     */
    public static CountryPojo getDefaultChina() {
        CountryPojo china = new CountryPojo();
        china.name = "China";
        china.code = "CN";
        china.dial_code = "+86";
        return china;
    }

    public static final Creator<CountryPojo> CREATOR = new Creator<CountryPojo>() {
        @Override
        public CountryPojo createFromParcel(Parcel in) {
            return new CountryPojo(in);
        }

        @Override
        public CountryPojo[] newArray(int size) {
            return new CountryPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dial_code);
        dest.writeString(code);
        dest.writeString(name);
    }
}
