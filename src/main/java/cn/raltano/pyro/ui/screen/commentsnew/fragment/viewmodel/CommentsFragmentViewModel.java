/*
 * Builds and maintains the flat list of rows for a comments screen: a leading row for the
 * commented target, an optional "top comments" section and an "all comments" section, with each
 * header followed by comments and each comment followed directly by its replies. Loading starts at
 * refreshComments, which picks a fetch path by targetType. Every path strips mention slugs from
 * comment text, fills listItems on the main thread, sets divider flags and advances the
 * PaginationHelper page; onLoadMore then appends later pages. To post a reply,
 * setReplyingToCommentState must first record which row is being answered, because submitNewReply
 * reads that position, while submitNewComment inserts below the last header. The isLoading and
 * needMoreItems flags are shared between the fetch paths and the load-more interface.
 */
package cn.raltano.pyro.ui.screen.commentsnew.fragment.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.ObservableArrayList;
import android.support.v4.util.Pair;
import android.text.SpannableString;

import cn.raltano.pyro.BR;
import cn.raltano.pyro.R;
import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.CommentsResponse;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Picture;
import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.model.PlaylistDetail;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.model.ShowDetails;
import cn.raltano.pyro.model.Track;
import cn.raltano.pyro.model.TrackDetail;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.model.Video;
import cn.raltano.pyro.ui.adapter.viewmodel_adapter.adapter.ClickHandler;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.CommentsFragmentView;
import cn.raltano.pyro.ui.screen.commentsnew.fragment.view.OnReplyClickListener;
import cn.raltano.pyro.ui.screen.commentsnew.items.RecyclerViewBindings;
import cn.raltano.pyro.ui.screen.commentsnew.items.model.Comment;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsEntityViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.CommentsHeaderViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PhotoItemViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.PlaylistItemViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ProgressViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ReplyViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.ShowItemViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.TrackItemViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VenueItemViewModel;
import cn.raltano.pyro.ui.screen.commentsnew.items.viewmodel.VideoItemViewModel;
import cn.raltano.pyro.util.PaginationHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the data-binding source for the fragment. ObservableArrayList reports each add, remove
 * and clear on listItems to its listeners, and changes to the comments count are announced through
 * notifyPropertyChanged.
 */
public class CommentsFragmentViewModel extends BaseObservable implements OnReplyClickListener, RecyclerViewBindings.LoadMoreTarget {

    /**
     * Header of the all-comments section. It stays null until createAllCommentsSection runs with a
     * context, and updateCommentsCounters retitles it only once it is set.
     */
    private CommentsHeaderViewModel allCommentsHeader;

    /**
     * The navigation data this screen was opened with. Besides id and tag, addCommentsTarget reads
     * the target object from it.
     */
    private OpenFragmentModel commentsTargetData;

    /**
     * Selects the fetch path in refreshComments and the row type in addCommentsTarget, and is sent
     * with targetId on every comments request and post.
     */
    public String targetType;
    private int targetId;
    /**
     * Total from the last load, raised by one for each posted top-level comment. It feeds the
     * toolbar counter and the all-comments header title.
     */
    private int commentsCount;
    /**
     * Page size sent with every request, and also the threshold at which needMoreItems is turned
     * off.
     */
    private int perPage = 20;
    /**
     * Index in listItems of the row being answered. submitNewReply reads it both to find the
     * parent and to place the new reply right after it.
     */
    private int targetCommentPosition;
    private int mostLikedCommentsSize;

    /**
     * Starts true and is only ever set to false: on a full load when the total is below perPage,
     * or in onLoadMore when a page comes back shorter than perPage.
     */
    private boolean needMoreItems = true;
    /**
     * True from subscription until the finish step of a full load, and from onSubscribe to the
     * finish of onLoadMore.
     */
    private boolean isLoading = false;
    private boolean isReplying = false;

    private ClickHandler<CommentsEntityViewModel> clickHandler;
    private PaginationHelper paginationHelper;
    private CommentsFragmentView fragmentView;
    /**
     * The SpannableString handed to setReplyingToCommentState, kept as given.
     */
    private SpannableString commenterTagName;

    /**
     * Rows in display order, mixing target, header, comment, reply and progress rows. Methods here
     * insert and remove by position, so the order matters.
     */
    public final ObservableArrayList<CommentsEntityViewModel> listItems;

