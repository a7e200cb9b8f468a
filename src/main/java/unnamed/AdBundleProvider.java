/*
 * Turns the ads waiting in an AdStorage into one Bundle with "app", "slots" and "ads" entries, and
 * remembers which ads it sent. buildAdBundle takes and clears storage.pendingAds under the storage
 * lock, converts each StoredAd with toBundle, and records that same set through replaceLoadedAds.
 * Later, onStateChanged passes the recorded set to adStorage.restore for any status except 3. Both
 * the update and the restore hold this provider's monitor, so neither sees the set half replaced.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class AdBundleProvider implements StateListener {
    public final Context context;
    public final AdStorage adStorage;
    /**
     * Ads from the most recent buildAdBundle call. The whole set is replaced each time and is only
     * touched while holding this object's monitor.
     */
    public final HashSet loadedAds;

    public AdBundleProvider(Context context, AdStorage adStorage) {
        this.loadedAds = new HashSet();
        this.context = context;
        this.adStorage = adStorage;
    }

    @Override
    public final void onStateChanged(ResultData resultData) {
        synchronized (this) {
            // Status 3 keeps the sent ads as they are. Any other status hands them to restore, for
            // example to queue them again.
            if (resultData.status == 3) {
                return;
            }
            this.adStorage.restore(this.loadedAds);
        }
    }

    public final void replaceLoadedAds(HashSet hashSet) {
        synchronized (this) {
            // Clearing first makes the contents equal the argument exactly, so ads from an earlier
            // bundle don't linger. Duplicates collapse because both are sets.
            this.loadedAds.clear();
            this.loadedAds.addAll(hashSet);
        }
    }

    public final Bundle buildAdBundle() {
        AdStorage storage = this.adStorage;
        Context context = this.context;
        HashSet hashSet = new HashSet();
        // The copy and the clear share one critical section. Against other code holding
        // storage.lock, each pending ad is either taken by this call or left for a later one.
        synchronized (storage.lock) {
            hashSet.addAll(storage.pendingAds);
            storage.pendingAds.clear();
        }
        Bundle bundle = new Bundle();
        // App details are built from the caller's context and a snapshot of the storage config
        // taken at this moment.
        bundle.putBundle("app", storage.appInfo.build(context, storage.config.snapshot()));
        Bundle bundle2 = new Bundle();
        Iterator it = storage.slots.iterator();
        if (it.hasNext()) {
            throw PriceLabelFactory.unexpectedElement(it);
        }
        bundle.putBundle("slots", bundle2);
        ArrayList arrayList = new ArrayList();
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            arrayList.add(((StoredAd) it2.next()).toBundle());
        }
        bundle.putParcelableArrayList("ads", arrayList);
        // Recorded only after the bundle is complete, so a later state change restores exactly the
        // ads this bundle carried.
        replaceLoadedAds(hashSet);
        return bundle;
    }
}
