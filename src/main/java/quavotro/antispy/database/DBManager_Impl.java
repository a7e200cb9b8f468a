/*
 * Concrete database class that creates each of its seven DAOs on first request and then returns
 * that same instance. Every DAO getter uses double-checked locking: a lock-free read of a volatile
 * field, then a second check and construction inside synchronized(this). The remaining overrides
 * supply a table list for change tracking, an open helper bound to this instance, empty
 * auto-migration results, a clear over OpenHelperImpl's table names, and a type-converter map
 * keyed by DAO class.
 */
package quavotro.antispy.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BannerHolder;
import unnamed.ConfigQuery;
import unnamed.EmptyStateView;
import unnamed.IntCache;
import unnamed.MapBuilder;
import unnamed.MultiRoleWrapper;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.SettingsFetcher;
import unnamed.TableChangeTracker;
import unnamed.TaggedHandler;

public final class DBManager_Impl extends DBManager {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Unlike the other getters, which pass this to a constructor, this one fills the DAO's
     * database field and a new IntCache(5) itself. It publishes the DAO to the volatile field only
     * after both are set, so a thread on the lock-free path never sees it half built.
     */
    @Override
    public final EmptyStateView getFirewallLogDao() {
        // Lock-free fast path once the DAO exists.
        if (this.firewallLogDao != null) {
            return this.firewallLogDao;
        }
        synchronized (this) {
            // Checked again under the lock, since another thread may have created the DAO between
            // the first check and taking the lock; without this a second DAO would replace the
            // first.
            if (this.firewallLogDao == null) {
                EmptyStateView firewallLogDao = new EmptyStateView();
                firewallLogDao.database = this;
                firewallLogDao.cache = new IntCache(5);
                this.firewallLogDao = firewallLogDao;
            }
        }
        return this.firewallLogDao;
    }

    @Override
    public final SettingsFetcher getMicrophoneEventDao() {
        if (this.microphoneEventDao != null) {
            return this.microphoneEventDao;
        }
        synchronized (this) {
            if (this.microphoneEventDao == null) {
                this.microphoneEventDao = new SettingsFetcher(this);
            }
        }
        return this.microphoneEventDao;
    }

    @Override
    public final TaggedHandler getLocationEventDao() {
        if (this.locationEventDao != null) {
            return this.locationEventDao;
        }
        synchronized (this) {
            if (this.locationEventDao == null) {
                this.locationEventDao = new TaggedHandler(this);
            }
        }
        return this.locationEventDao;
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        // Names the seven tables, four of which DBManager also names in its DELETE statements;
        // both maps are passed empty.
        return new TableChangeTracker(this, new HashMap(0), new HashMap(0), new String[]{"TableCameraEvents", "TableMicrophoneEvents", "TableLocationEvents", "TableFirewallApps", "TableFirewallLogs", "TableFirewallBlockedDomains", "TableFirewallDns"});
    }

    @Override
    public final OpenHelper createOpenDelegate() {
        // The open helper is given this database instance.
        return new OpenHelperImpl(this);
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are produced, so the only migrations in this code are the six manual
        // ones that DBManager.getDatabase registers.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // Delegates to performClear with the table names held by OpenHelperImpl, not the array
        // given to the tracker above.
        performClear(false, OpenHelperImpl.TABLE_NAMES);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // One entry for each of the seven DAO classes, each mapped to an empty list.
        HashMap map = new HashMap();
        map.put(BannerHolder.class, Collections.emptyList());
        map.put(SettingsFetcher.class, Collections.emptyList());
        map.put(TaggedHandler.class, Collections.emptyList());
        map.put(MultiRoleWrapper.class, Collections.emptyList());
        map.put(EmptyStateView.class, Collections.emptyList());
        map.put(ConfigQuery.class, Collections.emptyList());
        map.put(MapBuilder.class, Collections.emptyList());
        return map;
    }

    @Override
    public final BannerHolder getCameraEventDao() {
        if (this.cameraEventDao != null) {
            return this.cameraEventDao;
        }
        synchronized (this) {
            if (this.cameraEventDao == null) {
                this.cameraEventDao = new BannerHolder(this);
            }
        }
        return this.cameraEventDao;
    }

    @Override
    public final MultiRoleWrapper getFirewallAppDao() {
        if (this.firewallAppDao != null) {
            return this.firewallAppDao;
        }
        synchronized (this) {
            if (this.firewallAppDao == null) {
                this.firewallAppDao = new MultiRoleWrapper(this);
            }
        }
        return this.firewallAppDao;
    }

    @Override
    public final ConfigQuery getFirewallDnsDao() {
        if (this.firewallDnsDao != null) {
            return this.firewallDnsDao;
        }
        synchronized (this) {
            if (this.firewallDnsDao == null) {
                this.firewallDnsDao = new ConfigQuery(this);
            }
        }
        return this.firewallDnsDao;
    }

    @Override
    public final MapBuilder getBlockedDomainDao() {
        if (this.blockedDomainDao != null) {
            return this.blockedDomainDao;
        }
        synchronized (this) {
            if (this.blockedDomainDao == null) {
                this.blockedDomainDao = new MapBuilder(this);
            }
        }
        return this.blockedDomainDao;
    }

    /**
     * Volatile so the unlocked first read in each getter sees a fully assigned reference; each
     * field stays null until its getter's first call.
     */
    public volatile BannerHolder cameraEventDao;
    public volatile SettingsFetcher microphoneEventDao;
    public volatile TaggedHandler locationEventDao;
    public volatile MultiRoleWrapper firewallAppDao;
    public volatile EmptyStateView firewallLogDao;
    public volatile ConfigQuery firewallDnsDao;
    public volatile MapBuilder blockedDomainDao;
}