    /**
     * Copies id and tag out of the navigation data once, and later requests use these copies. The
     * list stays empty until a fetch or a post adds rows.
     */
    public CommentsFragmentViewModel(CommentsFragmentView fragmentView, OpenFragmentModel commentsTargetData, ClickHandler<CommentsEntityViewModel> clickHandler) {
        this.fragmentView = fragmentView;
        this.commentsTargetData = commentsTargetData;
        this.targetId = commentsTargetData.id;
        this.targetType = commentsTargetData.tag;
        this.clickHandler = clickHandler;
        listItems = new ObservableArrayList<>();

        paginationHelper = new PaginationHelper();
    }

    /**
     * Finds the row with indexOf, so the argument must be the same object that listItems holds.
     * The index is stored as a number and keeps pointing at that row only while no rows are
     * inserted or removed before it.
     */
    public void setReplyingToCommentState(CommentsEntityViewModel commentsEntityViewModel, SpannableString coloredTagName) {
        targetCommentPosition = listItems.indexOf(commentsEntityViewModel);

        setReplying(true);
        setTargetCommentPosition(targetCommentPosition);
        setCommenterTagName(coloredTagName);
    }

    /**
     * Posts with a null parent id, as a top-level comment. The send button is disabled from
     * subscription until the finish step, whether the post succeeds or fails.
     */
    public void submitNewComment(String commentInput) {
        ApiUtil.submitCommentNew(targetType, targetId, commentInput, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fragmentView.setSendButtonEnabled(false))
                .doAfterSuccess(comment -> {
                    // Runs after the observer's onSuccess has inserted the new row, so the divider
                    // pass already sees that row.
                    setItemDividerFlags(listItems);
                    fragmentView.clearCommentInputForm();
                })
                .doFinally(() -> {
                    // Runs on success and on failure. After a success it shows the count already
                    // raised by one in onSuccess.
                    updateCommentsCounters(commentsCount);
                    fragmentView.setSendButtonEnabled(true);
                    setReplying(false);
                })
                .subscribe(new BaseSingleObserverImpl<Comment>(fragmentView.getContext()) {
                    @Override
                    public void onSuccess(Comment comment) {
                        commentsCount++;
                        int insertPosition;
                        // The new comment goes right below the last section header, which is the
                        // all-comments header, so it follows the top comments and their replies
                        // when that section is shown.
                        insertPosition = 0;
                        // Example: for [target, top header, C1, R1, all header, C2], the last
                        // header is at index 4, so insertPosition is 5 and the comment lands above
                        // C2. If no header is found, it goes to index 0, above the target row.
                        for (int i = 0; i < listItems.size(); i++) {
                            if (listItems.get(i) instanceof CommentsHeaderViewModel) insertPosition = i + 1;
                        }
                        listItems.add(insertPosition, new CommentViewModel(comment, CommentsFragmentViewModel.this));
                    }
                });
    }

    /**
     * Takes the parent id from the row at targetCommentPosition. A comment gives its own id, and a
     * reply gives its parent's id, so answering a reply attaches the new reply to the same
     * top-level comment. Any other row type sends null.
     */
    public void submitNewReply(String commentInput) {
        CommentsEntityViewModel commentsEntityViewModel = listItems.get(targetCommentPosition);

        Integer targetCommentId;

        if (commentsEntityViewModel instanceof CommentViewModel) {
            targetCommentId = ((CommentViewModel) commentsEntityViewModel).getCommentId();
        } else if (commentsEntityViewModel instanceof ReplyViewModel) {
            targetCommentId = ((ReplyViewModel) commentsEntityViewModel).getParentCommentId();
        } else {
            targetCommentId = null;
        }

        Integer parentCommentId = targetCommentId;

        ApiUtil.submitCommentNew(targetType, targetId, commentInput, targetCommentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> fragmentView.setSendButtonEnabled(false))
                .doAfterSuccess(comment -> {
                    setItemDividerFlags(listItems);
                    fragmentView.clearCommentInputForm();
                })
                .doFinally(() -> {
                    // In this path the finish step leaves commentsCount and the counters as they
                    // were, so a posted reply does not change the shown total.
                    fragmentView.setSendButtonEnabled(true);
                    setReplying(false);
                })
                .subscribe(new BaseSingleObserverImpl<Comment>(fragmentView.getContext()) {
                    @Override
                    public void onSuccess(Comment comment) {
                        // The reply is inserted directly below the answered row. Example: in [C1,
                        // R1, R2], answering R1 at index 1 puts the new reply at index 2, between
                        // R1 and R2; answering C1 puts it at index 1, above R1.
                        int insertPosition = targetCommentPosition + 1;
                        ReplyViewModel replyViewModel = new ReplyViewModel(comment, CommentsFragmentViewModel.this);
                        // Setting the parent id on the new row means that answering this row later
                        // resolves, through getParentCommentId, to the same top-level comment.
                        replyViewModel.setParentCommentId(parentCommentId);
                        listItems.add(insertPosition, replyViewModel);
                    }
                });
    }

