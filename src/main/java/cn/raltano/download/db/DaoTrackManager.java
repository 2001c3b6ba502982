/*
 * Persists track records through a greenDAO session over a writable SQLite database taken from the
 * download manager's open helper. One lazily created instance holds the database, DaoMaster and
 * DaoSession; each public operation first calls openDb, which rebuilds all three if the database
 * is missing or closed, then runs its query and clears the session. The operations are
 * synchronized on the instance, so they run one at a time. Failures are caught and printed, and
 * callers then get a default: null, false or an empty list.
 */
package cn.raltano.download.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import cn.raltano.download.download.IPyroDownloadManager;
import cn.raltano.download.download.PyroDownloadManager;
import cn.raltano.download.model.DaoMaster;
import cn.raltano.download.model.DaoSession;
import cn.raltano.download.model.TrackEntity;
import cn.raltano.download.model.TrackEntityDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DaoTrackManager implements IDaoTrackManager {

    /**
     * Shared instance, created on the first instance() call and kept in this static field
     * afterwards.
     */
    private static DaoTrackManager mInstance;
    /**
     * Database, master and session are assigned together in openDb, so the session is built on the
     * database it was opened with.
     */
    private SQLiteDatabase mDatabase;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private IPyroDownloadManager mPyroDownloadManager;

    private DaoTrackManager() {
        // Only the manager reference is taken here; the database is opened lazily by openDb on
        // first use.
        mPyroDownloadManager = PyroDownloadManager.getInstance();
    }

    public static DaoTrackManager instance() {
        // Check and creation happen under the class lock, so concurrent first calls build a single
        // instance.
        synchronized (DaoTrackManager.class) {
            if (mInstance == null) {
                mInstance = new DaoTrackManager();
            }
        }
        return mInstance;
    }


    public void openDb() throws SQLiteException {
        // Reopens when never opened or when the database has been closed; an open database is
        // reused and the existing session kept.
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = mPyroDownloadManager.getDevOpenHelper().getWritableDatabase();
            mDaoMaster = new DaoMaster(mDatabase);
            mDaoSession = mDaoMaster.newSession();
        }
    }

    @Override
    public synchronized void insertOrReplaceTrack(TrackEntity trackEntity) {
        try {
            // Status 20 is only logged; the row is still written.
            if (trackEntity.getMStatus() == 20) {
                Log.i("Status error", "Status error");
            }
            openDb();
            // Insert-or-replace works on the entity's primary key: a row with that key is
            // overwritten, otherwise a new row is added.
            mDaoSession.insertOrReplace(trackEntity);
            // Clearing empties greenDAO's identity cache so later reads load fresh objects rather
            // than this cached instance; if the write throws, the clear is skipped.
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
    }

    @Override
    public synchronized TrackEntity queryWidthId(int id) {
        TrackEntity trackEntity = null;
        try {
            openDb();
            // unique() returns null when no row matches and throws when several do; that exception
            // is caught below, so a duplicated track id also yields null.
            trackEntity = mDaoSession.getTrackEntityDao().queryBuilder().where(TrackEntityDao.Properties.MTrackId.eq(id)).unique();
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return trackEntity;
    }

    @Override
    public synchronized void updateTrackEntity(TrackEntity trackEntity) {
        try {
            if (trackEntity.getMStatus() == 20) {
                Log.i("Status error", "Status error");
            }
            openDb();
            TrackEntityDao trackEntityDao = mDaoSession.getTrackEntityDao();
            // hasKey only checks that the entity carries a primary key; an entity without one is
            // skipped without being inserted.
            if (trackEntityDao.hasKey(trackEntity)) {
                trackEntityDao.update(trackEntity);
            }
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
    }

    @Override
    public synchronized List <TrackEntity> getDownloadedTrackList() {
        List <TrackEntity> trackEntityList = new ArrayList <>();
        try {
            openDb();
            TrackEntityDao trackEntityDao = mDaoSession.getTrackEntityDao();
            // Status 7 with IsMixtape 0 selects the rows returned here; getDownloadedMixtapeList
            // uses the same status with IsMixtape 1.
            WhereCondition whereCondition = trackEntityDao.queryBuilder().and(TrackEntityDao.Properties.MStatus.eq(7), TrackEntityDao.Properties.IsMixtape.eq(0));
            // Highest MId first: rows with ids 3, 9 and 5 come back as 9, 5, 3.
            QueryBuilder <TrackEntity> trackEntityQueryBuilder = trackEntityDao.queryBuilder().where(whereCondition).orderDesc(TrackEntityDao.Properties.MId);
            trackEntityList = trackEntityQueryBuilder.list();
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return trackEntityList;
    }

    @Override
    public synchronized List <TrackEntity> getDownloadedMixtapeList() {
        List <TrackEntity> trackEntityList = new ArrayList <>();
        try {
            openDb();
            TrackEntityDao trackEntityDao = mDaoSession.getTrackEntityDao();
            WhereCondition whereCondition = trackEntityDao.queryBuilder().and(TrackEntityDao.Properties.MStatus.eq(7), TrackEntityDao.Properties.IsMixtape.eq(1));
            QueryBuilder <TrackEntity> trackEntityQueryBuilder = trackEntityDao.queryBuilder().where(whereCondition).orderDesc(TrackEntityDao.Properties.MId);
            trackEntityList = trackEntityQueryBuilder.list();
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return trackEntityList;
    }

    @Override
    public synchronized void deleteTrack(TrackEntity trackEntity) {
        try {
            openDb();
            // The row is removed by the entity's key.
            mDaoSession.delete(trackEntity);
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
    }

    @Override
    public synchronized List <TrackEntity> queryAll() {
        List <TrackEntity> trackEntityList = new ArrayList <>();
        try {
            openDb();
            // Returns every row, whatever its status or mixtape flag.
            trackEntityList = mDaoSession.getTrackEntityDao().loadAll();
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }

        return trackEntityList;
    }

    @Override
    public synchronized boolean isAlreadyDownloadedTrack(int trackId) {
        boolean isAlreadyDownloadedTrack = false;
        try {
            openDb();
            // queryWidthId is synchronized on this same instance; the lock is reentrant, so the
            // nested call does not block.
            TrackEntity trackEntity = queryWidthId(trackId);
            if (trackEntity != null) {
                // Only status 7 counts; a missing row, any other status or an exception gives
                // false.
                if (trackEntity.getMStatus() == 7) {
                    isAlreadyDownloadedTrack = true;
                } else {
                    isAlreadyDownloadedTrack = false;
                }
            } else {
                isAlreadyDownloadedTrack = false;
            }
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return isAlreadyDownloadedTrack;
    }

    @Override
    public synchronized boolean isTrackQueued(int trackId) {
        boolean isTrackInQueue = false;
        try {
            openDb();
            TrackEntity trackEntity = queryWidthId(trackId);
            if (trackEntity != null) {
                // Same lookup as above but matching status 2, the value getQueueList filters on.
                if (trackEntity.getMStatus() == 2) {
                    isTrackInQueue = true;
                } else {
                    isTrackInQueue = false;
                }
            } else {
                isTrackInQueue = false;
            }
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return isTrackInQueue;
    }

    @Override
    public synchronized List <TrackEntity> getQueueList() {
        List <TrackEntity> trackEntityList = new ArrayList <>();
        try {
            openDb();
            // No ordering is applied, so rows come back in whatever order SQLite returns them.
            trackEntityList = mDaoSession.getTrackEntityDao().queryBuilder().where(TrackEntityDao.Properties.MStatus.eq(2)).list();
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return trackEntityList;
    }

    @Override
    public synchronized List <TrackEntity> getPauseList() {
        List <TrackEntity> trackEntityList = new ArrayList <>();
        try {
            openDb();
            // Status 6 rows; like getQueueList, this list is unordered.
            trackEntityList = mDaoSession.getTrackEntityDao().queryBuilder().where(TrackEntityDao.Properties.MStatus.eq(6)).list();
            mDaoSession.clear();
        } catch (Exception e) {
            Throwable throwable = Throwable.class.cast(e);
            throwable.printStackTrace();
        }
        return trackEntityList;
    }

}
