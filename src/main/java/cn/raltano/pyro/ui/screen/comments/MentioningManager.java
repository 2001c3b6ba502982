/*
 * Drives @-mention suggestions for a MentionsEditText: the tokenizer hands each query token to
 * onQueryReceived, which debounces explicit tokens by 400 ms through one Handler and one reusable
 * DelayedSearchRequest, then searches profiles across four categories and shows the results in a
 * RecyclerView that slides up from below. Picking a suggestion inserts it as a mention span and
 * hides the list, and hiding also cancels any pending or in-flight search. Before a comment is
 * sent, wrapMentionsToApiParseFormat turns the mention spans into plain text. init() must be
 * called after construction, because it creates the adapter and wires the tokenizer and listeners
 * that every other method relies on.
 */
package cn.raltano.pyro.ui.screen.comments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.raltano.pyro.api.ApiUtil;
import cn.raltano.pyro.api.RetrofitException;
import cn.raltano.pyro.api.observer.BaseSingleObserverImpl;
import cn.raltano.pyro.model.SearchRes;
import cn.raltano.pyro.ui.adapter.data.IAdapterProfile;
import cn.raltano.pyro.ui.adapter.data.IItemType;
import cn.raltano.pyro.ui.widget.decoration.ListItemDecorationTabList;
import cn.raltano.pyro.util.PaginationHelper;
import cn.raltano.pyro.util.Utils;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.mentions.MentionsEditable;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MentioningManager implements MentionCommentsAdapter.OnMentionClickListener, SuggestionsVisibilityManager, QueryTokenReceiver {

    /**
     * Category names sent with every search request.
     */
    private static final String[] SEARCH_CATEGORIES
            = new String[]{"profile_record_label", "profile_dj", "profile_listener", "profile_artist"};


    private PaginationHelper pageHelper;
    private Disposable searchDisposable;
    private String keyword;
    private Context context;
    private MentionsEditText editText;
    private RecyclerView suggestList;
    private MentionCommentsAdapter mentionAdapter;
    /**
     * Last requested visibility; the hide animation's end listener reads it so a show requested
     * during the fade-out keeps the list visible.
     */
    private boolean displaySuggestion;
    /**
     * Token of the most recently started search, attached to the SuggestionsResult built from its
     * response.
     */
    private QueryToken lastExceptedQueryToken;

    private Handler handler;
    /**
     * A single runnable is reposted for every explicit token, so removing it before posting keeps
     * at most one search pending.
     */
    private DelayedSearchRequest postDelayedSearch;

    public MentioningManager(Context context, MentionsEditText editText, RecyclerView suggestList) {
        this.context = context;
        this.editText = editText;
        this.suggestList = suggestList;
        this.pageHelper = new PaginationHelper();

        handler = new Handler();
        postDelayedSearch = new DelayedSearchRequest();
    }

    /**
     * Returns this so construction and setup can be chained in one expression.
     */
    public MentioningManager init() {
        setupMentionHint();
        setupMentionEditText();
        return this;
    }

    private void setupMentionHint() {
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);
        suggestList.setLayoutManager(layoutManager);
        mentionAdapter = new MentionCommentsAdapter(context, new ArrayList<>(), this);
        suggestList.setAdapter(mentionAdapter);
        suggestList.addItemDecoration(new ListItemDecorationTabList(context, 1, 0, Utils.dpToPx(16), Utils.dpToPx(16)));
        // On the first draw after layout the list's height is known, so it is moved down by that
        // height and hidden; the first show then slides it up from there. The listener removes
        // itself so this happens only once.
        suggestList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                suggestList.getViewTreeObserver().removeOnPreDrawListener(this);
                suggestList.setTranslationY(suggestList.getHeight());
                suggestList.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void setupMentionEditText() {
        // Uses the spyglass WordTokenizer with a very high keyword cap, so a query token can run
        // over many words.
        editText.setTokenizer(new WordTokenizer(new WordTokenizerConfig.Builder()
                .setMaxNumKeywords(10000)
                .build()));
        editText.setQueryTokenReceiver(this);
        editText.setSuggestionsVisibilityManager(this);
        editText.setAvoidPrefixOnTap(false);
    }

    /**
     * Rewrites each mention span's full display text as its primary suggestible text plus a space.
     * Only each span's own range is rewritten, so matching text elsewhere in the comment stays
     * as it is.
     */
    public String wrapMentionsToApiParseFormat() {
        final MentionsEditable commentBody = editText.getMentionsText();
        StringBuilder commentString = new StringBuilder(commentBody.toString());
        List<MentionSpan> spans = new ArrayList<>(commentBody.getMentionSpans());
        // Rewrites from the end so the offsets of earlier spans stay valid.
        Collections.sort(spans, new Comparator<MentionSpan>() {
            @Override
            public int compare(MentionSpan a, MentionSpan b) {
                return commentBody.getSpanStart(b) - commentBody.getSpanStart(a);
            }
        });
        for (MentionSpan spanItem : spans) {
            Mentionable profileMention = spanItem.getMention();
            String mentionString = profileMention.getTextForDisplayMode(Mentionable.MentionDisplayMode.FULL);
            // trailing space separates the mention from the following text
            String wrappedMentionString = profileMention.getSuggestiblePrimaryText() + " ";
            // Offsets come from the unchanged commentBody; because later spans are rewritten
            // first, any change in length only shifts text after the offsets still to be used.
            commentString.replace(commentBody.getSpanStart(spanItem), commentBody.getSpanEnd(spanItem), wrappedMentionString);
        }
        return commentString.toString();
    }

    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        keyword = queryToken.getKeywords();
        if (queryToken.isExplicit()) {
            handler.removeCallbacks(postDelayedSearch);
            postDelayedSearch.queryToken = queryToken;
            handler.postDelayed(postDelayedSearch, 400);
        }

        return Collections.singletonList("to_user");
    }

    /**
     * Replaces the adapter's whole list with the result, then shows the list only if it has at
     * least one item; an empty or null list hides it, which also cancels pending searches.
     */
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        List<IAdapterProfile> suggestions = (List<IAdapterProfile>) result.getSuggestions();
        mentionAdapter.reset();
        mentionAdapter.setDataList(suggestions);
        mentionAdapter.notifyDataSetChanged();
        displaySuggestions(suggestions != null && suggestions.size() > 0);
    }

    private void retrieveSearchResults() {
        // Disposing the previous request stops an older, slower response from overwriting newer
        // suggestions.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // Searches with the stored keyword, which DelayedSearchRequest sets from the scheduled
        // token. The page was just reset by DelayedSearchRequest.
        ApiUtil.search(keyword, "", SEARCH_CATEGORIES, pageHelper.getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSingleObserverImpl<SearchRes>(context) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next search or a hide can cancel this request.
                        searchDisposable = d;
                    }

                    @Override
                    public void onSuccess(SearchRes searchRes) {

                        // A null response, results or items list leaves the current suggestions
                        // untouched. Each item is cast to IAdapterProfile, so every item returned
                        // for these categories must be a profile.
                        if (searchRes != null && searchRes.results != null &&
                                searchRes.results.items != null) {

                            List<IAdapterProfile> suggestions = new ArrayList<>();
                            for (IItemType item : searchRes.results.items) {
                                suggestions.add((IAdapterProfile) item);
                            }
                            SuggestionsResult result = new SuggestionsResult(lastExceptedQueryToken, suggestions);
                            onReceiveSuggestionsResult(result, "to_user");
                        }

                    }

                    @Override
                    public void onHandleError(RetrofitException re, String errMsg) {
                        super.onHandleError(re, errMsg);
                        mentionAdapter.setLoadMoreState(0);
                    }
                });
    }

    @Override
    public void displaySuggestions(boolean display) {
        displaySuggestion = display;
        if (display) {
            // Alpha is reset to 0 before the view becomes visible so the fade always starts from
            // transparent.
            suggestList.setAlpha(0);
            suggestList.setVisibility(View.VISIBLE);
            suggestList.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .alpha(1)
                    .translationY(0)
                    .setDuration(175)
                    .setListener(null);
        } else {
            // Cancels a pending or in-flight search so its result cannot reopen the list right after hiding.
            handler.removeCallbacks(postDelayedSearch);
            if (searchDisposable != null && !searchDisposable.isDisposed()) {
                searchDisposable.dispose();
            }
            suggestList.animate()
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .alpha(0)
                    .translationY(suggestList.getHeight())
                    .setDuration(175)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (!displaySuggestion)
                                suggestList.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    public boolean isDisplayingSuggestions() {
        // Still reports true while the hide animation runs, because visibility only turns GONE
        // when that animation ends.
        return suggestList.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onMentionClick(IAdapterProfile suggestion) {
        editText.insertMention(suggestion);
        mentionAdapter.reset();
        mentionAdapter.notifyDataSetChanged();
        displaySuggestions(false);
        editText.requestFocus();
    }

    /**
     * Debounced search step; queryToken is set just before each post. run() restarts at the first
     * page, records the token, and takes the keyword from this token rather than from whatever
     * token arrived last.
     */
    private class DelayedSearchRequest implements Runnable {

        QueryToken queryToken;

        @Override
        public void run() {
            pageHelper.resetPage();
            lastExceptedQueryToken = queryToken;
            keyword = queryToken.getKeywords();
            retrieveSearchResults();
        }
    }
}
