/*
 * Bottom sheet dialog that hosts one of several content fragments in dlg_bottom_container, chosen
 * by an integer type. Callers set dialogType, state, recipient and the two screen flags before the
 * sheet is shown, and onActivityCreated then builds the content through changeInnerFragment.
 * changeInnerFragment can also be called later to swap the content with a slide animation.
 * recipient is cast to what the chosen content expects: a Track for type 1, a
 * CommentDialogFragment.OpenDialog for type 3; type 2 gets it as is and type 4 does not use it.
 * The sheet opens fully expanded and is dismissed whenever the fragment pauses.
 */
package cn.raltano.pyro.ui.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.raltano.pyro.databinding.NewDialogBottomBinding;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.ui.screen.comments.commentdialog.CommentDialogFragment;
import cn.raltano.pyro.ui.screen.playlist.playlistactions.PlaylistActionsFragment;
import cn.raltano.pyro.ui.screen.sharedialog.ShareDialogFragment;
import cn.raltano.pyro.ui.screen.trackdialog.TrackDialogFragment;

import com.karumi.dexter.R;

public class BottomDialogFragment extends BottomSheetDialogFragment {

    public static BottomDialogFragment newInstance() {
        return new BottomDialogFragment();
    }

    /**
     * The content now in the container, replaced on each changeInnerFragment call.
     */
    protected Fragment fragment;
    /**
     * Read by onActivityCreated on first creation; changeInnerFragment overwrites it with the type
     * it is given.
     */
    public int dialogType = 0;
    /**
     * Passed only to the type 1 content.
     */
    public int state;
    /**
     * Untyped payload; its runtime type must match the chosen type, or the cast in
     * changeInnerFragment throws ClassCastException.
     */
    public Object recipient;
    /**
     * These flags must be set through the setters before the content is built, and only type 1
     * content receives them.
     */
    private boolean isInTrackDetailScreen = false;
    private boolean isInTrackCommentsScreen = false;

    private NewDialogBottomBinding binding;

    /**
     * Callback type for the cancel action that the layout binding exposes.
     */
    public interface Clicker {
        void onCancelClick(View view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (NewDialogBottomBinding) DataBindingUtil.inflate(inflater, cn.raltano.pyro.R.layout.new_dialog_bottom, container, false);

        // The binding's cancel handler just dismisses the sheet.
        binding.setClicker(view -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a restore, the child fragment manager brings back its own content, so the content
        // is built only on first creation.
        if (savedInstanceState == null) {
            changeInnerFragment(dialogType);
        }
    }

    @Override
    public void onPause() {
        // Closes the sheet whenever the host leaves the foreground.
        dismiss();

        super.onPause();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Built with the fragment's theme, so the sheet style follows getTheme.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), getTheme());
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            // Once shown, the sheet's frame is looked up and forced to expanded, so the sheet
            // opens at full height instead of the collapsed peek state.
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        });

        return dialog;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void changeInnerFragment(int type) {
        fragment = null;
        // Stored so dialogType matches the content now shown.
        dialogType = type;
        switch (type) {
            case 1:
                // Each case builds its content and gives it a reference to this dialog through its
                // dialog field.
                fragment = TrackDialogFragment.newInstance();
                ((TrackDialogFragment) fragment).dialog = this;
                ((TrackDialogFragment) fragment).state = state;
                ((TrackDialogFragment) fragment).track = (Track) recipient;
                // The screen flags are copied only when true, so otherwise the content keeps its
                // own defaults.
                if(isInTrackDetailScreen) {
                    ((TrackDialogFragment) fragment).setInTrackDetailScreen(true);
                }
                if(isInTrackCommentsScreen) {
                    ((TrackDialogFragment) fragment).setInTrackCommentsScreen(true);
                }

                break;
            case 2:
                fragment = ShareDialogFragment.newInstance();
                ((ShareDialogFragment) fragment).dialog = this;
                ((ShareDialogFragment) fragment).recipient = recipient;
                break;
            case 3:
                fragment = CommentDialogFragment.newInstance();
                ((CommentDialogFragment) fragment).dialog = this;
                ((CommentDialogFragment) fragment).callback = (CommentDialogFragment.OpenDialog) recipient;
                break;
            case 4:
                fragment = PlaylistActionsFragment.newInstance();
                ((PlaylistActionsFragment) fragment).dialog = this;
                break;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(cn.raltano.pyro.R.anim.slide_in_right, cn.raltano.pyro.R.anim.slide_out_left, cn.raltano.pyro.R.anim.slide_in_left, cn.raltano.pyro.R.anim.slide_out_right);
        // replace keeps a single content fragment in the container; no back-stack entry is added,
        // and the commit runs asynchronously.
        transaction.replace(cn.raltano.pyro.R.id.dlg_bottom_container, fragment).commit();

    }

    public void setInTrackDetailScreen(boolean inTrackDetailScreen) {
        this.isInTrackDetailScreen = inTrackDetailScreen;
    }

    public void setInTrackCommentsScreen(boolean inTrackCommentsScreen) {
        this.isInTrackCommentsScreen = inTrackCommentsScreen;
    }
}
