/*
 * Turns a vote response into the voting screen's view state. adapt looks up a country flag
 * resource for every suggested DJ and venue asynchronously. It converts each pair into a
 * VotableViewState through the convert overloads. It then zips the two resulting lists, together
 * with the header profile, the header venue and the remaining vote counts, into one
 * VotingScreenViewState. The convert methods can also be called directly to build a single card
 * from a profile or venue with a known flag id.
 */
package cn.raltano.pyro.ui.voting.model;

import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.model.ProfileDetail;
import cn.raltano.pyro.model.Venue;
import cn.raltano.pyro.ui.adapter.data.IFlags;
import cn.raltano.pyro.ui.voting.api.model.VoteResponse;
import cn.raltano.pyro.util.StringUtil;
import cn.raltano.pyro.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Adapter (for domain models) to view models
 * Intended for transforming response from API to view models
 */
public class VoteModelAdapter {

    /**
     * Map a {@link VoteResponse} to a {@link VotingScreenViewState}
     *
     * @param profile       - profile shown in header
     * @param venue       - venue shown in header
     * @param voteResponse - response of the vote request
     */
    public Single<VotingScreenViewState> adapt(ProfileDetail profile, Venue venue,
                                               IFlags flagsProvider, VoteResponse voteResponse) {
        // Each flag lookup is a Single, so flatMapSingle runs them and a holder keeps the profile
        // next to its flag id for the map step. Because flatMapSingle does not keep source order,
        // the list follows the order in which the lookups complete. relatedDjs must be non-null,
        // as fromIterable rejects null, while an empty list gives an empty result.
        Single<List<VotableViewState>> profileViewModels = Observable.fromIterable(voteResponse.relatedDjs)
                .flatMapSingle(profileDetail -> Utils
                        .getCountryFlagResourceIdByCode(flagsProvider, profileDetail.country_code)
                        .map(integer -> new ProfileAndFlagIdHolder(integer, profileDetail)))
                .map(holder -> convert(holder.flagResId, holder.profile, true))
                .toList();

        // The same pipeline for venues, using the venue overload of convert, which has no genres.
        Single<List<VotableViewState>> venueViewModels = Observable.fromIterable(voteResponse.relatedVenues)
                .flatMapSingle(venue1 -> Utils
                                .getCountryFlagResourceIdByCode(flagsProvider, venue1.country_code)
                                .map(integer -> new VenueAndFlagIdHolder(integer, venue1))
                )
                .map(holder -> convert(holder.flagResId, holder.venue))
                .toList();

        // zip emits once both lists are ready and fails if either fails. votesLeft is dereferenced
        // inside the zipper, so a response without votes_left makes the result fail. The header
        // card is not set here.
        return Single.zip(profileViewModels, venueViewModels, (List<VotableViewState> djs, List<VotableViewState> venues) ->
                new VotingScreenViewState.Builder()
                        .setProfileDetails(profile)
                        .setVenueDetails(venue)
                        .setDjsVoteSuggestions(djs)
                        .setVenuesVoteSuggestions(venues)
                        .setVenueVotesCount(voteResponse.votesLeft.venues)
                        .setDjVotesCount(voteResponse.votesLeft.djs)
                        .build());
    }

    /**
     * Map domain model to presentation model
     */
    public VotableViewState convert(Integer countryResourceId, Venue venue) {
        // Venue cards always hide the pro indicator and always carry a follow status label, unlike
        // profile cards built with genres.
        boolean following = venue.isFollowing();
        String imageUrl = venue.logo_image;
        CharSequence name = venue.name;
        int followersCount = venue.followers_count;
        String conventedFollowers = StringUtil.toShortCounterFormat(followersCount);
        CharSequence followers = Utils.getString(R.string.followers_count, conventedFollowers);
        CharSequence followStatus = following  ? Utils.getString(R.string.following)
                : Utils.getString(R.string.vote_follow);
        int indicatorDrawable = following ? R.drawable.ic_vote_following
                : R.drawable.ic_vote_not_following;

        VotableViewState vm = new VotableViewState(followersCount, countryResourceId, imageUrl,
                name, followers, View.GONE, followStatus, indicatorDrawable);
        vm.venue = venue;
        return vm;
    }

    /**
     * Map domain model to presentation model
     *
     * @param applyGenres - prepend the genres to the followers text instead of setting a follow status
     */
    public VotableViewState convert(Integer flagResId, ProfileDetail profile, boolean applyGenres) {
        // With applyGenres true, as adapt uses it, the label becomes the comma-merged genres, a
        // newline, then the followers label, and followStatus stays null. With false, the genres
        // are dropped and a following or follow label is set instead.
        boolean following = profile.isFollowing();
        String imageUrl = profile.avatar_url;
        CharSequence name = profile.display_name;
        int followersCount = profile.getFollowerCnt();
        String conventedFollowers = StringUtil.toShortCounterFormat(followersCount);
        String genres = StringUtil.mergeStringsWithComma(profile.getGenres());
        CharSequence genresAndFollowers = Utils.getString(R.string.followers_count, conventedFollowers);
        CharSequence followStatus = null;

        if (applyGenres) {
            genresAndFollowers = genres + "\n" + genresAndFollowers;
        } else {
            followStatus = following  ? Utils.getString(R.string.following)
                    : Utils.getString(R.string.vote_follow);
        }

        // Only premium profiles show the pro indicator.
        int proIndicatorVisibility = profile.premium ? View.VISIBLE : View.GONE;
        int indicatorDrawable = following ? R.drawable.ic_vote_following
                : R.drawable.ic_vote_not_following;

        VotableViewState vm =  new VotableViewState(followersCount, flagResId, imageUrl, name, genresAndFollowers,
                proIndicatorVisibility, followStatus, indicatorDrawable);
        vm.profile = profile;
        return vm;
    }

    /**
     * Pairs a resolved flag id with its profile so that both survive the flatMapSingle step.
     */
    class ProfileAndFlagIdHolder {
        Integer flagResId;
        ProfileDetail profile;

        ProfileAndFlagIdHolder(Integer flagResId, ProfileDetail profile) {
            this.flagResId = flagResId;
            this.profile = profile;
        }
    }

    class VenueAndFlagIdHolder {
        Integer flagResId;
        Venue venue;

        VenueAndFlagIdHolder(Integer flagResId, Venue venue) {
            this.flagResId = flagResId;
            this.venue = venue;
        }
    }
}
