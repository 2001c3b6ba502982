/*
 * Observable state for the change-phone dialog: a loading flag, the dial prefix, the typed number
 * and the SMS code fields, each string starting zero-length so string building never meets null.
 */
package cn.raltano.pyro.ui.screen.changephone;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ChangePhoneFragmentViewModel {
    public final ObservableBoolean loading = new ObservableBoolean();

    public final ObservableField<String> smsCode = new ObservableField<>("");
    public final ObservableField<String> newSmsCode = new ObservableField<>("");

    public final ObservableField<String> newPhone = new ObservableField<>("");
    public final ObservableField<String> newPhoneDial = new ObservableField<>("");
}
