/*
 * Hosts the comments screen. onCreateView builds a CommentsFragmentViewModel from the
 * OpenFragmentModel in the arguments and the click handler made here, then binds that view model
 * and this fragment into the layout. onViewCreated installs the toolbar and loads page 1 of
 * comments, using a loader chosen by the target type. The view model calls back through
 * CommentsFragmentView to toggle the refresh spinner, set the toolbar count, enable sending and
 * clear the input. Tapping a comment or reply prefills the input with a colored mention and puts
 * the view model in reply state, so the send button then submits a reply instead of a new comment.
 */
package cn.raltano.pyro.ui.screen.commentsnew.fragment.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.CommentsFragmentBinding;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.ui.adapter.data.IToolbarInsert;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.ClickHandler;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.CompositeItemBinder;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.binder.ItemBinder;
import cn.raltano.pyro.ui.fragment.BaseInnerFragment;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel.CommentsFragmentViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.CommentBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.HeaderBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.PhotoBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.PlaylistBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.ProgressBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.ReplyBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.ShowBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.TrackBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.VenueBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.binder.VideoBinder;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ReplyViewModel;
import cn.raltano.pyro.ui.widget.ptr.SwipeRefreshCustom;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import com.linkedin.android.spyglass.ui.MentionsEditText;

import org.greenrobot.eventbus.EventBus;

