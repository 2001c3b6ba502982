/*
 * Holds one track's metadata plus its download bookkeeping: id, sizes, file name, file path and
 * status. An instance comes from the empty constructor, from the all-fields constructor, or from
 * Builder. Builder copies only the metadata and the file size, leaving the id, completed size,
 * name, path and status at their defaults. After creation, only the id, total size, completed
 * size, file name, file path and status can change through setters. Every other field has a getter
 * only.
 */
package cn.raltano.download.model;

import java.util.List;

/**
 * Store mostly information of track which is the basic block to access.
 */
public class TrackEntity {
    /**
     * Boxed so it can be null: the empty constructor and Builder leave it null until setMId or the
     * full constructor gives it a value.
     */
    private Long mId;
    private String mTags;
    /**
     * Stored as the reference handed in, so later changes the caller makes to the list show
     * through this entity and its getter.
     */
    private List<String> mCharacteristics;
    private int mParentId;
    private List<Integer> mWaveform;
    private int mTrackId;
    private String mSlug;
    private String mType;
    private String mItemType;
    private String mTitle;
    private String mCoverUrl;
    private String mFileUrl;
    private String mPrimaryArtist;
    private String mArtists;
    private String mRemixArtists;
    private String mMashupArtists;
    private int mLikesCount;
    private int mCommentCount;
    private int mDownloadsCount;
    private int mPlaysCount;
    private int mTracksCount;
    private String mAverageRatings;
    private boolean isLiked;
    private boolean isAllowToPlay;
    private boolean isRecomended;
    private boolean isPrivate;
    private String mPrivateShareLink;
    private int mDuration;
    private String mGenres;
    private String mMixtapeTracks;
    private String mTopTenTracks;
    private boolean isMixtape;
    /**
     * Fixed at creation. Builder also copies it into mTotalSize, but mTotalSize has its own
     * setter, so the two can differ afterwards.
     */
    private long mSizeFile;
    private long mTotalSize;
    /**
     * Zero unless the full constructor or setMCompletedSize gives it a value; nothing here ties it
     * to mTotalSize.
     */
    private long mCompletedSize;
    private String mFileName;
    private String mFilePath;
    /**
     * Plain int with no range check; 0 unless set through the full constructor or setMStatus.
     */
    private int mStatus;


    /**
     * Gives an empty instance: references null, numbers 0, flags false. Only the six settable
     * fields can be filled in after this.
     */
    public TrackEntity() {

    }

    /**
     * Private, so Builder.build() is the only way to reach it. It copies all 32 builder values;
     * mSizeFile feeds two fields. mId, mCompletedSize, mFileName, mFilePath and mStatus keep their
     * defaults.
     */
    private TrackEntity(Builder builder) {
        mTags = builder.mTags;
        mCharacteristics = builder.mCharacteristics;
        mParentId = builder.mParentId;
        mWaveform = builder.mWaveform;
        mTrackId = builder.mTrackId;
        mSlug = builder.mSlug;
        mType = builder.mType;
        mItemType = builder.mItemType;
        mTitle = builder.mTitle;
        mCoverUrl = builder.mCoverUrl;
        mFileUrl = builder.mFileUrl;
        mPrimaryArtist = builder.mPrimaryArtist;
        mArtists = builder.mArtists;
        mRemixArtists = builder.mRemixArtists;
        mMashupArtists = builder.mMashupArtists;
        mLikesCount = builder.mLikesCount;
        mCommentCount = builder.mCommentCount;
        mDownloadsCount = builder.mDownloadsCount;
        mPlaysCount = builder.mPlaysCount;
        mTracksCount = builder.mTracksCount;
        mAverageRatings = builder.mAverageRatings;
        isLiked = builder.isLiked;
        isAllowToPlay = builder.isAllowToPlay;
        isRecomended = builder.isRecomended;
        isPrivate = builder.isPrivate;
        mPrivateShareLink = builder.mPrivateShareLink;
        mDuration = builder.mDuration;
        mGenres = builder.mGenres;
        mMixtapeTracks = builder.mMixtapeTracks;
        mTopTenTracks = builder.mTopTenTracks;
        isMixtape = builder.isMixtape;
        mSizeFile = builder.mSizeFile;
        // Total size is seeded from the builder's size too. For example, size(4096) gives
        // mSizeFile 4096 and mTotalSize 4096, while mCompletedSize stays 0.
        mTotalSize = builder.mSizeFile;
    }



