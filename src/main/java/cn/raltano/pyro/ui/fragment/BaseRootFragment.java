/*
 * Container fragment that keeps its own child back stack of BaseInnerFragments in
 * R.id.inner_fragment_container. On first creation it places the subclass's getRootFragment under
 * the back-stack name "root", and later screens are pushed by addInnerFragment, which logs the
 * screen name to analytics, hides the keyboard and commits synchronously. It always listens on
 * EventBus. Code 1280 builds a fragment from an OpenFragmentModel through FragmentFactory and
 * pushes it if this container is not hidden. Codes 1281 and 1282 pop one level or back to root,
 * but only when MainActivity reports this container as the visible one. disableFragmentAnimations
 * is the one-shot flag that children read in onCreateAnimation.
 */
package cn.raltano.pyro.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.raltano.pyro.R;
import cn.raltano.pyro.application.PyroApp;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.activity.MainActivity;
import cn.raltano.pyro.ui.fragment.factory.FragmentFactory;
import cn.raltano.pyro.util.Utils;
import cn.raltano.pyro.util.eventbus.EventCenter;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRootFragment extends BaseInnerFragment {

    /**
     * Child fragment manager set in onCreate; every push and pop goes through it, so none of them
     * work before onCreate.
     */
    FragmentManager fragmentManager;
    private FragmentFactory fragmentFactory;
    /**
     * Set in onAttach; the cast throws ClassCastException if the host activity is not a
     * MainActivity.
     */
    MainActivity mainActivity;
    /**
     * Starts true, so the first child whose animation is created skips its transition;
     * BaseInnerFragment sets it back to false after reading it.
     */
    public boolean disableFragmentAnimations = true;
    /**
     * Suffix appended to the tag of each fragment opened by manageOpenFrg, e.g. a fragment whose
     * getTAG is "X" gets the tag "X0" while this is 0.
     */
    int pageCounter = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // We need a different FM
        fragmentManager = getChildFragmentManager();

        // After a restore, the child manager rebuilds its own back stack, so adding the root again
        // would stack a second copy; the "root" entry is the floor that onBackPressed and
        // popStackToRoot rely on.
        if (savedInstanceState == null) {
            // Show the start fragment if theres no states saved (eg rotation , background)
            addInnerFragment(getRootFragment(), "root", true, null);
        }
    }

    /**
     * Delegates to the last non-null entry of the child manager's fragment list, which is treated
     * as the current screen; that entry must be a BaseInnerFragment or the cast fails.
     */
    public void setToolbar() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (!Utils.isListEmpty(fragmentManager.getFragments())) {
            List<Fragment> fragmentList = clearNullFragments(fragmentManager.getFragments());
            BaseInnerFragment fragment = (BaseInnerFragment) fragmentList.get(fragmentList.size() - 1);
            fragment.setToolbar();
        }
    }

    @Override
    protected boolean bindEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 1280:
                // A hidden container ignores open requests, so only a shown container pushes the
                // new screen.
                if (!isHidden()) {
                    manageOpenFrg(eventCenter);
                }
                break;
            case 1281:
                // Every root container receives these events; the identity check limits the back
                // action to the container MainActivity reports as visible.
                if (mainActivity.getCurrentVisibleFragment() == BaseRootFragment.this) {
                    onBackPressed();
                }
                break;
            case 1282:
                if (mainActivity.getCurrentVisibleFragment() == BaseRootFragment.this) {
                    popStackToRoot();
                }
                break;
        }
    }

    /**
     * A null screenName skips all analytics logging; the navigation itself is the same either way.
     */
    public void addInnerFragment(Fragment targetFragment, String tag, boolean addToBackstack,
                                 String screenName) {

        if (screenName != null) {
            Answers.getInstance().logCustom(new CustomEvent("Frequently Visited Screens")
                    .putCustomAttribute("Screen Name", screenName));

            /** Analytics */
            Tracker t = PyroApp.googleAnalyticsTracker();
            t.setScreenName(screenName);
            t.send(new HitBuilders.ScreenViewBuilder().build());

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "CHANGE_FRAGMENT");
            PyroApp.firebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        }

        // 关闭键盘
        hideKeyboard(getActivity());
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The first pair animates the push and the second pair animates the reverse when this
        // entry is popped.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);

        // Replace whatever is in the container view with this fragment,
        // and add the transaction to the back stack so the user can navigate back
        transaction.replace(R.id.inner_fragment_container, targetFragment, tag);
        // Without a back-stack entry, onBackPressed cannot return to the replaced fragment.
        if (addToBackstack) {
            transaction.addToBackStack(tag);
        }

        // Commit the transaction
        transaction.commit();
        // Runs the commit at once, so the new child is already in the manager when this method
        // returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public boolean onBackPressed() {

        boolean result = false;

        hideKeyboard(getActivity());

        int count = fragmentManager.getBackStackEntryCount();
        // Reads the name of the top back-stack entry; the root entry is never popped, so on the
        // start screen this returns false and the caller handles back.
        FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(count - 1);
        String tag = entry.getName();

        // popBackStackImmediate throws IllegalStateException once the state has been saved; that
        // case is reported as not handled.
        try {
            if (!TextUtils.equals("root", tag)) {
                if (fragmentManager.popBackStackImmediate()) {
                    result = true;
                }
            }
        } catch (IllegalStateException e) {
        }
        return result;
    }

    protected abstract BaseInnerFragment getRootFragment();

    /**
     * Copies the non-null entries, in order, into a new list.
     */
    private List<Fragment> clearNullFragments(List<Fragment> list) {
        List<Fragment> result = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    public void popStackToRoot() {
        hideKeyboard(getActivity());
        // Flag 0 keeps the "root" entry and pops everything above it; unlike onBackPressed, this
        // pop runs asynchronously.
        fragmentManager.popBackStack("root", 0);
    }

    /**
     * Does nothing when the activity is null or no view has focus, since the window token comes
     * from the focused view.
     */
    public static void hideKeyboard(Activity act) {
        if (act != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = act.getCurrentFocus();
            if (focusedView != null)
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    protected void manageOpenFrg(EventCenter eventCenter) {
        // The event data must be an OpenFragmentModel, and its fragmentType doubles as the
        // analytics screen name.
        OpenFragmentModel openFragmentModel = (OpenFragmentModel) eventCenter.getData();
        BaseInnerFragment baseInnerFragment = getFragmentFactory().createFragment(openFragmentModel);
        addInnerFragment(baseInnerFragment, baseInnerFragment.getTAG() + pageCounter, true, openFragmentModel.fragmentType);
    }

    public FragmentFactory getFragmentFactory() {
        // Created on first use with the current activity, then reused.
        if (fragmentFactory == null) {
            fragmentFactory = new FragmentFactory(getActivity());
        }
        return fragmentFactory;
    }

    public boolean isDisableFragmentAnimations() {
        return disableFragmentAnimations;
    }

    public void setDisableFragmentAnimations(boolean mDisableFragmentAnimations) {
        this.disableFragmentAnimations = mDisableFragmentAnimations;
    }
}
