/*
 * Maps TrackEntity objects to rows of one SQLite table and back for greenDAO. createTable and
 * dropTable shape the table, and DaoMaster and its open helpers call them. On insert or update
 * greenDAO calls one of the two bindValues methods to put each field into a prepared statement
 * slot; on load, readKey and readEntity rebuild objects from cursor columns by position. Column
 * order in createTable, the ordinals in Properties, the bind indexes and the cursor offsets must
 * line up: field n is column n, bind slot n+1 and cursor index offset+n. updateKeyAfterInsert and
 * getKey tie the table's row id to the entity's id.
 */
package cn.raltano.download.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.raltano.download.model.daoconverter.DaoIntegerConverter;
import cn.raltano.download.model.daoconverter.DaoStringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRACK_ENTITY". Every field of TrackEntity is a column; the two lists are stored as
 * comma-joined text through the daoconverter classes, and booleans as 0 or 1.
 */
public class TrackEntityDao extends AbstractDao<TrackEntity, Long> {

    /**
     * greenDAO's config reads this constant to build its statements, so it must equal the quoted
     * name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TRACK_ENTITY";

    /**
     * Properties of entity TrackEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names. The ordinals follow the
     * column order and the arguments of TrackEntity's full constructor.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key (fourth argument true). It maps to the
         * _id column, which SQLite treats as the row id because it is declared INTEGER PRIMARY
         * KEY.
         */
        public final static Property MId = new Property(0, Long.class, "mId", true, "_id");
        public final static Property MTags = new Property(1, String.class, "mTags", false, "M_TAGS");
        /**
         * Declared as String because the column holds text; the entity field is a list, which
         * mCharacteristicsConverter turns into that text and back.
         */
        public final static Property MCharacteristics = new Property(2, String.class, "mCharacteristics", false, "M_CHARACTERISTICS");
        /**
         * Primitive types such as int here go with NOT NULL columns and are read without a null
         * check, while object types go with nullable columns.
         */
        public final static Property MParentId = new Property(3, int.class, "mParentId", false, "M_PARENT_ID");
        public final static Property MWaveform = new Property(4, String.class, "mWaveform", false, "M_WAVEFORM");
        public final static Property MTrackId = new Property(5, int.class, "mTrackId", false, "M_TRACK_ID");
        public final static Property MSlug = new Property(6, String.class, "mSlug", false, "M_SLUG");
        public final static Property MType = new Property(7, String.class, "mType", false, "M_TYPE");
        public final static Property MItemType = new Property(8, String.class, "mItemType", false, "M_ITEM_TYPE");
        public final static Property MTitle = new Property(9, String.class, "mTitle", false, "M_TITLE");
        public final static Property MCoverUrl = new Property(10, String.class, "mCoverUrl", false, "M_COVER_URL");
        public final static Property MFileUrl = new Property(11, String.class, "mFileUrl", false, "M_FILE_URL");
        public final static Property MPrimaryArtist = new Property(12, String.class, "mPrimaryArtist", false, "M_PRIMARY_ARTIST");
        public final static Property MArtists = new Property(13, String.class, "mArtists", false, "M_ARTISTS");
        public final static Property MRemixArtists = new Property(14, String.class, "mRemixArtists", false, "M_REMIX_ARTISTS");
        public final static Property MMashupArtists = new Property(15, String.class, "mMashupArtists", false, "M_MASHUP_ARTISTS");
        public final static Property MLikesCount = new Property(16, int.class, "mLikesCount", false, "M_LIKES_COUNT");
        public final static Property MCommentCount = new Property(17, int.class, "mCommentCount", false, "M_COMMENT_COUNT");
        public final static Property MDownloadsCount = new Property(18, int.class, "mDownloadsCount", false, "M_DOWNLOADS_COUNT");
        public final static Property MPlaysCount = new Property(19, int.class, "mPlaysCount", false, "M_PLAYS_COUNT");
        public final static Property MTracksCount = new Property(20, int.class, "mTracksCount", false, "M_TRACKS_COUNT");
        public final static Property MAverageRatings = new Property(21, String.class, "mAverageRatings", false, "M_AVERAGE_RATINGS");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as true for any non-zero
         * value.
         */
        public final static Property IsLiked = new Property(22, boolean.class, "isLiked", false, "IS_LIKED");
        public final static Property IsAllowToPlay = new Property(23, boolean.class, "isAllowToPlay", false, "IS_ALLOW_TO_PLAY");
        public final static Property IsRecomended = new Property(24, boolean.class, "isRecomended", false, "IS_RECOMENDED");
        public final static Property IsPrivate = new Property(25, boolean.class, "isPrivate", false, "IS_PRIVATE");
        public final static Property MPrivateShareLink = new Property(26, String.class, "mPrivateShareLink", false, "M_PRIVATE_SHARE_LINK");
        public final static Property MDuration = new Property(27, int.class, "mDuration", false, "M_DURATION");
        public final static Property MGenres = new Property(28, String.class, "mGenres", false, "M_GENRES");
        public final static Property MMixtapeTracks = new Property(29, String.class, "mMixtapeTracks", false, "M_MIXTAPE_TRACKS");
        public final static Property MTopTenTracks = new Property(30, String.class, "mTopTenTracks", false, "M_TOP_TEN_TRACKS");
        public final static Property IsMixtape = new Property(31, boolean.class, "isMixtape", false, "IS_MIXTAPE");
        /**
         * The three sizes are long, so they use 64-bit bindLong and getLong; reading them as int
         * would cut values above 2147483647.
         */
        public final static Property MSizeFile = new Property(32, long.class, "mSizeFile", false, "M_SIZE_FILE");
        public final static Property MTotalSize = new Property(33, long.class, "mTotalSize", false, "M_TOTAL_SIZE");
        public final static Property MCompletedSize = new Property(34, long.class, "mCompletedSize", false, "M_COMPLETED_SIZE");
        public final static Property MFileName = new Property(35, String.class, "mFileName", false, "M_FILE_NAME");
        public final static Property MFilePath = new Property(36, String.class, "mFilePath", false, "M_FILE_PATH");
        /**
         * The last ordinal, 37, is why the bind methods fill 38 slots and readEntity reads at most
         * offset + 37.
         */
        public final static Property MStatus = new Property(37, int.class, "mStatus", false, "M_STATUS");
    }

    /**
     * One converter per list column, shared by both bindValues overloads and readEntity. It is
     * only called with non-null values, since a null list is left unbound and a NULL column is
     * read as null without touching the converter.
     */
    private final DaoStringConverter mCharacteristicsConverter = new DaoStringConverter();
    /**
     * The list of integers goes through its own converter into the text column M_WAVEFORM, ordinal
     * 4, bind slot 5.
     */
    private final DaoIntegerConverter mWaveformConverter = new DaoIntegerConverter();

    /**
     * The config carries the table name, columns and statements built from Properties; the session
     * owns this DAO and shares its entity cache with it.
     */
    public TrackEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table. No column is unique except the key, so the same track
     * id can be stored twice.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) gives CREATE TABLE IF NOT EXISTS "TRACK_ENTITY" (...),
        // which does nothing if the table is there. With false the prefix is empty and SQLite
        // fails on an existing table; OpenHelper.onCreate passes false, which holds there because
        // the database is new.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the positions readEntity reads, so a new column must go at
        // the same place in Properties, both bindValues methods and readEntity. _id has no NOT
        // NULL, so an unbound key lets SQLite pick the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: mId
                "\"M_TAGS\" TEXT," + // 1: mTags
                "\"M_CHARACTERISTICS\" TEXT," + // 2: mCharacteristics
                "\"M_PARENT_ID\" INTEGER NOT NULL ," + // // 3: mParentId
                "\"M_WAVEFORM\" TEXT," + // 4: mWaveform
                "\"M_TRACK_ID\" INTEGER NOT NULL ," + // // 5: mTrackId
                "\"M_SLUG\" TEXT," + // 6: mSlug
                "\"M_TYPE\" TEXT," + // 7: mType
                "\"M_ITEM_TYPE\" TEXT," + // 8: mItemType
                "\"M_TITLE\" TEXT," + // 9: mTitle
                "\"M_COVER_URL\" TEXT," + // 10: mCoverUrl
                "\"M_FILE_URL\" TEXT," + // 11: mFileUrl
                "\"M_PRIMARY_ARTIST\" TEXT," + // 12: mPrimaryArtist
                "\"M_ARTISTS\" TEXT," + // 13: mArtists
                "\"M_REMIX_ARTISTS\" TEXT," + // 14: mRemixArtists
                "\"M_MASHUP_ARTISTS\" TEXT," + // 15: mMashupArtists
                "\"M_LIKES_COUNT\" INTEGER NOT NULL ," + // // 16: mLikesCount
                "\"M_COMMENT_COUNT\" INTEGER NOT NULL ," + // // 17: mCommentCount
                "\"M_DOWNLOADS_COUNT\" INTEGER NOT NULL ," + // // 18: mDownloadsCount
                "\"M_PLAYS_COUNT\" INTEGER NOT NULL ," + // // 19: mPlaysCount
                "\"M_TRACKS_COUNT\" INTEGER NOT NULL ," + // // 20: mTracksCount
                "\"M_AVERAGE_RATINGS\" TEXT," + // 21: mAverageRatings
                "\"IS_LIKED\" INTEGER NOT NULL ," + // // 22: isLiked
                "\"IS_ALLOW_TO_PLAY\" INTEGER NOT NULL ," + // // 23: isAllowToPlay
                "\"IS_RECOMENDED\" INTEGER NOT NULL ," + // // 24: isRecomended
                "\"IS_PRIVATE\" INTEGER NOT NULL ," + // // 25: isPrivate
                "\"M_PRIVATE_SHARE_LINK\" TEXT," + // 26: mPrivateShareLink
                "\"M_DURATION\" INTEGER NOT NULL ," + // // 27: mDuration
                "\"M_GENRES\" TEXT," + // 28: mGenres
                "\"M_MIXTAPE_TRACKS\" TEXT," + // 29: mMixtapeTracks
                "\"M_TOP_TEN_TRACKS\" TEXT," + // 30: mTopTenTracks
                "\"IS_MIXTAPE\" INTEGER NOT NULL ," + // // 31: isMixtape
                "\"M_SIZE_FILE\" INTEGER NOT NULL ," + // // 32: mSizeFile
                "\"M_TOTAL_SIZE\" INTEGER NOT NULL ," + // // 33: mTotalSize
                "\"M_COMPLETED_SIZE\" INTEGER NOT NULL ," + // // 34: mCompletedSize
                "\"M_FILE_NAME\" TEXT," + // 35: mFileName
                "\"M_FILE_PATH\" TEXT," + // 36: mFilePath
                "\"M_STATUS\" INTEGER NOT NULL);"); // 37: mStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper passes true while upgrading so a missing table is not an error; with false
        // SQLite fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds every field for greenDAO's Database wrapper; the SQLiteStatement overload below must
     * bind the same slots in the same order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackEntity entity) {
        // greenDAO reuses a compiled statement across rows, so old values are cleared first; a
        // null field is then skipped and its slot stays NULL instead of holding the previous
        // entity's value.
        stmt.clearBindings();

        // The id is a boxed Long so that null can mean the entity has no row yet.
        Long mId = entity.getMId();
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the row id and
        // updateKeyAfterInsert copies it into the entity.
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mTags = entity.getMTags();
        if (mTags != null) {
            stmt.bindString(2, mTags);
        }

        List<String> mCharacteristics = entity.getMCharacteristics();
        if (mCharacteristics != null) {
            // Slots are the property ordinal plus one, since SQLite bind indexes start at 1:
            // mCharacteristics has ordinal 2 and goes to slot 3.
            stmt.bindString(3, mCharacteristicsConverter.convertToDatabaseValue(mCharacteristics));
        }
        // Primitive fields are bound with no null check, matching their NOT NULL columns, so an
        // insert never fails on them.
        stmt.bindLong(4, entity.getMParentId());

        List<Integer> mWaveform = entity.getMWaveform();
        if (mWaveform != null) {
            stmt.bindString(5, mWaveformConverter.convertToDatabaseValue(mWaveform));
        }
        stmt.bindLong(6, entity.getMTrackId());

        String mSlug = entity.getMSlug();
        if (mSlug != null) {
            stmt.bindString(7, mSlug);
        }

        String mType = entity.getMType();
        if (mType != null) {
            stmt.bindString(8, mType);
        }

        String mItemType = entity.getMItemType();
        if (mItemType != null) {
            stmt.bindString(9, mItemType);
        }

        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(10, mTitle);
        }

        String mCoverUrl = entity.getMCoverUrl();
        if (mCoverUrl != null) {
            stmt.bindString(11, mCoverUrl);
        }

        String mFileUrl = entity.getMFileUrl();
        if (mFileUrl != null) {
            stmt.bindString(12, mFileUrl);
        }

        String mPrimaryArtist = entity.getMPrimaryArtist();
        if (mPrimaryArtist != null) {
            stmt.bindString(13, mPrimaryArtist);
        }

        String mArtists = entity.getMArtists();
        if (mArtists != null) {
            stmt.bindString(14, mArtists);
        }

        String mRemixArtists = entity.getMRemixArtists();
        if (mRemixArtists != null) {
            stmt.bindString(15, mRemixArtists);
        }

        String mMashupArtists = entity.getMMashupArtists();
        if (mMashupArtists != null) {
            stmt.bindString(16, mMashupArtists);
        }
        stmt.bindLong(17, entity.getMLikesCount());
        stmt.bindLong(18, entity.getMCommentCount());
        stmt.bindLong(19, entity.getMDownloadsCount());
        stmt.bindLong(20, entity.getMPlaysCount());
        stmt.bindLong(21, entity.getMTracksCount());

        String mAverageRatings = entity.getMAverageRatings();
        if (mAverageRatings != null) {
            stmt.bindString(22, mAverageRatings);
        }
        // Booleans become 1L or 0L; readEntity turns them back with getShort(...) != 0.
        stmt.bindLong(23, entity.getIsLiked() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsAllowToPlay() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsRecomended() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsPrivate() ? 1L: 0L);

        String mPrivateShareLink = entity.getMPrivateShareLink();
        if (mPrivateShareLink != null) {
            stmt.bindString(27, mPrivateShareLink);
        }
        stmt.bindLong(28, entity.getMDuration());

        String mGenres = entity.getMGenres();
        if (mGenres != null) {
            stmt.bindString(29, mGenres);
        }

        String mMixtapeTracks = entity.getMMixtapeTracks();
        if (mMixtapeTracks != null) {
            stmt.bindString(30, mMixtapeTracks);
        }

        String mTopTenTracks = entity.getMTopTenTracks();
        if (mTopTenTracks != null) {
            stmt.bindString(31, mTopTenTracks);
        }
        stmt.bindLong(32, entity.getIsMixtape() ? 1L: 0L);
        // Sizes are bound as 64-bit values, so file sizes past the int range keep their value.
        stmt.bindLong(33, entity.getMSizeFile());
        stmt.bindLong(34, entity.getMTotalSize());
        stmt.bindLong(35, entity.getMCompletedSize());

        String mFileName = entity.getMFileName();
        if (mFileName != null) {
            stmt.bindString(36, mFileName);
        }

        String mFilePath = entity.getMFilePath();
        if (mFilePath != null) {
            stmt.bindString(37, mFilePath);
        }
        // Slot 38 is the last one and matches the final column, M_STATUS.
        stmt.bindLong(38, entity.getMStatus());
    }

    /**
     * Same steps as the DatabaseStatement overload, for Android's own SQLiteStatement; a change in
     * one must be made in the other, or the two insert paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackEntity entity) {
        // Cleared for the same reason as in the other overload, so fields skipped as null bind
        // NULL.
        stmt.clearBindings();

        Long mId = entity.getMId();
        if (mId != null) {
            stmt.bindLong(1, mId);
        }

        String mTags = entity.getMTags();
        if (mTags != null) {
            stmt.bindString(2, mTags);
        }

        List<String> mCharacteristics = entity.getMCharacteristics();
        if (mCharacteristics != null) {
            stmt.bindString(3, mCharacteristicsConverter.convertToDatabaseValue(mCharacteristics));
        }
        stmt.bindLong(4, entity.getMParentId());

        List<Integer> mWaveform = entity.getMWaveform();
        if (mWaveform != null) {
            stmt.bindString(5, mWaveformConverter.convertToDatabaseValue(mWaveform));
        }
        stmt.bindLong(6, entity.getMTrackId());

        String mSlug = entity.getMSlug();
        if (mSlug != null) {
            stmt.bindString(7, mSlug);
        }

        String mType = entity.getMType();
        if (mType != null) {
            stmt.bindString(8, mType);
        }

        String mItemType = entity.getMItemType();
        if (mItemType != null) {
            stmt.bindString(9, mItemType);
        }

        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(10, mTitle);
        }

        String mCoverUrl = entity.getMCoverUrl();
        if (mCoverUrl != null) {
            stmt.bindString(11, mCoverUrl);
        }

        String mFileUrl = entity.getMFileUrl();
        if (mFileUrl != null) {
            stmt.bindString(12, mFileUrl);
        }

        String mPrimaryArtist = entity.getMPrimaryArtist();
        if (mPrimaryArtist != null) {
            stmt.bindString(13, mPrimaryArtist);
        }

        String mArtists = entity.getMArtists();
        if (mArtists != null) {
            stmt.bindString(14, mArtists);
        }

        String mRemixArtists = entity.getMRemixArtists();
        if (mRemixArtists != null) {
            stmt.bindString(15, mRemixArtists);
        }

        String mMashupArtists = entity.getMMashupArtists();
        if (mMashupArtists != null) {
            stmt.bindString(16, mMashupArtists);
        }
        stmt.bindLong(17, entity.getMLikesCount());
        stmt.bindLong(18, entity.getMCommentCount());
        stmt.bindLong(19, entity.getMDownloadsCount());
        stmt.bindLong(20, entity.getMPlaysCount());
        stmt.bindLong(21, entity.getMTracksCount());

        String mAverageRatings = entity.getMAverageRatings();
        if (mAverageRatings != null) {
            stmt.bindString(22, mAverageRatings);
        }
        stmt.bindLong(23, entity.getIsLiked() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsAllowToPlay() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsRecomended() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsPrivate() ? 1L: 0L);

        String mPrivateShareLink = entity.getMPrivateShareLink();
        if (mPrivateShareLink != null) {
            stmt.bindString(27, mPrivateShareLink);
        }
        stmt.bindLong(28, entity.getMDuration());

        String mGenres = entity.getMGenres();
        if (mGenres != null) {
            stmt.bindString(29, mGenres);
        }

        String mMixtapeTracks = entity.getMMixtapeTracks();
        if (mMixtapeTracks != null) {
            stmt.bindString(30, mMixtapeTracks);
        }

        String mTopTenTracks = entity.getMTopTenTracks();
        if (mTopTenTracks != null) {
            stmt.bindString(31, mTopTenTracks);
        }
        stmt.bindLong(32, entity.getIsMixtape() ? 1L: 0L);
        stmt.bindLong(33, entity.getMSizeFile());
        stmt.bindLong(34, entity.getMTotalSize());
        stmt.bindLong(35, entity.getMCompletedSize());

        String mFileName = entity.getMFileName();
        if (mFileName != null) {
            stmt.bindString(36, mFileName);
        }

        String mFilePath = entity.getMFilePath();
        if (mFilePath != null) {
            stmt.bindString(37, mFilePath);
        }
        stmt.bindLong(38, entity.getMStatus());
    }

    /**
     * offset is where this entity's columns start in the cursor row, which lets them sit after
     * other columns in a wider row; the key is the first of them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0, matching the nullable Long key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TrackEntity readEntity(Cursor cursor, int offset) {
        // Arguments are read by position and passed in the order of TrackEntity's full
        // constructor, with offset + n holding property ordinal n. Example: mStatus, ordinal 37,
        // is read from offset + 37, which is cursor column 37 when offset is 0.
        TrackEntity entity = new TrackEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mTags
            cursor.isNull(offset + 2) ? null : mCharacteristicsConverter.convertToEntityProperty(cursor.getString(offset + 2)), // mCharacteristics
            cursor.getInt(offset + 3), // mParentId
            cursor.isNull(offset + 4) ? null : mWaveformConverter.convertToEntityProperty(cursor.getString(offset + 4)), // mWaveform
            cursor.getInt(offset + 5), // mTrackId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mSlug
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mItemType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mCoverUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mFileUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mPrimaryArtist
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mArtists
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // mRemixArtists
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mMashupArtists
            cursor.getInt(offset + 16), // mLikesCount
            cursor.getInt(offset + 17), // mCommentCount
            cursor.getInt(offset + 18), // mDownloadsCount
            cursor.getInt(offset + 19), // mPlaysCount
            cursor.getInt(offset + 20), // mTracksCount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mAverageRatings
            cursor.getShort(offset + 22) != 0, // isLiked
            cursor.getShort(offset + 23) != 0, // isAllowToPlay
            cursor.getShort(offset + 24) != 0, // isRecomended
            cursor.getShort(offset + 25) != 0, // isPrivate
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // mPrivateShareLink
            cursor.getInt(offset + 27), // mDuration
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // mGenres
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // mMixtapeTracks
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // mTopTenTracks
            cursor.getShort(offset + 31) != 0, // isMixtape
            cursor.getLong(offset + 32), // mSizeFile
            cursor.getLong(offset + 33), // mTotalSize
            cursor.getLong(offset + 34), // mCompletedSize
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // mFileName
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // mFilePath
            cursor.getInt(offset + 37) // mStatus
        );
        return entity;
    }

    /**
     * Refreshes only the fields that TrackEntity lets change after construction: the id, sizes,
     * file name, path and status. The others have no setter and keep their values.
     */
    @Override
    public void readEntity(Cursor cursor, TrackEntity entity, int offset) {
        // Updates the given object in place rather than building a new one, so references held
        // elsewhere see the refreshed values.
        entity.setMId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Offsets 33 and 34 hold mTotalSize and mCompletedSize, the two NOT NULL long columns.
        entity.setMTotalSize(cursor.getLong(offset + 33));
        entity.setMCompletedSize(cursor.getLong(offset + 34));
        entity.setMFileName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMFilePath(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // mStatus is NOT NULL, so getInt needs no null check.
        entity.setMStatus(cursor.getInt(offset + 37));
    }

    @Override
    protected final Long updateKeyAfterInsert(TrackEntity entity, long rowId) {
        // rowId is the value SQLite chose for the INTEGER PRIMARY KEY _id; storing it lets later
        // update and delete calls find this row by key.
        entity.setMId(rowId);
        // Returned boxed so greenDAO can file the entity under this key in its cache.
        return rowId;
    }

    @Override
    public Long getKey(TrackEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getMId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity was inserted or read from the table; entities from the builder have no
     * key.
     */
    @Override
    public boolean hasKey(TrackEntity entity) {
        // Only the id decides, so an entity whose id is 0 still counts as having a key.
        return entity.getMId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
