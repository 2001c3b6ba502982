/*
 * Maps Android layout resources to the generated data-binding classes that wrap their inflated
 * views, and maps tag strings and variable indices back to layout ids and names. A caller with a
 * layout id hands getDataBinder the inflated root, or several roots, and gets a ViewDataBinding
 * from the matching class's static bind call or constructor, or null when the id is not one of the
 * bound layouts. getLayoutId turns a root tag of the form "layout/<name>_0" into the same R.layout
 * id, so a tag read from a view can be passed on to getDataBinder. convertBrIdToString indexes a
 * fixed, sorted table of variable names. The class keeps no per-instance state, so the two
 * switches in getDataBinder, the tag switch and the name table are the whole mapping and must be
 * kept in step when layouts change.
 */
package android.databinding;

import android.view.View;

import cn.raltano.pyro.databinding.ActivitySignupStartScreenBinding;
import cn.raltano.pyro.databinding.CommentItemBinding;
import cn.raltano.pyro.databinding.CommentShowDetailBinding;
import cn.raltano.pyro.databinding.CommentsFragmentBinding;
import cn.raltano.pyro.databinding.CommentsHeaderBinding;
import cn.raltano.pyro.databinding.CommentsProgressBinding;
import cn.raltano.pyro.databinding.DialogAppVersionOutdatedBinding;
import cn.raltano.pyro.databinding.DialogBaseBinding;
import cn.raltano.pyro.databinding.DialogFragmentAddTrackToPlaylistBinding;
import cn.raltano.pyro.databinding.DialogFragmentChangePasswordBinding;
import cn.raltano.pyro.databinding.DialogFragmentChangePhoneBinding;
import cn.raltano.pyro.databinding.DialogFragmentEditPlaylistBinding;
import cn.raltano.pyro.databinding.DialogFragmentEditProfileBinding;
import cn.raltano.pyro.databinding.DialogFragmentNewPlaylistBinding;
import cn.raltano.pyro.databinding.DialogFragmentPlayerYoukoBinding;
import cn.raltano.pyro.databinding.DialogFragmentRenamePlaylistBinding;
import cn.raltano.pyro.databinding.DialogFragmentReplyCommentBinding;
import cn.raltano.pyro.databinding.FragmentActionsPlaylistBinding;
import cn.raltano.pyro.databinding.FragmentBaiduMapBinding;
import cn.raltano.pyro.databinding.FragmentBindingsBinding;
import cn.raltano.pyro.databinding.FragmentChartsBinding;
import cn.raltano.pyro.databinding.FragmentDownloadsBinding;
import cn.raltano.pyro.databinding.FragmentMyPyroBinding;
import cn.raltano.pyro.databinding.FragmentMyPyroLikesBinding;
import cn.raltano.pyro.databinding.FragmentMyPyroPlaylistsBinding;
import cn.raltano.pyro.databinding.FragmentPaymentMethodChoosingBinding;
import cn.raltano.pyro.databinding.FragmentPlaylistInfoBinding;
import cn.raltano.pyro.databinding.FragmentProfileInfoBinding;
import cn.raltano.pyro.databinding.FragmentQueueBinding;
import cn.raltano.pyro.databinding.FragmentSettingsBinding;
import cn.raltano.pyro.databinding.FragmentShowDetailBinding;
import cn.raltano.pyro.databinding.FragmentShowDetailNewBinding;
import cn.raltano.pyro.databinding.FragmentShowDetailsRedesignBinding;
import cn.raltano.pyro.databinding.FragmentShowsBinding;
import cn.raltano.pyro.databinding.FragmentTrackDetailBinding;
import cn.raltano.pyro.databinding.FragmentTrackInfoBinding;
import cn.raltano.pyro.databinding.FragmentVenueInfoBinding;
import cn.raltano.pyro.databinding.FragmentWebviewBinding;
import cn.raltano.pyro.databinding.ItemAboutStaticPageBinding;
import cn.raltano.pyro.databinding.ItemBillingHistoryBinding;
import cn.raltano.pyro.databinding.ItemDjBindingBinding;
import cn.raltano.pyro.databinding.ItemExternalLinkBinding;
import cn.raltano.pyro.databinding.ItemLocationRequestBinding;
import cn.raltano.pyro.databinding.ItemNewActivityEventBinding;
import cn.raltano.pyro.databinding.ItemNewsBinding;
import cn.raltano.pyro.databinding.ItemPerformingDjHeaderBinding;
import cn.raltano.pyro.databinding.ItemPlaylistBinding;
import cn.raltano.pyro.databinding.ItemPlaylistEditableBinding;
import cn.raltano.pyro.databinding.ItemSearchEmptyItemBinding;
import cn.raltano.pyro.databinding.ItemSearchEmptyTitleBlockBinding;
import cn.raltano.pyro.databinding.ItemShowFeaturedBinding;
import cn.raltano.pyro.databinding.ItemShowPerformingDjsBinding;
import cn.raltano.pyro.databinding.ItemShowsActivitiesBinding;
import cn.raltano.pyro.databinding.ItemShowsEventHorizontalBinding;
import cn.raltano.pyro.databinding.ItemShowsEventVerticalBinding;
import cn.raltano.pyro.databinding.ItemTrackRemovableBinding;
import cn.raltano.pyro.databinding.ItemVenueBinding;
import cn.raltano.pyro.databinding.ItemVenueNearYouBinding;
import cn.raltano.pyro.databinding.ItemsListBinding;
import cn.raltano.pyro.databinding.Layout3countersBinding;
import cn.raltano.pyro.databinding.LayoutExploreNewsSectionBinding;
import cn.raltano.pyro.databinding.LayoutHeaderProfileBinding;
import cn.raltano.pyro.databinding.LayoutHorizontalListBinding;
import cn.raltano.pyro.databinding.LayoutMyPyroItemsGridBinding;
import cn.raltano.pyro.databinding.LayoutMyPyroOwnerHeaderBinding;
import cn.raltano.pyro.databinding.LayoutProfileTabsBinding;
import cn.raltano.pyro.databinding.LayoutRecyclerviewBinding;
import cn.raltano.pyro.databinding.LayoutRecyclerviewPlayerBinding;
import cn.raltano.pyro.databinding.LayoutSendCommentContainerBinding;
import cn.raltano.pyro.databinding.LayoutSwipeRecyclerBinding;
import cn.raltano.pyro.databinding.MainBinding;
import cn.raltano.pyro.databinding.NewDialogBottomBinding;
import cn.raltano.pyro.databinding.NewDialogFragmentCommentBinding;
import cn.raltano.pyro.databinding.NewFragmentAboutBinding;
import cn.raltano.pyro.databinding.NewFragmentAccountBinding;
import cn.raltano.pyro.databinding.NewFragmentExploreMainBinding;
import cn.raltano.pyro.databinding.NewFragmentMyPyroBinding;
import cn.raltano.pyro.databinding.NewFragmentPlaylistDetailBinding;
import cn.raltano.pyro.databinding.NewFragmentProfileBinding;
import cn.raltano.pyro.databinding.NewFragmentRootBinding;
import cn.raltano.pyro.databinding.NewFragmentSearchBinding;
import cn.raltano.pyro.databinding.NewFragmentSubscriptionBinding;
import cn.raltano.pyro.databinding.NewFragmentTrackBinding;
import cn.raltano.pyro.databinding.NewLayoutExpendibleListBinding;
import cn.raltano.pyro.databinding.NewLayoutHorizontalListForShowsTabBinding;
import cn.raltano.pyro.databinding.NewLayoutSwipeRecyclerviewBinding;
import cn.raltano.pyro.databinding.PhotoCommentsItemBinding;
import cn.raltano.pyro.databinding.PlaylistItemBinding;
import cn.raltano.pyro.databinding.ProfileVoteHeaderBinding;
import cn.raltano.pyro.databinding.ReplyItemBinding;
import cn.raltano.pyro.databinding.ShowItemBinding;
import cn.raltano.pyro.databinding.SignUpSecondScreenBinding;
import cn.raltano.pyro.databinding.TicketedShowLayoutBinding;
import cn.raltano.pyro.databinding.ToolbarNavigationTitleActionBinding;
import cn.raltano.pyro.databinding.TopCommentsListBinding;
import cn.raltano.pyro.databinding.TrackItemBinding;
import cn.raltano.pyro.databinding.TrialPeriodDialogBinding;
import cn.raltano.pyro.databinding.VenueItemBinding;
import cn.raltano.pyro.databinding.VideoItemBinding;
import cn.raltano.pyro.databinding.ViewLikeBinding;
import cn.raltano.pyro.databinding.ViewLikePhotoBinding;
import cn.raltano.pyro.databinding.ViewPhotosOverlayBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderEditProfileBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderLabelBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderNextShowBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderOtherBinding;
import cn.raltano.pyro.databinding.ViewProfileHeaderVenueBinding;
import cn.raltano.pyro.databinding.ViewVotingBottomBannerBinding;
import cn.raltano.pyro.databinding.VoteProfileItemBinding;
import cn.raltano.pyro.databinding.VotingBinding;