public class CommentsFragmentNew extends BaseInnerFragment implements CommentsFragmentView,
        SwipeRefreshCustom.OnRefreshListener {

    /**
     * Holds the whole arguments bundle. onCreateView dereferences it, so it must be set before the
     * view is created.
     */
    private Bundle commentTargetData;
    /**
     * Replaced on every onCreateView. onDestroyView walks its listItems to unregister event bus
     * subscribers before the view goes away.
     */
    private CommentsFragmentViewModel viewModel;
    private CommentsFragmentBinding binding;

    /**
     * Stores the model under the same key that onCreateView reads, so the two strings must stay
     * identical.
     */
    public static CommentsFragmentNew newInstance(OpenFragmentModel fragmentModel) {
        Bundle fragmentData = new Bundle();
        fragmentData.putParcelable("FRAGMENT_MODEL", fragmentModel);

        CommentsFragmentNew fragment = new CommentsFragmentNew();
        fragment.setArguments(fragmentData);

        return fragment;
    }

    @Override
    protected void onReceiveArguments(Bundle fragmentArguments) {
        this.commentTargetData = fragmentArguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        OpenFragmentModel fragmentModel = commentTargetData.getParcelable("FRAGMENT_MODEL");
        // The click handler is passed in here so that row taps in the list reach
        // prepareInputFieldForReply on this fragment.
        viewModel = new CommentsFragmentViewModel(this, fragmentModel, clickHandler());

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        binding.setView(this);
        binding.setCommentsFragmentViewModel(viewModel);
        binding.ltCommentSendContainer.setCommentsFragmentViewModel(viewModel);
        binding.ltCommentSendContainer.setView(this);

        /*Disable the send button until text has been entered into the input*/
        setSendButtonEnabled(false);
        binding.rvCommentsScreen.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setOnRefreshListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        /*Clears any running animation of the swipe layout*/
        binding.refreshLayout.clearAnimation();
    }

    @Override
    public void onDestroyView() {
        // The view model is rebuilt with the next view, so the rows of this one that registered
        // with the event bus (the commented photo, track or video) are unregistered with it.
        for (CommentsEntityViewModel item : viewModel.listItems) {
            // Only some rows register with the bus, so the check skips the others instead of
            // asking EventBus to unregister an object it never held.
            if (EventBus.getDefault().isRegistered(item)) {
                EventBus.getDefault().unregister(item);
            }
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comments_new;
    }

    /**
     * Combines one binder per kind of row into a single binder for the list. The kinds are
     * comment, reply, section header, each commented target type, and the loading row. Each binder
     * pairs a number with its layout.
     */
    public ItemBinder<CommentsEntityViewModel> itemViewBinder() {
        return new CompositeItemBinder<>(
                new CommentBinder(20, R.layout.comments_view_comment),
                new ReplyBinder(89, R.layout.comments_view_reply),
                new HeaderBinder(50, R.layout.comments_layout_section_header),
                new TrackBinder(115, R.layout.comments_target_track),
                new VenueBinder(128, R.layout.comments_target_venue),
                new ShowBinder(104, R.layout.comments_target_show),
                new VideoBinder(132, R.layout.comments_target_video),
                new PhotoBinder(73, R.layout.comments_target_photo),
                new PlaylistBinder(77, R.layout.comments_target_playlist),
                new ProgressBinder(87, R.layout.comments_item_list_loading));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar();
        // Tracks and playlists have their own loaders, and every other target type goes through
        // retrieveComments. All three start at page 1 with the same second argument.
        if (viewModel.targetType.equals("Track")) {
            /*Track*/
            viewModel.retrieveCommentsForTrack(1, false);
        } else if (viewModel.targetType.equals("Playlist")) {
            /*Playlist*/
            viewModel.retrieveCommentsForPlaylist(1, false);
        } else {
            viewModel.retrieveComments(1, false);
        }
    }

    @Override
    public void setToolbar() {

        // Inflated with no parent because the host activity places it. getActivity() must
        // implement IToolbarInsert, or the cast below throws ClassCastException.
        RelativeLayout toolbarLayout =
                (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.toolbar_back_title_simple, null, false);

        TextView toolbarTitle = toolbarLayout.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getContext().getString(R.string.comments_title));

        View buttonBack = toolbarLayout.findViewById(R.id.bt_back);
        // Back simply defers to the activity, so closing the screen follows the activity's own
        // back handling.
        buttonBack.setOnClickListener((v) -> getActivity().onBackPressed());

        ((IToolbarInsert) getActivity()).setToolbar(this, toolbarLayout);
    }

    @Override
    public void setToolbarCommentsCounter(int cnt) {
        // The count is formatted into the comments_counter string resource, for example 12 filled
        // into its placeholder, and that text replaces the toolbar title.
        String commentsCounter = getContext().getString(R.string.comments_counter, cnt);
        IToolbarInsert toolbarHostingActivity = (IToolbarInsert) getActivity();
        toolbarHostingActivity.setToolbarTitle(commentsCounter);
    }

    /**
     * Whitespace counts as empty. For example, "   " trims to length 0 and disables send, while "
     * hi " trims to "hi" and enables it.
     */
    public void onCommentInputChanged(Editable s) {
        /* Enables the send button (and make it change color) only if there is nonempty text in the text box.*/
        if(s.toString().trim().length() == 0) {
            setSendButtonEnabled(false);
        } else {
            setSendButtonEnabled(true);
        }
    }

    public View.OnClickListener onSendCommentClick() {
        return v -> {
            // Sends the untrimmed text. The reply state that prepareInputFieldForReply set in the
            // view model decides whether this becomes a reply or a new comment. The keyboard is
            // hidden afterwards either way.
            String comment = binding.ltCommentSendContainer.etCommentInput.getText().toString();
            if (viewModel.isReplying()) {
                viewModel.submitNewReply(comment);
            } else {
                viewModel.submitNewComment(comment);
            }
            Utils.setSoftKeyboardVisible(binding.ltCommentSendContainer.etCommentInput, false);
        };
    }

    private void prepareInputFieldForReply(CommentsEntityViewModel commentVM, String name) {
        /* Prefill the input with the colored tag name of the commenter being replied to*/
        MentionsEditText mentionsEditText = binding.ltCommentSendContainer.etCommentInput;

        // The colored mention is both shown in the input and handed to the view model together
        // with the tapped row, so reply state and visible text start from the same value.
        SpannableString coloredWrappedMention = StringUtil.setColor(name, R.color.mention_text);
        mentionsEditText.setText(coloredWrappedMention);
        // Moves the caret past the mention so that typed text follows it.
        mentionsEditText.setSelection(mentionsEditText.getText().length());
        viewModel.setReplyingToCommentState(commentVM, coloredWrappedMention);
        // Showing the keyboard is delayed by 100 ms and posted on the input, so it runs after the
        // text and selection changes instead of inside this call.
        mentionsEditText.postDelayed(() -> Utils.setSoftKeyboardVisible(mentionsEditText, true), 100);
    }

    public ClickHandler<CommentsEntityViewModel> clickHandler() {
        // Only comment and reply rows start a reply. Taps on headers, targets or the loading row
        // fall through and do nothing.
        return screenItem -> {
            if (screenItem instanceof CommentViewModel) {
                String name = ((CommentViewModel) screenItem).getCommenterTagName();
                prepareInputFieldForReply(screenItem, name);
            } else if (screenItem instanceof ReplyViewModel) {
                String name = ((ReplyViewModel) screenItem).getCommenterTagName();
                prepareInputFieldForReply(screenItem, name);
            }
        };
    }

    @Override
    public void showProgress() {
        // Posted to the layout's queue instead of set directly, so the spinner change runs on the
        // UI thread whenever the view model calls it.
        binding.refreshLayout.post(() -> binding.refreshLayout.setRefreshing(true));
    }

    @Override
    public void hideProgress() {
        binding.refreshLayout.post(() -> binding.refreshLayout.setRefreshing(false));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh hands off to the view model, which brings the spinner back down through
        // hideProgress.
        viewModel.refreshComments();
    }

    @Override
    public void clearCommentInputForm() {
        // Empties the text and drops focus. The send button state is left to setSendButtonEnabled.
        binding.ltCommentSendContainer.etCommentInput.setText(null);
        binding.ltCommentSendContainer.etCommentInput.clearFocus();
    }

    @Override
    public void setSendButtonEnabled(boolean isEnabled) {
        // Only the enabled flag changes here. The color change mentioned above comes from the view
        // reacting to that flag.
        binding.ltCommentSendContainer.ivSendCommentButton.setEnabled(isEnabled);
    }
}
