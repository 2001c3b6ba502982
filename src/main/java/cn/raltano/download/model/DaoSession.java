/*
 * Sets up the greenDAO session for track records. The constructor copies the config prepared for
 * TrackEntityDao, gives the copy an identity scope, builds the DAO on it and registers it for
 * TrackEntity. The session's generic methods and getTrackEntityDao therefore reach the same DAO.
 */
package cn.raltano.download.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Manage the access of table
 */
public class DaoSession extends AbstractDaoSession{

    private final DaoConfig trackEntityDaoConfig;

    private final TrackEntityDao trackEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);

        // daoConfigMap must contain TrackEntityDao.class, or get returns null and clone throws.
        // Working on a clone keeps this session's identity scope off the shared map entry.
        trackEntityDaoConfig = daoConfigMap.get(TrackEntityDao.class).clone
                ();
        trackEntityDaoConfig.initIdentityScope(type);

        trackEntityDao = new TrackEntityDao(trackEntityDaoConfig, this);

        registerDao(TrackEntity.class, trackEntityDao);
    }

    public void clear() {
        // Empties the cached entities, so later loads read from the database again.
        trackEntityDaoConfig.clearIdentityScope();
    }

    public TrackEntityDao getTrackEntityDao() {
        return trackEntityDao;
    }
}
