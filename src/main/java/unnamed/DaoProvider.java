/*
 * Produces one of seven DAO objects for a WorkManager database, chosen by the index fixed at
 * construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoProvider implements DaoFactory {
    public final int index;
    public final WorkDatabase_Impl database;

    public DaoProvider(WorkDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object create() {
        int idx = this.index;
        WorkDatabase_Impl db = this.database;
        // Each call builds a new instance. Index 5 gives WorkSpecDependencyDao, and any value
        // outside 0 to 5, including negatives, gives RawWorkInfoDao.
        switch (idx) {
            case 0:
                return new ab2(db);
            case 1:
                return new f40(db);
            case 2:
                return new cb2(db);
            case 3:
                return new xx1(db);
            case 4:
                return new oa2(db);
            case 5:
                return new WorkSpecDependencyDao(db);
            default:
                return new RawWorkInfoDao(db);
        }
    }
}