    /**
     * Sets all 38 fields in their declaration order; most parameters shadow the fields, hence the
     * this. prefixes. Arguments of equal type in the wrong place compile without error, for
     * example mLikesCount and mCommentCount or mTotalSize and mCompletedSize. Callers must follow
     * this exact order.
     */
    public TrackEntity(Long id, String mTags, List<String> mCharacteristics, int mParentId,
    List<Integer> mWaveform, int mTrackId, String mSlug, String mType, String
    mItemType, String mTitle, String mCoverUrl, String mFileUrl, String
    mPrimaryArtist, String mArtists, String mRemixArtists, String mMashupArtists, int
    mLikesCount, int mCommentCount, int mDownloadsCount, int mPlaysCount, int
    mTracksCount, String mAverageRatings, boolean isLiked, boolean isAllowToPlay,
    boolean isRecomended, boolean isPrivate, String mPrivateShareLink, int mDuration,
    String mGenres, String mMixtapeTracks, String mTopTenTracks, boolean isMixtape,
    long mSizeFile, long mTotalSize, long mCompletedSize, String mFileName,
    String mFilePath, int mStatus) {
        // The parameter is named id rather than mId. A null here leaves the entity without a key,
        // as the other constructors do.
        this.mId = id;
        this.mTags = mTags;
        this.mCharacteristics = mCharacteristics;
        this.mParentId = mParentId;
        this.mWaveform = mWaveform;
        this.mTrackId = mTrackId;
        this.mSlug = mSlug;
        this.mType = mType;
        this.mItemType = mItemType;
        this.mTitle = mTitle;
        this.mCoverUrl = mCoverUrl;
        this.mFileUrl = mFileUrl;
        this.mPrimaryArtist = mPrimaryArtist;
        this.mArtists = mArtists;
        this.mRemixArtists = mRemixArtists;
        this.mMashupArtists = mMashupArtists;
        this.mLikesCount = mLikesCount;
        this.mCommentCount = mCommentCount;
        this.mDownloadsCount = mDownloadsCount;
        this.mPlaysCount = mPlaysCount;
        this.mTracksCount = mTracksCount;
        this.mAverageRatings = mAverageRatings;
        this.isLiked = isLiked;
        this.isAllowToPlay = isAllowToPlay;
        this.isRecomended = isRecomended;
        this.isPrivate = isPrivate;
        this.mPrivateShareLink = mPrivateShareLink;
        this.mDuration = mDuration;
        this.mGenres = mGenres;
        this.mMixtapeTracks = mMixtapeTracks;
        this.mTopTenTracks = mTopTenTracks;
        this.isMixtape = isMixtape;
        this.mSizeFile = mSizeFile;
        this.mTotalSize = mTotalSize;
        this.mCompletedSize = mCompletedSize;
        this.mFileName = mFileName;
        this.mFilePath = mFilePath;
        this.mStatus = mStatus;
    }

    /**
     * Prints every field; strings appear in single quotes, so a null string and the text null
     * print the same. isMixtape comes last, out of declaration order.
     */
    @Override
    public String toString() {
        return "TrackEntity{" +
                "mId=" + mId +
                ", mTags='" + mTags + '\'' +
                ", mCharacteristics=" + mCharacteristics +
                ", mParentId=" + mParentId +
                ", mWaveform=" + mWaveform +
                ", mTrackId=" + mTrackId +
                ", mSlug='" + mSlug + '\'' +
                ", mType='" + mType + '\'' +
                ", mItemType='" + mItemType + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mCoverUrl='" + mCoverUrl + '\'' +
                ", mFileUrl='" + mFileUrl + '\'' +
                ", mPrimaryArtist='" + mPrimaryArtist + '\'' +
                ", mArtists='" + mArtists + '\'' +
                ", mRemixArtists='" + mRemixArtists + '\'' +
                ", mMashupArtists='" + mMashupArtists + '\'' +
                ", mLikesCount=" + mLikesCount +
                ", mCommentCount=" + mCommentCount +
                ", mDownloadsCount=" + mDownloadsCount +
                ", mPlaysCount=" + mPlaysCount +
                ", mTracksCount=" + mTracksCount +
                ", mAverageRatings='" + mAverageRatings + '\'' +
                ", isLiked=" + isLiked +
                ", isAllowToPlay=" + isAllowToPlay +
                ", isRecomended=" + isRecomended +
                ", isPrivate=" + isPrivate +
                ", mPrivateShareLink='" + mPrivateShareLink + '\'' +
                ", mDuration=" + mDuration +
                ", mGenres='" + mGenres + '\'' +
                ", mMixtapeTracks='" + mMixtapeTracks + '\'' +
                ", mTopTenTracks='" + mTopTenTracks + '\'' +
                ", mSizeFile=" + mSizeFile +
                ", mTotalSize=" + mTotalSize +
                ", mCompletedSize=" + mCompletedSize +
                ", mFileName='" + mFileName + '\'' +
                ", mFilePath='" + mFilePath + '\'' +
                ", mStatus=" + mStatus +
                ", isMixtape=" + isMixtape +
                '}';
    }

