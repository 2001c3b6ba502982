/*
 * Shows which login methods are linked to the signed-in user and lets the user link more.
 * onBindingInflated builds a BindingsViewModel from the account manager's user and attaches it to
 * the layout, and the view model starts the social login flows. Their activity results come back
 * through onActivityResult to SocialNetworkManager. Event-bus events then set the matching
 * connected flag, so the bound views update. The toolbar is inflated again and handed to the host
 * activity on every resume.
 */
package cn.raltano.pyro.ui.screen.bindings;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.databinding.FragmentBindingsBinding;
import cn.raltano.pyro.model.User;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.util.SocialNetworkManager;
import cn.raltano.pyro.util.eventbus.EventCenter;

public class BindingsFragment extends BaseInnerFragment {

    BindingsViewModel viewModel;
    FragmentBindingsBinding binding;

    public static BindingsFragment newInstance() {
        return new BindingsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so the host's toolbar shows this screen's title again after
        // coming back from another screen or a login activity.
        setToolbar();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bindings;
    }

    @Override
    protected void onBindingInflated(ViewDataBinding dataBinding) {
        User user = PyroApp.accountManager().getUser();

        binding = (FragmentBindingsBinding) dataBinding;
        // The view model keeps this fragment so it can reach the activity that each login call
        // needs.
        viewModel = new BindingsViewModel(this, user);
        binding.setViewModel(viewModel);
    }

    @Override
    public void setToolbar() {
        // Inflated without a parent; the detached view is handed to the host activity through
        // IToolbarInsert, which places it.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_back_title_action, null, false);

        ((TextView) root.findViewById(R.id.toolbar_title_text)).setText(R.string.bindings_toolbar_title);
        ((TextView) root.findViewById(R.id.toolbar_subtitle)).setText(R.string.bindings_toolbar_back);

        root.findViewById(R.id.toolbar_back_btn).setVisibility(View.VISIBLE);
        root.findViewById(R.id.toolbar_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the fragment is detached, when getActivity returns
                // null; the check avoids a null dereference.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        ((IToolbarInsert) getActivity()).setToolbar(this, root);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to all three handlers whatever its request code; which one acts
        // on it is left to SocialNetworkManager.
        SocialNetworkManager.vkOnActivityResult(getActivity(), requestCode, resultCode, data);
        SocialNetworkManager.facebookOnActivityResult(requestCode, resultCode, data);
        SocialNetworkManager.weiboOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean bindEventBus() {
        // Opts into the event bus so handleEvent is called with EventCenter events while the
        // fragment is registered.
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        // Each matched code only sets its flag to true and other codes are ignored, so nothing
        // here ever marks a provider as disconnected.
        switch (eventCenter.getEventCode()) {
            case 1554:
                viewModel.setVkontakteConnected(true);
                break;
            case 1556:
                viewModel.setWechatConnected(true);
                break;
            case 1557:
                viewModel.setWeiboConnected(true);
                break;
            case 1568:
                viewModel.setFacebookConnected(true);
                break;
        }
    }
}