class DataBinderMapper {
    /**
     * Compile-time constant for a minimum SDK level of 15; because it is static final int, Java
     * inlines it into any class that reads it, so a change reaches those readers only when they
     * are recompiled.
     */
    final static int TARGET_MIN_SDK = 15;
    /**
     * Empty constructor: an instance carries nothing, so one mapper shared across calls gives the
     * same results as a fresh one per call.
     */
    public DataBinderMapper() {
    }
    /**
     * Builds the binding for one inflated root view. The switch picks the generated class for
     * layoutId and delegates to that class's static bind(view, bindingComponent); this method
     * receives an already inflated root and does no inflation of its own. bindingComponent is
     * forwarded unchanged to every binding. An id not listed, including 0 as returned by
     * getLayoutId for an unknown tag, falls out of the switch and yields null, so callers must
     * handle null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels are R.layout constants, which a Java switch requires to be compile-time
        // constants; each label may appear only once, so a layout id can resolve to exactly one
        // binding class here.
        switch(layoutId) {
                // Binding class names need not follow the layout file name: activity_main yields
                // MainBinding, so when tracing a case search by the layout constant rather than by
                // the class name.
                case cn.raltano.pyro.R.layout.activity_main:
                    // The returned object's concrete type is MainBinding; a caller casting the
                    // ViewDataBinding result has to cast to the class paired with the id it
                    // passed.
                    return MainBinding.bind(view, bindingComponent);
                // activity_signup_second_screen is bound by SignUpSecondScreenBinding, a class
                // name not derived from the layout name.
                case cn.raltano.pyro.R.layout.activity_signup_second_screen:
                    return SignUpSecondScreenBinding.bind(view, bindingComponent);
                // activity_signup_start_screen keeps the name-derived
                // ActivitySignupStartScreenBinding, so the two signup screens cannot be found by
                // one naming pattern.
                case cn.raltano.pyro.R.layout.activity_signup_start_screen:
                    return ActivitySignupStartScreenBinding.bind(view, bindingComponent);
                // The comments_* layouts map to classes named by role rather than file name:
                // comments_item_list_loading gives CommentsProgressBinding and
                // comments_layout_section_header gives CommentsHeaderBinding.
                case cn.raltano.pyro.R.layout.comments_item_list_loading:
                    return CommentsProgressBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.comments_layout_section_header:
                    return CommentsHeaderBinding.bind(view, bindingComponent);
                // Each comments_target_* layout (photo, playlist, show, track, venue, video) has
                // its own binding class, so the concrete type returned depends on which target
                // layout the id names.
                case cn.raltano.pyro.R.layout.comments_target_photo:
                    return PhotoCommentsItemBinding.bind(view, bindingComponent);
                // comments_target_playlist maps to PlaylistItemBinding, while item_playlist
                // further down maps to ItemPlaylistBinding; they are different classes for
                // different layouts despite the similar names.
                case cn.raltano.pyro.R.layout.comments_target_playlist:
                    return PlaylistItemBinding.bind(view, bindingComponent);
                // comments_target_show uses ShowItemBinding, separate from the item_show_* and
                // item_shows_* bindings listed later.
                case cn.raltano.pyro.R.layout.comments_target_show:
                    return ShowItemBinding.bind(view, bindingComponent);
                // comments_target_track maps to TrackItemBinding; item_track_removable has its own
                // ItemTrackRemovableBinding further down.
                case cn.raltano.pyro.R.layout.comments_target_track:
                    return TrackItemBinding.bind(view, bindingComponent);
                // comments_target_venue uses VenueItemBinding, separate from ItemVenueBinding for
                // item_venue and ItemVenueNearYouBinding for item_venue_near_you.
                case cn.raltano.pyro.R.layout.comments_target_venue:
                    return VenueItemBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.comments_target_video:
                    return VideoItemBinding.bind(view, bindingComponent);
                // comments_view_comment and comments_view_reply bind to CommentItemBinding and
                // ReplyItemBinding respectively.
                case cn.raltano.pyro.R.layout.comments_view_comment:
                    return CommentItemBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.comments_view_reply:
                    return ReplyItemBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_app_version_outdated:
                    return DialogAppVersionOutdatedBinding.bind(view, bindingComponent);
                // The dialog_* layouts keep name-derived class names, for example dialog_base to
                // DialogBaseBinding, unlike several other groups in this switch.
                case cn.raltano.pyro.R.layout.dialog_base:
                    return DialogBaseBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_add_track_to_playlist:
                    return DialogFragmentAddTrackToPlaylistBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_change_password:
                    return DialogFragmentChangePasswordBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_change_phone:
                    return DialogFragmentChangePhoneBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_edit_playlist:
                    return DialogFragmentEditPlaylistBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_edit_profile:
                    return DialogFragmentEditProfileBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_new_playlist:
                    return DialogFragmentNewPlaylistBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_player_youko:
                    return DialogFragmentPlayerYoukoBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_rename_playlist:
                    return DialogFragmentRenamePlaylistBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.dialog_fragment_reply_comment:
                    return DialogFragmentReplyCommentBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_actions_playlist:
                    return FragmentActionsPlaylistBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_baidu_map:
                    return FragmentBaiduMapBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_bindings:
                    return FragmentBindingsBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_charts:
                    return FragmentChartsBinding.bind(view, bindingComponent);
                // fragment_comments_new binds to CommentsFragmentBinding; the layout's "new"
                // suffix is not part of the class name.
                case cn.raltano.pyro.R.layout.fragment_comments_new:
                    return CommentsFragmentBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_downloads:
                    return FragmentDownloadsBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_my_pyro:
                    return FragmentMyPyroBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_my_pyro_likes:
                    return FragmentMyPyroLikesBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_my_pyro_playlists:
                    return FragmentMyPyroPlaylistsBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_payment_method_choosing:
                    return FragmentPaymentMethodChoosingBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_playlist_info:
                    return FragmentPlaylistInfoBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_profile_info:
                    return FragmentProfileInfoBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_queue:
                    return FragmentQueueBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_settings:
                    return FragmentSettingsBinding.bind(view, bindingComponent);
                // Three distinct show-detail layouts (fragment_show_detail,
                // fragment_show_detail_new, fragment_show_details_redesign) each have their own
                // class; their ids differ, so passing one id never yields another's binding.
                case cn.raltano.pyro.R.layout.fragment_show_detail:
                    return FragmentShowDetailBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_show_detail_new:
                    return FragmentShowDetailNewBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_show_details_redesign:
                    return FragmentShowDetailsRedesignBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_shows:
                    return FragmentShowsBinding.bind(view, bindingComponent);
                // fragment_track_detail, fragment_track_info and new_fragment_track are three
                // separate ids, each with its own binding class.
                case cn.raltano.pyro.R.layout.fragment_track_detail:
                    return FragmentTrackDetailBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_track_info:
                    return FragmentTrackInfoBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_venue_info:
                    return FragmentVenueInfoBinding.bind(view, bindingComponent);
                // fragment_voting is bound by VotingBinding, dropping the fragment prefix from the
                // class name.
                case cn.raltano.pyro.R.layout.fragment_voting:
                    return VotingBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.fragment_webview:
                    return FragmentWebviewBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_about_static_page:
                    return ItemAboutStaticPageBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_billing_history:
                    return ItemBillingHistoryBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_dj_binding:
                    return ItemDjBindingBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_external_link:
                    return ItemExternalLinkBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_location_request:
                    return ItemLocationRequestBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_new_activity_event:
                    return ItemNewActivityEventBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_news:
                    return ItemNewsBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_performing_dj_header:
                    return ItemPerformingDjHeaderBinding.bind(view, bindingComponent);
                // item_playlist and item_playlist_editable are bound by different classes; the id
                // alone decides which one is returned.
                case cn.raltano.pyro.R.layout.item_playlist:
                    return ItemPlaylistBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_playlist_editable:
                    return ItemPlaylistEditableBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_search_empty_item:
                    return ItemSearchEmptyItemBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_search_empty_title_block:
                    return ItemSearchEmptyTitleBlockBinding.bind(view, bindingComponent);
                // item_show_detail_comment binds to CommentShowDetailBinding, whose name puts the
                // layout's words in a different order.
                case cn.raltano.pyro.R.layout.item_show_detail_comment:
                    return CommentShowDetailBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_show_featured:
                    return ItemShowFeaturedBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_show_performing_djs:
                    return ItemShowPerformingDjsBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_shows_activities:
                    return ItemShowsActivitiesBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_shows_event_horizontal:
                    return ItemShowsEventHorizontalBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_shows_event_vertical:
                    return ItemShowsEventVerticalBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_track_removable:
                    return ItemTrackRemovableBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_venue:
                    return ItemVenueBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.item_venue_near_you:
                    return ItemVenueNearYouBinding.bind(view, bindingComponent);
                // item_vote_profile binds to VoteProfileItemBinding.
                case cn.raltano.pyro.R.layout.item_vote_profile:
                    return VoteProfileItemBinding.bind(view, bindingComponent);
                // layout_3counters keeps its digit in the class name as Layout3countersBinding.
                case cn.raltano.pyro.R.layout.layout_3counters:
                    return Layout3countersBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_explore_news_section:
                    return LayoutExploreNewsSectionBinding.bind(view, bindingComponent);
                // The only case here that calls a constructor instead of bind: this binding is
                // built from an array of root views, the same form the View[] overload accepts, so
                // the single root is wrapped in a one-element array. Moving this layout to a
                // bind-style class would mean changing both overloads together.
                case cn.raltano.pyro.R.layout.layout_header_profile:
                    return new LayoutHeaderProfileBinding(bindingComponent, new View[]{view});
                case cn.raltano.pyro.R.layout.layout_horizontal_list:
                    return LayoutHorizontalListBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_my_pyro_items_grid:
                    return LayoutMyPyroItemsGridBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_my_pyro_owner_header:
                    return LayoutMyPyroOwnerHeaderBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_profile_tabs:
                    return LayoutProfileTabsBinding.bind(view, bindingComponent);
                // layout_recyclerview, layout_recyclerview_player, layout_swipe_recycler and
                // new_layout_swipe_recyclerview each have their own binding class even though
                // their names overlap.
                case cn.raltano.pyro.R.layout.layout_recyclerview:
                    return LayoutRecyclerviewBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_recyclerview_player:
                    return LayoutRecyclerviewPlayerBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_send_comment_container:
                    return LayoutSendCommentContainerBinding.bind(view, bindingComponent);
                // The layout_show_detail* group maps to TicketedShowLayoutBinding,
                // TopCommentsListBinding and ItemsListBinding, none of them named after their
                // layout.
                case cn.raltano.pyro.R.layout.layout_show_detail_ticketed_show:
                    return TicketedShowLayoutBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_show_details_top_comments:
                    return TopCommentsListBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_show_details_view_all_recycler:
                    return ItemsListBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.layout_swipe_recycler:
                    return LayoutSwipeRecyclerBinding.bind(view, bindingComponent);
                // The new_* layouts map one-to-one onto New-prefixed binding classes, so the
                // prefix is what separates them from the older layouts with similar names.
                case cn.raltano.pyro.R.layout.new_dialog_bottom:
                    return NewDialogBottomBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_dialog_fragment_comment:
                    return NewDialogFragmentCommentBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_about:
                    return NewFragmentAboutBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_account:
                    return NewFragmentAccountBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_explore_main:
                    return NewFragmentExploreMainBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_my_pyro:
                    return NewFragmentMyPyroBinding.bind(view, bindingComponent);
                // new_fragment_playlist_detail and fragment_playlist_info are separate ids with
                // separate classes, so a playlist screen's binding type depends on which of the
                // two layouts was inflated.
                case cn.raltano.pyro.R.layout.new_fragment_playlist_detail:
                    return NewFragmentPlaylistDetailBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_profile:
                    return NewFragmentProfileBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_root:
                    return NewFragmentRootBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_search:
                    return NewFragmentSearchBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_subscription:
                    return NewFragmentSubscriptionBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_fragment_track:
                    return NewFragmentTrackBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_layout_expendible_list:
                    return NewLayoutExpendibleListBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_layout_horizontal_list_for_shows_tab:
                    return NewLayoutHorizontalListForShowsTabBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.new_layout_swipe_recyclerview:
                    return NewLayoutSwipeRecyclerviewBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.toolbar_navigation_title_action:
                    return ToolbarNavigationTitleActionBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.trial_period_dialog:
                    return TrialPeriodDialogBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_like:
                    return ViewLikeBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_like_photo:
                    return ViewLikePhotoBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_photos_overlay:
                    return ViewPhotosOverlayBinding.bind(view, bindingComponent);
                // The view_profile_header_* layouts each bind to a matching ViewProfileHeader*
                // class; view_vote_profile_header below is the exception.
                case cn.raltano.pyro.R.layout.view_profile_header_edit_profile:
                    return ViewProfileHeaderEditProfileBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_profile_header_label:
                    return ViewProfileHeaderLabelBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_profile_header_next_show:
                    return ViewProfileHeaderNextShowBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_profile_header_other:
                    return ViewProfileHeaderOtherBinding.bind(view, bindingComponent);
                case cn.raltano.pyro.R.layout.view_profile_header_venue:
                    return ViewProfileHeaderVenueBinding.bind(view, bindingComponent);
                // view_vote_profile_header binds to ProfileVoteHeaderBinding, not to a
                // ViewProfileHeader* or ViewVote* class.
                case cn.raltano.pyro.R.layout.view_vote_profile_header:
                    return ProfileVoteHeaderBinding.bind(view, bindingComponent);
                // Last case: a layout added to this set needs a case here, a tag case in
                // getLayoutId, and, if it has several roots, a case in the View[] overload.
                case cn.raltano.pyro.R.layout.view_voting_bottom_banner:
                    return ViewVotingBottomBannerBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed above; the method answers with null rather than throwing,
        // so an unbound layout shows up as a null binding at the caller.
        return null;
    }
    /**
     * Multi-root overload, package-private unlike the single-view method: builds one binding from
     * several root views of one layout. Only layout_header_profile is handled; every other id,
     * including ones the single-view method does bind, returns null. The views array goes to the
     * constructor as given, so its order and contents are whatever the caller supplies.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        switch(layoutId) {
                // Must stay consistent with the layout_header_profile case in the single-view
                // overload, which builds the same class from new View[]{view}.
                case cn.raltano.pyro.R.layout.layout_header_profile:
                    return new LayoutHeaderProfileBinding(bindingComponent, views);
        }
        return null;
    }
    /**
     * Converts a root view's tag back to its R.layout id. Tags have the form "layout/" plus the
     * layout name plus "_0". A null tag, a tag whose hash matches no case, or a tag whose hash
     * matches but whose text differs all return 0, which getDataBinder answers with null.
     */
    int getLayoutId(String tag) {
        // Null is checked first because calling hashCode() on a null tag would throw
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Switching on String.hashCode() first narrows the tag to at most one candidate case
        // cheaply; the equals check inside each case then rejects any other string that happens to
        // share that hash.
        final int code = tag.hashCode();
        // Each case constant must equal the hashCode of the exact string compared inside it, or
        // that branch can never match. Case labels must be unique, so two tags with the same hash
        // would have to share one case with chained equals checks. The constants run in ascending
        // order; Java does not require this, but it makes a missing or duplicate entry easier to
        // spot.
        switch(code) {
            // First case in hash order; every case below follows the same shape: hash match, exact
            // equals, return the id, otherwise break.
            case -1885973536: {
                if(tag.equals("layout/layout_my_pyro_owner_header_0")) {
                    return cn.raltano.pyro.R.layout.layout_my_pyro_owner_header;
                }
                // break leaves the switch without trying other cases; since no other case can
                // carry the same hash, the only remaining outcome is the final return 0.
                break;
            }
            case -1776397223: {
                if(tag.equals("layout/new_fragment_subscription_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_subscription;
                }
                break;
            }
            case -1730314128: {
                if(tag.equals("layout/view_like_photo_0")) {
                    return cn.raltano.pyro.R.layout.view_like_photo;
                }
                break;
            }
            case -1724500692: {
                if(tag.equals("layout/layout_my_pyro_items_grid_0")) {
                    return cn.raltano.pyro.R.layout.layout_my_pyro_items_grid;
                }
                break;
            }
            case -1720523688: {
                if(tag.equals("layout/item_about_static_page_0")) {
                    return cn.raltano.pyro.R.layout.item_about_static_page;
                }
                break;
            }
            case -1718673823: {
                if(tag.equals("layout/item_new_activity_event_0")) {
                    return cn.raltano.pyro.R.layout.item_new_activity_event;
                }
                break;
            }
            case -1671840294: {
                if(tag.equals("layout/view_profile_header_other_0")) {
                    return cn.raltano.pyro.R.layout.view_profile_header_other;
                }
                break;
            }
            case -1658404439: {
                if(tag.equals("layout/fragment_bindings_0")) {
                    return cn.raltano.pyro.R.layout.fragment_bindings;
                }
                break;
            }
            case -1650157106: {
                if(tag.equals("layout/view_voting_bottom_banner_0")) {
                    return cn.raltano.pyro.R.layout.view_voting_bottom_banner;
                }
                break;
            }
            case -1649490298: {
                if(tag.equals("layout/item_search_empty_item_0")) {
                    return cn.raltano.pyro.R.layout.item_search_empty_item;
                }
                break;
            }
            case -1522937567: {
                if(tag.equals("layout/new_fragment_explore_main_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_explore_main;
                }
                break;
            }
            case -1509073066: {
                if(tag.equals("layout/comments_target_show_0")) {
                    return cn.raltano.pyro.R.layout.comments_target_show;
                }
                break;
            }
            case -1498437312: {
                if(tag.equals("layout/fragment_webview_0")) {
                    return cn.raltano.pyro.R.layout.fragment_webview;
                }
                break;
            }
            // Trace: tag "layout/item_news_0" selects this case by its hash, equals succeeds and
            // R.layout.item_news is returned. "layout/item_news" without the "_0" suffix is not
            // equal, so even if it landed here it would break and end as 0.
            case -1455977205: {
                if(tag.equals("layout/item_news_0")) {
                    return cn.raltano.pyro.R.layout.item_news;
                }
                break;
            }
            case -1453360237: {
                if(tag.equals("layout/new_fragment_about_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_about;
                }
                break;
            }
            case -1375786932: {
                if(tag.equals("layout/item_vote_profile_0")) {
                    return cn.raltano.pyro.R.layout.item_vote_profile;
                }
                break;
            }
            case -1326067247: {
                if(tag.equals("layout/new_fragment_track_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_track;
                }
                break;
            }
            case -1308339016: {
                if(tag.equals("layout/item_external_link_0")) {
                    return cn.raltano.pyro.R.layout.item_external_link;
                }
                break;
            }
            case -1302829402: {
                if(tag.equals("layout/layout_explore_news_section_0")) {
                    return cn.raltano.pyro.R.layout.layout_explore_news_section;
                }
                break;
            }
            case -1302451981: {
                if(tag.equals("layout/new_fragment_account_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_account;
                }
                break;
            }
            case -1274080368: {
                if(tag.equals("layout/item_venue_near_you_0")) {
                    return cn.raltano.pyro.R.layout.item_venue_near_you;
                }
                break;
            }
            case -1255944328: {
                if(tag.equals("layout/comments_target_venue_0")) {
                    return cn.raltano.pyro.R.layout.comments_target_venue;
                }
                break;
            }
            case -1209616904: {
                if(tag.equals("layout/dialog_fragment_add_track_to_playlist_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_add_track_to_playlist;
                }
                break;
            }
            case -1192397881: {
                if(tag.equals("layout/comments_view_reply_0")) {
                    return cn.raltano.pyro.R.layout.comments_view_reply;
                }
                break;
            }
            case -1188476625: {
                if(tag.equals("layout/new_dialog_bottom_0")) {
                    return cn.raltano.pyro.R.layout.new_dialog_bottom;
                }
                break;
            }
            case -1179284610: {
                if(tag.equals("layout/dialog_fragment_reply_comment_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_reply_comment;
                }
                break;
            }
            case -1151129980: {
                if(tag.equals("layout/comments_target_video_0")) {
                    return cn.raltano.pyro.R.layout.comments_target_video;
                }
                break;
            }
            case -1100865488: {
                if(tag.equals("layout/fragment_charts_0")) {
                    return cn.raltano.pyro.R.layout.fragment_charts;
                }
                break;
            }
            case -1064770942: {
                if(tag.equals("layout/dialog_fragment_edit_profile_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_edit_profile;
                }
                break;
            }
            case -1052557185: {
                if(tag.equals("layout/new_fragment_my_pyro_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_my_pyro;
                }
                break;
            }
            case -1037977157: {
                if(tag.equals("layout/item_playlist_editable_0")) {
                    return cn.raltano.pyro.R.layout.item_playlist_editable;
                }
                break;
            }
            case -1036394643: {
                if(tag.equals("layout/dialog_fragment_change_phone_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_change_phone;
                }
                break;
            }
            case -985560835: {
                if(tag.equals("layout/view_like_0")) {
                    return cn.raltano.pyro.R.layout.view_like;
                }
                break;
            }
            case -961013578: {
                if(tag.equals("layout/activity_signup_start_screen_0")) {
                    return cn.raltano.pyro.R.layout.activity_signup_start_screen;
                }
                break;
            }
            case -960455221: {
                if(tag.equals("layout/layout_3counters_0")) {
                    return cn.raltano.pyro.R.layout.layout_3counters;
                }
                break;
            }
            case -955687657: {
                if(tag.equals("layout/fragment_show_details_redesign_0")) {
                    return cn.raltano.pyro.R.layout.fragment_show_details_redesign;
                }
                break;
            }
            case -944234580: {
                if(tag.equals("layout/activity_signup_second_screen_0")) {
                    return cn.raltano.pyro.R.layout.activity_signup_second_screen;
                }
                break;
            }
            case -933566571: {
                if(tag.equals("layout/layout_profile_tabs_0")) {
                    return cn.raltano.pyro.R.layout.layout_profile_tabs;
                }
                break;
            }
            // The tag follows the layout file name, item_show_detail_comment, even though the
            // class getDataBinder returns for that id is CommentShowDetailBinding.
            case -921957699: {
                if(tag.equals("layout/item_show_detail_comment_0")) {
                    return cn.raltano.pyro.R.layout.item_show_detail_comment;
                }
                break;
            }
            case -919314501: {
                if(tag.equals("layout/fragment_show_detail_new_0")) {
                    return cn.raltano.pyro.R.layout.fragment_show_detail_new;
                }
                break;
            }
            case -854409499: {
                if(tag.equals("layout/layout_swipe_recycler_0")) {
                    return cn.raltano.pyro.R.layout.layout_swipe_recycler;
                }
                break;
            }
            case -797727694: {
                if(tag.equals("layout/fragment_downloads_0")) {
                    return cn.raltano.pyro.R.layout.fragment_downloads;
                }
                break;
            }
            case -795108898: {
                if(tag.equals("layout/new_fragment_root_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_root;
                }
                break;
            }
            case -779857376: {
                if(tag.equals("layout/fragment_track_detail_0")) {
                    return cn.raltano.pyro.R.layout.fragment_track_detail;
                }
                break;
            }
            case -673604136: {
                if(tag.equals("layout/fragment_queue_0")) {
                    return cn.raltano.pyro.R.layout.fragment_queue;
                }
                break;
            }
            case -588884802: {
                if(tag.equals("layout/view_profile_header_label_0")) {
                    return cn.raltano.pyro.R.layout.view_profile_header_label;
                }
                break;
            }
            case -558801374: {
                if(tag.equals("layout/fragment_my_pyro_playlists_0")) {
                    return cn.raltano.pyro.R.layout.fragment_my_pyro_playlists;
                }
                break;
            }
            case -510756545: {
                if(tag.equals("layout/fragment_baidu_map_0")) {
                    return cn.raltano.pyro.R.layout.fragment_baidu_map;
                }
                break;
            }
            case -509543245: {
                if(tag.equals("layout/dialog_fragment_player_youko_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_player_youko;
                }
                break;
            }
            // Resolves the tag of the one layout whose binding is built by constructor in both
            // getDataBinder overloads.
            case -504407944: {
                if(tag.equals("layout/layout_header_profile_0")) {
                    return cn.raltano.pyro.R.layout.layout_header_profile;
                }
                break;
            }
            case -480822929: {
                if(tag.equals("layout/new_fragment_profile_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_profile;
                }
                break;
            }
            case -393256085: {
                if(tag.equals("layout/layout_send_comment_container_0")) {
                    return cn.raltano.pyro.R.layout.layout_send_comment_container;
                }
                break;
            }
            case -389191469: {
                if(tag.equals("layout/view_profile_header_next_show_0")) {
                    return cn.raltano.pyro.R.layout.view_profile_header_next_show;
                }
                break;
            }
            case -331283026: {
                if(tag.equals("layout/item_shows_activities_0")) {
                    return cn.raltano.pyro.R.layout.item_shows_activities;
                }
                break;
            }
            case -236586913: {
                if(tag.equals("layout/dialog_fragment_new_playlist_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_new_playlist;
                }
                break;
            }
            case -235985030: {
                if(tag.equals("layout/item_show_featured_0")) {
                    return cn.raltano.pyro.R.layout.item_show_featured;
                }
                break;
            }
            case -223810750: {
                if(tag.equals("layout/fragment_playlist_info_0")) {
                    return cn.raltano.pyro.R.layout.fragment_playlist_info;
                }
                break;
            }
            case -199685380: {
                if(tag.equals("layout/comments_view_comment_0")) {
                    return cn.raltano.pyro.R.layout.comments_view_comment;
                }
                break;
            }
            case -177713799: {
                if(tag.equals("layout/view_profile_header_venue_0")) {
                    return cn.raltano.pyro.R.layout.view_profile_header_venue;
                }
                break;
            }
            case -123706963: {
                if(tag.equals("layout/new_layout_expendible_list_0")) {
                    return cn.raltano.pyro.R.layout.new_layout_expendible_list;
                }
                break;
            }
            // Tag for view_vote_profile_header; the id it returns is the one getDataBinder turns
            // into ProfileVoteHeaderBinding.
            case -30333580: {
                if(tag.equals("layout/view_vote_profile_header_0")) {
                    return cn.raltano.pyro.R.layout.view_vote_profile_header;
                }
                break;
            }
            case -9777420: {
                if(tag.equals("layout/dialog_base_0")) {
                    return cn.raltano.pyro.R.layout.dialog_base;
                }
                break;
            }
            case 77628187: {
                if(tag.equals("layout/item_show_performing_djs_0")) {
                    return cn.raltano.pyro.R.layout.item_show_performing_djs;
                }
                break;
            }
            case 99279701: {
                if(tag.equals("layout/item_search_empty_title_block_0")) {
                    return cn.raltano.pyro.R.layout.item_search_empty_title_block;
                }
                break;
            }
            case 103670823: {
                if(tag.equals("layout/dialog_fragment_rename_playlist_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_rename_playlist;
                }
                break;
            }
            case 105802882: {
                if(tag.equals("layout/fragment_voting_0")) {
                    return cn.raltano.pyro.R.layout.fragment_voting;
                }
                break;
            }
            case 110384894: {
                if(tag.equals("layout/dialog_fragment_change_password_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_change_password;
                }
                break;
            }
            case 204100207: {
                if(tag.equals("layout/fragment_actions_playlist_0")) {
                    return cn.raltano.pyro.R.layout.fragment_actions_playlist;
                }
                break;
            }
            case 211236068: {
                if(tag.equals("layout/new_fragment_playlist_detail_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_playlist_detail;
                }
                break;
            }
            case 225993456: {
                if(tag.equals("layout/dialog_app_version_outdated_0")) {
                    return cn.raltano.pyro.R.layout.dialog_app_version_outdated;
                }
                break;
            }
            case 323790522: {
                if(tag.equals("layout/layout_horizontal_list_0")) {
                    return cn.raltano.pyro.R.layout.layout_horizontal_list;
                }
                break;
            }
            case 410806716: {
                if(tag.equals("layout/item_shows_event_vertical_0")) {
                    return cn.raltano.pyro.R.layout.item_shows_event_vertical;
                }
                break;
            }
            // Tag for activity_main; its id becomes MainBinding in getDataBinder, again showing
            // that tag text follows the layout name, not the class name.
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return cn.raltano.pyro.R.layout.activity_main;
                }
                break;
            }
            case 448379547: {
                if(tag.equals("layout/dialog_fragment_edit_playlist_0")) {
                    return cn.raltano.pyro.R.layout.dialog_fragment_edit_playlist;
                }
                break;
            }
            case 468615218: {
                if(tag.equals("layout/comments_item_list_loading_0")) {
                    return cn.raltano.pyro.R.layout.comments_item_list_loading;
                }
                break;
            }
            case 559080080: {
                if(tag.equals("layout/toolbar_navigation_title_action_0")) {
                    return cn.raltano.pyro.R.layout.toolbar_navigation_title_action;
                }
                break;
            }
            case 600134276: {
                if(tag.equals("layout/item_dj_binding_0")) {
                    return cn.raltano.pyro.R.layout.item_dj_binding;
                }
                break;
            }
            case 611196921: {
                if(tag.equals("layout/item_venue_0")) {
                    return cn.raltano.pyro.R.layout.item_venue;
                }
                break;
            }
            case 623138714: {
                if(tag.equals("layout/fragment_show_detail_0")) {
                    return cn.raltano.pyro.R.layout.fragment_show_detail;
                }
                break;
            }
            case 666327800: {
                if(tag.equals("layout/view_photos_overlay_0")) {
                    return cn.raltano.pyro.R.layout.view_photos_overlay;
                }
                break;
            }
            case 715462505: {
                if(tag.equals("layout/trial_period_dialog_0")) {
                    return cn.raltano.pyro.R.layout.trial_period_dialog;
                }
                break;
            }
            case 734358047: {
                if(tag.equals("layout/fragment_profile_info_0")) {
                    return cn.raltano.pyro.R.layout.fragment_profile_info;
                }
                break;
            }
            case 738532509: {
                if(tag.equals("layout/fragment_shows_0")) {
                    return cn.raltano.pyro.R.layout.fragment_shows;
                }
                break;
            }
            case 791192880: {
                if(tag.equals("layout/new_layout_horizontal_list_for_shows_tab_0")) {
                    return cn.raltano.pyro.R.layout.new_layout_horizontal_list_for_shows_tab;
                }
                break;
            }
            case 840486494: {
                if(tag.equals("layout/layout_show_details_top_comments_0")) {
                    return cn.raltano.pyro.R.layout.layout_show_details_top_comments;
                }
                break;
            }
            case 977471037: {
                if(tag.equals("layout/fragment_my_pyro_likes_0")) {
                    return cn.raltano.pyro.R.layout.fragment_my_pyro_likes;
                }
                break;
            }
            case 1117800958: {
                if(tag.equals("layout/fragment_settings_0")) {
                    return cn.raltano.pyro.R.layout.fragment_settings;
                }
                break;
            }
            case 1144371418: {
                if(tag.equals("layout/item_billing_history_0")) {
                    return cn.raltano.pyro.R.layout.item_billing_history;
                }
                break;
            }
            case 1318787755: {
                if(tag.equals("layout/new_layout_swipe_recyclerview_0")) {
                    return cn.raltano.pyro.R.layout.new_layout_swipe_recyclerview;
                }
                break;
            }
            case 1368543744: {
                if(tag.equals("layout/fragment_my_pyro_0")) {
                    return cn.raltano.pyro.R.layout.fragment_my_pyro;
                }
                break;
            }
            case 1459756644: {
                if(tag.equals("layout/new_fragment_search_0")) {
                    return cn.raltano.pyro.R.layout.new_fragment_search;
                }
                break;
            }
            case 1464746661: {
                if(tag.equals("layout/layout_recyclerview_0")) {
                    return cn.raltano.pyro.R.layout.layout_recyclerview;
                }
                break;
            }
            case 1467724057: {
                if(tag.equals("layout/fragment_venue_info_0")) {
                    return cn.raltano.pyro.R.layout.fragment_venue_info;
                }
                break;
            }
            case 1498006730: {
                if(tag.equals("layout/item_playlist_0")) {
                    return cn.raltano.pyro.R.layout.item_playlist;
                }
                break;
            }
            case 1520926188: {
                if(tag.equals("layout/view_profile_header_edit_profile_0")) {
                    return cn.raltano.pyro.R.layout.view_profile_header_edit_profile;
                }
                break;
            }
            case 1550112569: {
                if(tag.equals("layout/layout_show_details_view_all_recycler_0")) {
                    return cn.raltano.pyro.R.layout.layout_show_details_view_all_recycler;
                }
                break;
            }
            case 1613405830: {
                if(tag.equals("layout/layout_show_detail_ticketed_show_0")) {
                    return cn.raltano.pyro.R.layout.layout_show_detail_ticketed_show;
                }
                break;
            }
            case 1614508267: {
                if(tag.equals("layout/comments_target_playlist_0")) {
                    return cn.raltano.pyro.R.layout.comments_target_playlist;
                }
                break;
            }
            case 1623658324: {
                if(tag.equals("layout/comments_target_track_0")) {
                    return cn.raltano.pyro.R.layout.comments_target_track;
                }
                break;
            }
            case 1671678336: {
                if(tag.equals("layout/item_performing_dj_header_0")) {
                    return cn.raltano.pyro.R.layout.item_performing_dj_header;
                }
                break;
            }
            case 1756391850: {
                if(tag.equals("layout/item_shows_event_horizontal_0")) {
                    return cn.raltano.pyro.R.layout.item_shows_event_horizontal;
                }
                break;
            }
            case 1759543101: {
                if(tag.equals("layout/item_location_request_0")) {
                    return cn.raltano.pyro.R.layout.item_location_request;
                }
                break;
            }
            case 1767326000: {
                if(tag.equals("layout/fragment_comments_new_0")) {
                    return cn.raltano.pyro.R.layout.fragment_comments_new;
                }
                break;
            }
            case 1818348337: {
                if(tag.equals("layout/item_track_removable_0")) {
                    return cn.raltano.pyro.R.layout.item_track_removable;
                }
                break;
            }
            case 1819308605: {
                if(tag.equals("layout/layout_recyclerview_player_0")) {
                    return cn.raltano.pyro.R.layout.layout_recyclerview_player;
                }
                break;
            }
            case 1920072381: {
                if(tag.equals("layout/fragment_track_info_0")) {
                    return cn.raltano.pyro.R.layout.fragment_track_info;
                }
                break;
            }
            case 1940217204: {
                if(tag.equals("layout/new_dialog_fragment_comment_0")) {
                    return cn.raltano.pyro.R.layout.new_dialog_fragment_comment;
                }
                break;
            }
            case 2004836487: {
                if(tag.equals("layout/comments_layout_section_header_0")) {
                    return cn.raltano.pyro.R.layout.comments_layout_section_header;
                }
                break;
            }
            case 2028819392: {
                if(tag.equals("layout/fragment_payment_method_choosing_0")) {
                    return cn.raltano.pyro.R.layout.fragment_payment_method_choosing;
                }
                break;
            }
            // Last case in hash order; a new tag case can go anywhere in the switch, but placing
            // it by its hash keeps the ascending order intact.
            case 2095758971: {
                if(tag.equals("layout/comments_target_photo_0")) {
                    return cn.raltano.pyro.R.layout.comments_target_photo;
                }
                break;
            }
        }
        // Result for an unmatched or mismatching tag, the same value returned for null, so callers
        // cannot tell these outcomes apart.
        return 0;
    }
    /**
     * Returns the variable name stored at position localId in the lookup table, or null when
     * localId is negative or past the end. Example: 0 gives "_all", 1 gives "aboutShow", 2 gives
     * "aboutVisibility"; -1 or sKeys.length gives null.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are checked so that an out-of-range id returns null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // Plain array read: repeat calls with the same index return the same String reference,
            // and no lookup work is done beyond the bounds check.
            return InnerBrLookup.sKeys[localId];
        }
        // Out-of-range ids map to null rather than to a placeholder name, so callers must
        // null-check the result.
        return null;
    }
    /**
     * Holder for the name table; as a nested static class it is initialised on first use of sKeys,
     * that is on the first in-range or out-of-range convertBrIdToString call, not when the mapper
     * is constructed.
     */
    private static class InnerBrLookup {
        /**
         * An entry's position is the id convertBrIdToString accepts for it. After "_all" at index
         * 0 the names are sorted by character code, uppercase before lowercase, so
         * "attendInfoVisible" sits before "attendeesCount". Inserting a name shifts every later
         * index by one and changes which string each existing id returns.
         */
        static String[] sKeys = new String[]{
            "_all",
            "aboutShow",
            "aboutVisibility",
            "actionIcon",
            "actionString",
            "activityAttendees",
            "attendInfoVisible",
            "attendeesCount",
            "attendeesInfo",
            "baseModel",
            "biography",
            "biographyCn",
            "city",
            "clickHandler",
            "clickListener",
            "clicker",
            "comment",
            "commentContent",
            "commentDate",
            "commentLiked",
            "commentViewModel",
            "commenterAvatarUrl",
            "commenterName",
            "commentsCount",
            "commentsFragmentViewModel",
            "country",
            "countryCode",
            "countryFlagResId",
            "coverImageLoaded",
            "coverImageUrl",
            "date",
            "dateDay",
            "dateMonth",
            "displayName",
            "dividerVisible",
            "dj",
            "djAvatarUrl",
            "djGenre",
            "djName",
            "djNameVisibility",
            "djVerified",
            "djVotesCount",
            "emailConnected",
            "eventListener",
            "facebookConnected",
            "followIndicator",
            "followStatus",
            "followers",
            "goingToInfo",
            "headerTitle",
            "headerViewModel",
            "hostImageUrl",
            "hostName",
            "hostVisible",
            "iAmGoing",
            "iAmGoingLoading",
            "imageUrl",
            "inVenue",
            "internalResourceId",
            "itemListener",
            "liked",
            "likesCount",
            "loading",
            "model",
            "navigationIcon",
            "navigationVisible",
            "past",
            "pastShow",
            "payment",
            "performingDjs",
            "performingDjsViewAllVisibility",
            "performingDjsVisibility",
            "phoneConnected",
            "photoTargetViewModel",
            "photoUrl",
            "playistAuthor",
            "playlistTitle",
            "playlistViewModel",
            "post",
            "presenter",
            "price",
            "proIndicatorVisibility",
            "profileHeaderModel",
            "profileImageLoaded",
            "profileImageUrl",
            "profileName",
            "progressDrawable",
            "progressViewModel",
            "replies",
            "replyViewModel",
            "rootVisible",
            "settingsModel",
            "show",
            "showAction",
            "showActionImage",
            "showCoverImageUrl",
            "showDay",
            "showDescription",
            "showLocation",
            "showMap",
            "showMonth",
            "showPerformingDjs",
            "showPhotoUrl",
            "showPlaceDetail",
            "showTargetViewModel",
            "showTitle",
            "showVenue",
            "status",
            "subscriptionStatus",
            "title",
            "titleVisibilityObs",
            "toolbarTitle",
            "trackArtist",
            "trackCoverUrl",
            "trackTitle",
            "trackViewModel",
            "trial",
            "type",
            "url",
            "venue",
            "venueAddress",
            "venueConfirmed",
            "venueCoverImageUrl",
            "venueDistance",
            "venueFollowers",
            "venueImageUrl",
            "venueLocation",
            "venuePhotoUrl",
            "venueTargetViewModel",
            "venueTitle",
            "venueVisibilityObs",
            "venueVotesCount",
            "videoTargetViewModel",
            "videoThumbUrl",
            "view",
            "viewHolder",
            "viewModel",
            "visible",
            "vkontakteConnected",
            "wechatConnected",
            "weiboConnected",
            "willAttend",
            "youkuId"
        };
    }
}