    public String getMTags() {
        return this.mTags;
    }

    /**
     * Returns the stored list itself, so edits made through it change this entity.
     */
    public List<String> getMCharacteristics() {
        return this.mCharacteristics;
    }

    public int getMParentId() {
        return this.mParentId;
    }

    /**
     * Same sharing as getMCharacteristics: the waveform list is the one passed in at creation.
     */
    public List<Integer> getMWaveform() {
        return this.mWaveform;
    }

    public int getMTrackId() {
        return this.mTrackId;
    }

    public String getMSlug() {
        return this.mSlug;
    }

    public String getMType() {
        return this.mType;
    }

    public String getMItemType() {
        return this.mItemType;
    }

    public String getMTitle() {
        return this.mTitle;
    }

    public String getMCoverUrl() {
        return this.mCoverUrl;
    }

    public String getMFileUrl() {
        return this.mFileUrl;
    }

    public String getMPrimaryArtist() {
        return this.mPrimaryArtist;
    }

    public String getMArtists() {
        return this.mArtists;
    }

    public String getMRemixArtists() {
        return this.mRemixArtists;
    }

    public String getMMashupArtists() {
        return this.mMashupArtists;
    }

    public int getMLikesCount() {
        return this.mLikesCount;
    }

    public int getMCommentCount() {
        return this.mCommentCount;
    }

    public int getMDownloadsCount() {
        return this.mDownloadsCount;
    }

    public int getMPlaysCount() {
        return this.mPlaysCount;
    }

    public int getMTracksCount() {
        return this.mTracksCount;
    }

    public String getMAverageRatings() {
        return this.mAverageRatings;
    }

    /**
     * Like the other four flag getters, this is named getIs plus the field name rather than is
     * plus it.
     */
    public boolean getIsLiked() {
        return this.isLiked;
    }

    public boolean getIsAllowToPlay() {
        return this.isAllowToPlay;
    }

    public boolean getIsRecomended() {
        return this.isRecomended;
    }

    public boolean getIsPrivate() {
        return this.isPrivate;
    }

    public String getMPrivateShareLink() {
        return this.mPrivateShareLink;
    }

    public int getMDuration() {
        return this.mDuration;
    }

    public String getMGenres() {
        return this.mGenres;
    }

    public String getMMixtapeTracks() {
        return this.mMixtapeTracks;
    }

    public String getMTopTenTracks() {
        return this.mTopTenTracks;
    }

    /**
     * Starts from the builder size or the full-constructor value, and setMTotalSize may replace
     * it.
     */
    public long getMTotalSize() {
        return mTotalSize;
    }

    /**
     * No check for negatives or for a value below mCompletedSize. A caller dividing completed by
     * total must guard against a total of 0, which is the default after the empty constructor.
     */
    public void setMTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    public long getMCompletedSize() {
        return mCompletedSize;
    }

    /**
     * Accepts any value, including one above mTotalSize; no code in this class keeps completed at
     * or below total.
     */
    public void setMCompletedSize(long completedSize) {
        mCompletedSize = completedSize;
    }

    public Long getMId() {
        return this.mId;
    }

    /**
     * The only way to give a built or empty entity its id; null clears it again.
     */
    public void setMId(Long mId) {
        this.mId = mId;
    }

    /**
     * Size fixed at creation; unlike mTotalSize it has no setter.
     */
    public long getMSizeFile() {
        return this.mSizeFile;
    }

    public String getMFileName() {
        return this.mFileName;
    }

    /**
     * Builder never sets this, so it stays null until this setter or the full constructor supplies
     * it.
     */
    public void setMFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getMFilePath() {
        return this.mFilePath;
    }

    /**
     * Like the file name, null after Builder or the empty constructor until set here.
     */
    public void setMFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public int getMStatus() {
        return this.mStatus;
    }

    /**
     * Stored without validation, so any int is kept as given.
     */
    public void setMStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public boolean getIsMixtape() {
        return this.isMixtape;
    }

