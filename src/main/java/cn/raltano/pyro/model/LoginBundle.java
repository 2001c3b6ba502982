/*
 * Carries data gathered across sign-in screens: the running flow, email, phone, name, photo,
 * country and verification values. It passes between Android components as a Parcelable. The
 * parcel constructor reads fields in the same order writeToParcel writes them, so both must change
 * together.
 */
package cn.raltano.pyro.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class LoginBundle implements Parcelable {

	/**
	 * These are flow codes 0 to 4 for signInFlow. The value is parcelled as a plain int with no
	 * range check.
	 */
	public static final int FLOW_LOGIN = 0;

	public static final int FLOW_REGISTRATION = 1;

	public static final int FLOW_RESTORE_EMAIL_PASSWORD = 2;

	public static final int FLOW_RESTORE_EMAIL_CODE = 3;

	public static final int FLOW_LINK_WECHAT = 4;

	public int signInFlow;

	public String email;

	public String phone;

	public String name;

	public Uri photo;

	public CountryPojo country;

	public String verificationCode;

	public String emailVerificationToken;

	public LoginBundle() {}

	protected LoginBundle(Parcel in) {
		signInFlow = in.readInt();
		email = in.readString();
		phone = in.readString();
		name = in.readString();
		// Nested parcelables are read with their own class loaders, and either comes back null if
		// it was written as null.
		photo = in.readParcelable(Uri.class.getClassLoader());
		country = in.readParcelable(CountryPojo.class.getClassLoader());
		verificationCode = in.readString();
		emailVerificationToken = in.readString();
	}

	public static final Creator<LoginBundle> CREATOR = new Creator<LoginBundle>() {
		@Override
		public LoginBundle createFromParcel(Parcel in) {
			return new LoginBundle(in);
		}

		@Override
		public LoginBundle[] newArray(int size) {
			return new LoginBundle[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(signInFlow);
		dest.writeString(email);
		dest.writeString(phone);
		dest.writeString(name);
		dest.writeParcelable(photo, flags);
		dest.writeParcelable(country, flags);
		dest.writeString(verificationCode);
		dest.writeString(emailVerificationToken);
	}
}