    /**
     * Resets the page first, so page one is requested, and passes shouldRefresh true so the list
     * is replaced. Track and Playlist fetch fresh details along with the comments; every other
     * type reuses the object from the navigation data.
     */
    public void refreshComments() {
        paginationHelper.resetPage();
        if (targetType.equals("Track"))
            retrieveCommentsForTrack(paginationHelper.getPage(), true);
        else if(targetType.equals("Playlist"))
            retrieveCommentsForPlaylist(paginationHelper.getPage(), true);
        else
            retrieveComments(paginationHelper.getPage(), true);
    }

    /**
     * Rewrites content in place on each Comment object and on its replies, then emits that same
     * response object. The lists built by the inner toList calls only make the chain wait for all
     * rewrites, and the final map discards them.
     */
    private Single<CommentsResponse> removeSlugFromCommentContents(CommentsResponse commentsResponse) {
        // When getComments() is null, the filters let nothing through and single falls back to its
        // default, which is the same commentsResponse with its contents unchanged.
        return Observable.just(commentsResponse)
                .filter(comments -> comments != null)
                .filter(comments -> comments.getComments() != null)
                .map(CommentsResponse::getComments)
                .flatMap(comments -> Observable.fromIterable(comments)
                        .map(comment -> {
                            // This map comes before the filter on replies, so comments that have
                            // no replies get their own content cleaned as well.
                            comment.content = removeSlugFromContent(comment.content);
                            return comment;
                        })
                        .filter(comment -> comment.replies != null)
                        .flatMap(comment -> Observable.fromIterable(comment.replies)
                                .map(reply -> {
                                    reply.content = removeSlugFromContent(reply.content);
                                    return reply;
                                })
                                .toList()
                                .toObservable()
                        )
                        .toList()
                        .toObservable())
                .map(comments -> commentsResponse)
                .single(commentsResponse);
    }

    /**
     * Runs the comments request and the track-detail request in parallel on io threads and zips
     * their results. Nothing is shown until both succeed. If either fails, onSuccess is skipped
     * and listItems is left as it was.
     */
    public void retrieveCommentsForTrack(int page, boolean shouldRefresh) {
        Single.zip(ApiUtil.getCommentsNew(targetId, targetType, perPage, page)
                        .subscribeOn(Schedulers.io())
                        .flatMap(this::removeSlugFromCommentContents),
                ApiUtil.getTrackDetail(targetId)
                        .subscribeOn(Schedulers.io()),
                (commentsResponse, trackDetail) -> new Pair<>(commentsResponse, trackDetail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    fragmentView.showProgress();
                    isLoading = true;
                })
                .doFinally(() -> {
                    fragmentView.hideProgress();
                    // Runs after an error as well, so the toolbar shows the last known count even
                    // when this load failed.
                    updateCommentsCounters(commentsCount);
                    isLoading = false;
                })
                .subscribe(new BaseSingleObserverImpl<Pair<CommentsResponse, TrackDetail>>(fragmentView.getContext()) {
                    @Override
                    public void onSuccess(Pair<CommentsResponse, TrackDetail> commentsResponseTrackDetailPair) {
                        // With shouldRefresh false, the new rows, including another target row and
                        // new headers, are appended below whatever the list already holds.
                        if (shouldRefresh) {
                            listItems.clear();
                        }
                        CommentsResponse commentsResponse = commentsResponseTrackDetailPair.first;
                        TrackDetail trackDetail = commentsResponseTrackDetailPair.second;

                        setCommentsCount(commentsResponse.getTotalCommentsCount());

                        // This checks the total, not the page size. Example: a total of 15 with
                        // perPage 20 turns paging off after this load, while a total of 45 leaves
                        // it on.
                        if (commentsCount < perPage) {
                            needMoreItems = false;
                        }

                        // The track row is built from the freshly fetched TrackDetail, not from
                        // the navigation data.
                        listItems.add(new TrackItemViewModel(trackDetail));

                        List<CommentViewModel> topComments = createCommentsViewModels(commentsResponse.getMostLikedComments());
                        mostLikedCommentsSize = topComments.size();
                        if (mostLikedCommentsSize > 0) {
                            createTopCommentsSection(topComments);
                        }

                        List<CommentViewModel> allComments = createCommentsViewModels(commentsResponse.getComments());
                        // With zero comments, a header built from the count replaces the
                        // all-comments section, and allCommentsHeader is not assigned on this
                        // path.
                        if (commentsCount > 0) {
                            createAllCommentsSection(allComments);
                        } else {
                            listItems.add(new CommentsHeaderViewModel(commentsCount));
                        }

                        setItemDividerFlags(listItems);
                        // The page advances only on success, so the next onLoadMore asks for the
                        // page after the one just shown.
                        paginationHelper.incPage();
                    }
                });
    }