    /**
     * Collects the metadata through chained calls, each returning this; unset values keep Java
     * defaults (null, 0, false). It has no download-state fields, so build() cannot set the id,
     * completed size, name, path or status. Calls can come in any order; a repeated call
     * overwrites the earlier value.
     */
    public static class Builder {
        private String mTags;
        private List<String> mCharacteristics;
        private int mParentId;
        private List<Integer> mWaveform;
        private int mTrackId;
        private String mSlug;
        private String mType;
        private String mItemType;
        private String mTitle;
        private String mCoverUrl;
        private String mFileUrl;
        private String mPrimaryArtist;
        private String mArtists;
        private String mRemixArtists;
        private String mMashupArtists;
        private int mLikesCount;
        private int mCommentCount;
        private int mDownloadsCount;
        private int mPlaysCount;
        private int mTracksCount;
        private String mAverageRatings;
        private boolean isLiked;
        private boolean isAllowToPlay;
        private boolean isRecomended;
        private boolean isPrivate;
        private String mPrivateShareLink;
        private int mDuration;
        private String mGenres;
        private String mMixtapeTracks;
        private String mTopTenTracks;
        private boolean isMixtape;
        private long mSizeFile;

        public Builder() {
        }

        public Builder tags(String val) {
            mTags = val;
            return this;
        }

        /**
         * Keeps the reference, so every entity built afterwards shares this list.
         */
        public Builder characteristics(List<String> val) {
            mCharacteristics = val;
            return this;
        }

        public Builder parentId(int val) {
            mParentId = val;
            return this;
        }

        /**
         * Same sharing as characteristics: the waveform list is not copied.
         */
        public Builder waveform(List<Integer> val) {
            mWaveform = val;
            return this;
        }

        public Builder trackId(int val) {
            mTrackId = val;
            return this;
        }

        public Builder slug(String val) {
            mSlug = val;
            return this;
        }

        public Builder type(String val) {
            mType = val;
            return this;
        }

        public Builder itemType(String val) {
            mItemType = val;
            return this;
        }

        public Builder title(String val) {
            mTitle = val;
            return this;
        }

        public Builder coverUrl(String val) {
            mCoverUrl = val;
            return this;
        }

        public Builder fileUrl(String val) {
            mFileUrl = val;
            return this;
        }

        public Builder primaryArtist(String val) {
            mPrimaryArtist = val;
            return this;
        }

        public Builder artists(String val) {
            mArtists = val;
            return this;
        }

        public Builder remixArtists(String val) {
            mRemixArtists = val;
            return this;
        }

        public Builder mashupArtists(String val) {
            mMashupArtists = val;
            return this;
        }

        public Builder likesCount(int val) {
            mLikesCount = val;
            return this;
        }

        public Builder commentCount(int val) {
            mCommentCount = val;
            return this;
        }

        public Builder downloadsCount(int val) {
            mDownloadsCount = val;
            return this;
        }

        public Builder playsCount(int val) {
            mPlaysCount = val;
            return this;
        }

        public Builder tracksCount(int val) {
            mTracksCount = val;
            return this;
        }

        public Builder averageRatings(String val) {
            mAverageRatings = val;
            return this;
        }

        /**
         * Method names drop the is prefix of the flag fields they set, here isLiked.
         */
        public Builder liked(boolean val) {
            isLiked = val;
            return this;
        }

        public Builder allowToPlay(boolean val) {
            isAllowToPlay = val;
            return this;
        }

        public Builder recomended(boolean val) {
            isRecomended = val;
            return this;
        }

        /**
         * Named privateTrack because private is a reserved word; it sets isPrivate.
         */
        public Builder privateTrack(boolean val) {
            isPrivate = val;
            return this;
        }

        public Builder privateShareLink(String val) {
            mPrivateShareLink = val;
            return this;
        }

        public Builder duration(int val) {
            mDuration = val;
            return this;
        }

        public Builder genres(String val) {
            mGenres = val;
            return this;
        }

        public Builder mixtapeTracks(String val) {
            mMixtapeTracks = val;
            return this;
        }

        public Builder topTenTracks(String val) {
            mTopTenTracks = val;
            return this;
        }

        public Builder mixtape(boolean val) {
            isMixtape = val;
            return this;
        }

        /**
         * The one value build() copies into both mSizeFile and mTotalSize.
         */
        public Builder size(long size) {
            mSizeFile = size;
            return this;
        }

        /**
         * Each call returns a new entity from the builder's current values, so one builder can
         * produce several entities. Lists stay shared among them.
         */
        public TrackEntity build() {
            return new TrackEntity(this);
        }
    }
}
