package com.syrator.garylianglib.retrofitlib.download;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * Session over the library database; it holds no DAOs since no entity is used.
 */
public class DaoSession extends AbstractDaoSession {
    public DaoSession(Database db) {
        super(db);
    }
}
