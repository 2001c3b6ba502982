/*
 * Observable state for the change-password dialog: three text fields, a loading flag, and the
 * visibility of the error label plus a watcher that hides it on typing.
 */
package cn.raltano.pyro.ui.screen.changepassword;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextWatcher;
import android.view.View;

import cn.raltano.pyro.util.TextWatcherAdapter;

public class ChangePasswordFragmentViewModel {
    public final ObservableBoolean loading = new ObservableBoolean();
    /**
     * Holds a View visibility constant; the default value 0 equals View.VISIBLE.
     */
    public final ObservableInt errorVisibility = new ObservableInt();

    public final TextWatcher passWatcher = new TextWatcherAdapter() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            errorVisibility.set(View.GONE);
        }
    };

    /**
     * Each field starts as a zero-length string, not null, so validateForm can call length() and
     * equals() without a null check.
     */
    public final ObservableField<String> oldPass = new ObservableField<>("");

    public final ObservableField<String> newPass = new ObservableField<>("");

    public final ObservableField<String> confirmPass = new ObservableField<>("");
}
