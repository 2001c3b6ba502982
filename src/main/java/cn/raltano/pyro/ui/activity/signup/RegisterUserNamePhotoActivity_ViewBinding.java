/*
 * Wires RegisterUserNamePhotoActivity to its layout: the constructor fills the four view fields
 * and attaches click handlers to the photo area and the toolbar Next view, both routed to
 * target.onClick. unbind reverses this by clearing the fields and detaching both listeners, then
 * calls the parent binding. The binding is single-use: it keeps the target until unbind, and a
 * second unbind fails.
 */
package cn.raltano.pyro.ui.activity.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.raltano.pyro.R;
import cn.raltano.pyro.ui.activity.base.SignupToolbarActivity_ViewBinding;

public class RegisterUserNamePhotoActivity_ViewBinding extends SignupToolbarActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. unbind reads null as "already cleared".
     */
    private RegisterUserNamePhotoActivity target;

    /**
     * Holds the views given click listeners, so unbind can detach exactly those listeners.
     */
    private View view2131297671;
    private View view2131297540;

    public RegisterUserNamePhotoActivity_ViewBinding(final RegisterUserNamePhotoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Butterknife's required lookups throw if a view is missing or has the wrong type, so the
        // layout must contain every id.
        target.mErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mErrorInfo'", TextView.class);
        target.mEditAddUserName = Utils.findRequiredViewAsType(source, R.id.et_add_user_name, "field 'mEditAddUserName'", EditText.class);
        target.mCameraImage = Utils.findRequiredViewAsType(source, R.id.iv_camera_add_photo, "field 'mCameraImage'", ImageView.class);
        target.mUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mUserPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_user_photo, "method 'onClick'");
        view2131297671 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap starts only one
        // action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_tool_bar, "method 'onClick'");
        view2131297540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterUserNamePhotoActivity target = this.target;
        // A second unbind fails loudly instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorInfo = null;
        target.mEditAddUserName = null;
        target.mCameraImage = null;
        target.mUserPhoto = null;

        // Detaching the listeners removes the views' references back to the activity.
        view2131297671.setOnClickListener(null);
        view2131297671 = null;
        view2131297540.setOnClickListener(null);
        view2131297540 = null;

        // The parent clears its own bindings after this class's.
        super.unbind();
    }
}