    /**
     * Follows the same flow as retrieveCommentsForTrack, zipping the comments with a freshly
     * fetched PlaylistDetail.
     */
    public void retrieveCommentsForPlaylist(int page, boolean shouldRefresh) {
        Single.zip(ApiUtil.getCommentsNew(targetId, targetType, perPage, page)
                        .subscribeOn(Schedulers.io())
                        .flatMap(this::removeSlugFromCommentContents),
                ApiUtil.getPlaylistDetail(targetId)
                        .subscribeOn(Schedulers.io()),
                (commentsResponse, playlistDetail) -> new Pair<>(commentsResponse, playlistDetail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    fragmentView.showProgress();
                    isLoading = true;
                })
                .doFinally(() -> {
                    fragmentView.hideProgress();
                    updateCommentsCounters(commentsCount);
                    isLoading = false;
                })
                .subscribe(new BaseSingleObserverImpl<Pair<CommentsResponse, PlaylistDetail>>(fragmentView.getContext()) {
                    @Override
                    public void onSuccess(Pair<CommentsResponse, PlaylistDetail> commentsResponseTrackDetailPair) {
                        if (shouldRefresh) {
                            listItems.clear();
                        }
                        CommentsResponse commentsResponse = commentsResponseTrackDetailPair.first;
                        PlaylistDetail playlistDetail = commentsResponseTrackDetailPair.second;

                        setCommentsCount(commentsResponse.getTotalCommentsCount());

                        if (commentsCount < perPage) {
                            needMoreItems = false;
                        }

                        listItems.add(new PlaylistItemViewModel(playlistDetail));

                        List<CommentViewModel> topComments = createCommentsViewModels(commentsResponse.getMostLikedComments());
                        mostLikedCommentsSize = topComments.size();
                        if (mostLikedCommentsSize > 0) {
                            createTopCommentsSection(topComments);
                        }

                        List<CommentViewModel> allComments = createCommentsViewModels(commentsResponse.getComments());
                        if (commentsCount > 0) {
                            createAllCommentsSection(allComments);
                        } else {
                            listItems.add(new CommentsHeaderViewModel(commentsCount));
                        }

                        setItemDividerFlags(listItems);
                        paginationHelper.incPage();
                    }
                });
    }

    /**
     * Makes only the comments request. The target row comes from the navigation data rather than
     * from the server.
     */
    public void retrieveComments(int page, boolean shouldRefresh) {
        ApiUtil.getCommentsNew(targetId, targetType, perPage, page)
                .subscribeOn(Schedulers.io())
                .flatMap(this::removeSlugFromCommentContents)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    fragmentView.showProgress();
                    isLoading = true;
                })
                .doFinally(() -> {
                    fragmentView.hideProgress();
                    updateCommentsCounters(commentsCount);
                    isLoading = false;
                })
                .subscribe(new BaseSingleObserverImpl<CommentsResponse>(fragmentView.getContext()) {
                    @Override
                    public void onSuccess(CommentsResponse commentsResponse) {
                        if (shouldRefresh) {
                            listItems.clear();
                        }

                        setCommentsCount(commentsResponse.getTotalCommentsCount());

                        if (commentsCount < perPage) {
                            needMoreItems = false;
                        }

                        // addCommentsTarget throws for a targetType it does not handle. That ends
                        // this onSuccess before any comment section or divider pass runs.
                        addCommentsTarget(targetType);

                        List<CommentViewModel> topComments = createCommentsViewModels(commentsResponse.getMostLikedComments());
                        mostLikedCommentsSize = topComments.size();
                        if (mostLikedCommentsSize > 0) {
                            createTopCommentsSection(topComments);
                        }

                        List<CommentViewModel> allComments = createCommentsViewModels(commentsResponse.getComments());
                        if (commentsCount > 0) {
                            createAllCommentsSection(allComments);
                        } else {
                            listItems.add(new CommentsHeaderViewModel(commentsCount));
                        }

                        setItemDividerFlags(listItems);
                        paginationHelper.incPage();
                    }
                });
    }

    /**
     * A comment or reply shows its divider only when the next row is a top-level comment, so lines
     * separate threads rather than a comment from its replies. Example: in [C1, R1, C2], C1 hides
     * its divider (next row is a reply) and R1 shows it (next row is C2). The last row keeps its
     * previous flag, and rows of other types are skipped. Positions come from indexOf, which scans
     * from the start for every item.
     */
    private void setItemDividerFlags(ArrayList<CommentsEntityViewModel> comments) {
        for (CommentsEntityViewModel item : comments) {
            boolean isCurrentComment = item instanceof CommentViewModel;
            boolean isCurrentReply = item instanceof ReplyViewModel;
            boolean isLastItem = comments.indexOf(item) == comments.size() - 1;

            if (!isLastItem) {
                CommentsEntityViewModel nextItem = comments.get(comments.indexOf(item) + 1);
                boolean isCommentNext = nextItem instanceof CommentViewModel;

                if (isCurrentComment) {
                    if (isCommentNext)
                        ((CommentViewModel) item).setDividerVisible(true);
                    else
                        ((CommentViewModel) item).setDividerVisible(false);
                } else if (isCurrentReply) {
                    if (isCommentNext)
                        ((ReplyViewModel) item).setDividerVisible(true);
                    else
                        ((ReplyViewModel) item).setDividerVisible(false);
                }
            }
        }
    }

    /**
     * Pushes one count to the toolbar and to the all-comments header title. Every caller here
     * passes the commentsCount field.
     */
    private void updateCommentsCounters(int commentsCount) {
        // The screen may be gone when the answer comes; setToolbarCommentsCounter needs the
        // context as well.
        if (fragmentView.getContext() == null) return;
        fragmentView.setToolbarCommentsCounter(commentsCount);
        // The "all comments" header only exists once there was at least one comment
        if (allCommentsHeader != null) {
            allCommentsHeader.setHeaderTitle(fragmentView.getContext().getString(R.string.comments_all_count, commentsCount));
        }
    }

    /**
     * Picks the target object from the navigation data by type name. For "Show", a Show takes
     * precedence over ShowDetails, and if both are null no target row is added. Any other name
     * throws IllegalArgumentException.
     */
    private void addCommentsTarget(String targetType) {
        switch (targetType) {
            case "Track":
                Track track = commentsTargetData.track;
                listItems.add(new TrackItemViewModel(track));
                break;
            case "Show":
                Show show = commentsTargetData.show;
                ShowDetails showDetails = commentsTargetData.showDetails;

                if (show != null) listItems.add(new ShowItemViewModel(show));
                else if (showDetails != null) listItems.add(new ShowItemViewModel(showDetails));
                break;
            case "Venue":
                Venue venue = commentsTargetData.venue;
                listItems.add(new VenueItemViewModel(venue));
                break;
            case "Photo":
                Picture photo = commentsTargetData.photo;
                listItems.add(new PhotoItemViewModel(photo));
                break;
            case "Video":
                Video video = commentsTargetData.video;
                listItems.add(new VideoItemViewModel(video));
                break;
            case "Playlist":
                Playlist playlist = commentsTargetData.playlist;
                listItems.add(new PlaylistItemViewModel(playlist));
                break;
            default:
                throw new IllegalArgumentException("Unsupported type of comments target");
        }
    }

    /**
     * The header text needs a context. Without one, the whole section, header and comments alike,
     * is skipped.
     */
    private void createTopCommentsSection(List<CommentViewModel> topComments) {
        if (fragmentView.getContext() != null) {
            CommentsHeaderViewModel headerViewModel = new CommentsHeaderViewModel(fragmentView.getContext().getString(R.string.comments_top));
            addHeader(headerViewModel);
            addCommentsToList(topComments);
        }
    }

    private void createAllCommentsSection(List<CommentViewModel> allComments) {
        if (fragmentView.getContext() != null) {
            // The header is kept in a field so that updateCommentsCounters can retitle it when the
            // count changes later.
            allCommentsHeader = new CommentsHeaderViewModel(fragmentView.getContext().getString(R.string.comments_all_count, commentsCount));
            addHeader(allCommentsHeader);
            addCommentsToList(allComments);
        }
    }

    private void addHeader(CommentsHeaderViewModel headerViewModel) {
        listItems.add(headerViewModel);
    }

    /**
     * Puts each comment into the list followed directly by its replies. setItemDividerFlags reads
     * this order to decide each divider, and submitNewReply's insert position assumes it.
     */
    private void addCommentsToList(List<CommentViewModel> comments) {
        for (CommentViewModel comment : comments) {
            listItems.add(comment);

            boolean commentHasReplies = comment.getReplies() != null && comment.getReplies().size() != 0;

            if (commentHasReplies) listItems.addAll(comment.getReplies());
        }
    }

    // Removes the parenthesised part of a leading "@[...]" mention
    private String removeSlugFromContent(String content) {
        // Example: "@[Name](slug) hi" becomes "@[Name] hi". Only text that starts with "@[" is
        // touched; the first "(" and the first ")" in it bound the cut, and text lacking either
        // one is returned unchanged.
        if (content.indexOf("@") == 0 && content.indexOf("[") == 1) {
            StringBuffer buffer = new StringBuffer(content);

            if (buffer.indexOf("(") != -1 && buffer.indexOf(")") != -1) {
                buffer.delete(buffer.indexOf("("), buffer.indexOf(")") + 1);
                // This only shrinks the buffer's capacity; the text is already final after the
                // delete.
                buffer.trimToSize();
            }
            content = String.valueOf(buffer);
        }
        return content;
    }

    /**
     * Null entries are dropped, so the result can be shorter than the input. The input list is
     * iterated directly and must not be null, and each new row receives this view model.
     */
    private List<CommentViewModel> createCommentsViewModels(List<Comment> list) {
        List<CommentViewModel> commentsViewModels = new ArrayList<>();
        for (Comment comment : list) {
            if (comment != null)
                commentsViewModels.add(new CommentViewModel(comment, this));
        }
        return commentsViewModels;
    }

    public boolean isReplying() {
        return isReplying;
    }

    public void setReplying(boolean replying) {
        isReplying = replying;
    }

    public void setTargetCommentPosition(int targetCommentPosition) {
        this.targetCommentPosition = targetCommentPosition;
    }

    public void setCommenterTagName(SpannableString commenterTagName) {
        this.commenterTagName = commenterTagName;
    }

    /**
     * Announces the change under the commentsCount binding property, so bound views can pick up
     * the new total.
     */
    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
        notifyPropertyChanged(BR.commentsCount);
    }

    /**
     * Exposed through the LoadMoreTarget interface together with isLoading.
     */
    @Override
    public boolean needMoreItems() {
        return needMoreItems;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Requests the page the helper currently points to. onSubscribe marks loading and appends a
     * ProgressViewModel as the last row, and both onSuccess and the error path remove the row at
     * size minus one. That is correct only while the progress row is still the last row when the
     * answer arrives.
     */
    @Override
    public void onLoadMore() {
        ApiUtil.getCommentsNew(targetId, targetType, perPage, paginationHelper.getPage())
                .subscribeOn(Schedulers.io())
                .flatMap(this::removeSlugFromCommentContents)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> listItems.remove(listItems.size() - 1))
                .doFinally(() -> isLoading = false)
                .doAfterSuccess(commentsResponse -> setItemDividerFlags(listItems))
                .subscribe(new BaseSingleObserverImpl<CommentsResponse>(fragmentView.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        isLoading = true;
                        listItems.add(new ProgressViewModel(fragmentView));
                    }

                    @Override
                    public void onSuccess(CommentsResponse commentsResponse) {
                        // The page advances before the rows are added, and only when the request
                        // succeeded.
                        paginationHelper.incPage();

                        // Unlike a full load, this checks the size of the returned page. Example:
                        // 7 comments with perPage 20 marks this as the last page.
                        if (commentsResponse.getComments().size() < perPage) {
                            needMoreItems = false;
                        }

                        // Removes the progress row before appending, so the new comments follow
                        // directly after the previous ones.
                        listItems.remove(listItems.size() - 1);
                        // The divider pass in doAfterSuccess then runs over the whole list,
                        // because the row that was last before this page now has a next row.
                        addCommentsToList(createCommentsViewModels(commentsResponse.getComments()));
                    }
                });
    }

    /**
     * Forwards the tapped row to the click handler given to the constructor, without changing any
     * state here.
     */
    @Override
    public void onReplyActionClick(CommentsEntityViewModel viewModel) {
        clickHandler.onClick(viewModel);
    }

}
