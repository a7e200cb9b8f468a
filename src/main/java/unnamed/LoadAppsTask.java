/*
 * Builds an app list for one of two screens and hands it to the UI thread. Mode 0 serves a
 * firewall screen: installed apps are filtered by whether they have a launch intent, merged with
 * the stored firewall entries, relabelled, wrapped in an AppsListAdapter and posted to the
 * activity. Any other mode serves a whitelist screen: the activity's list key selects a permission
 * set and search filter, and installed packages are filtered by those permissions and the launch
 * test. The survivors become label-and-icon entries in a BlockedDomainsAdapter. invertFilter
 * switches both paths from apps with a launch intent to apps without one.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallAppsActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

public final class LoadAppsTask implements Runnable {
    /**
     * Mode 0 selects the firewall path, and host must then be a FirewallAppsActivity. Any other
     * value selects the whitelist path, and host must then be a WhitelistActivity; otherwise the
     * cast in run throws ClassCastException.
     */
    public final int mode;
    public final BaseActivity host;
    /**
     * When true, the task keeps apps that have no launch intent instead of those that have one.
     */
    public final boolean invertFilter;

    public LoadAppsTask(BaseActivity baseActivity, boolean invertFilter, int mode) {
        this.mode = mode;
        this.host = baseActivity;
        this.invertFilter = invertFilter;
    }

    @Override
    public final void run() {
        String[] permissions;
        int mode = this.mode;
        boolean invertFilter = this.invertFilter;
        BaseActivity baseActivity = this.host;
        switch (mode) {
            case 0:
                FirewallAppsActivity firewallAppsActivity = (FirewallAppsActivity) baseActivity;
                // Flag 128 is PackageManager.GET_META_DATA. A package counts as launchable when
                // getLaunchIntentForPackage returns an intent.
                List<ApplicationInfo> installedApplications = firewallAppsActivity.packageManager.getInstalledApplications(128);
                ArrayList filteredApps = new ArrayList<>();
                for (ApplicationInfo applicationInfo : installedApplications) {
                    if (invertFilter) {
                        if (firewallAppsActivity.packageManager.getLaunchIntentForPackage(applicationInfo.packageName) == null) {
                            filteredApps.add(applicationInfo);
                        }
                    } else if (firewallAppsActivity.packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {
                        filteredApps.add(applicationInfo);
                    }
                }
                // getClass throws NullPointerException when the database field is unset, so the
                // activity must have its database before the task runs.
                firewallAppsActivity.database.getClass();
                // Stored entries are filtered by the same launch test as installed apps, so both
                // halves of the merged list match the current invertFilter.
                ArrayList firewallApps = DBManager.getFirewallApps(firewallAppsActivity);
                ArrayList entries = new ArrayList();
                if (invertFilter) {
                    for (int i = 0; i < firewallApps.size(); i++) {
                        String packageName = ((FirewallAppItem) firewallApps.get(i)).packageName;
                        if (firewallAppsActivity.packageManager.getLaunchIntentForPackage(packageName) == null) {
                            entries.add((FirewallAppItem) firewallApps.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < firewallApps.size(); i++) {
                        String packageName = ((FirewallAppItem) firewallApps.get(i)).packageName;
                        if (firewallAppsActivity.packageManager.getLaunchIntentForPackage(packageName) != null) {
                            entries.add((FirewallAppItem) firewallApps.get(i));
                        }
                    }
                }
                int labelIndex = 0;
                // Labels of stored entries are refreshed from the package manager. Any exception,
                // such as one for a package that is no longer installed, is swallowed and the
                // stored label is kept.
                while (labelIndex <= entries.size()) {
                    try {
                        ApplicationInfo entryInfo = firewallAppsActivity.packageManager.getApplicationInfo(((FirewallAppItem) entries.get(labelIndex)).packageName, 128);
                        ((FirewallAppItem) entries.get(labelIndex)).label = String.valueOf(entryInfo.loadLabel(firewallAppsActivity.packageManager));
                    } catch (Exception e) {
                    }
                    labelIndex++;
                }
                int size = filteredApps.size();
                int appIndex = 0;
                while (appIndex < size) {
                    Object appObject = filteredApps.get(appIndex);
                    appIndex++;
                    ApplicationInfo appInfo = (ApplicationInfo) appObject;
                    // The app's own package is never added as a new entry.
                    if (!appInfo.packageName.equals(firewallAppsActivity.getPackageName())) {
                        String appPackageName = appInfo.packageName;
                        int entryCount = entries.size();
                        // A linear search by package name. Stored entries come first, so an app
                        // already in the database keeps its saved flags and only unknown apps are
                        // appended.
                        int entryIndex = 0;
                        boolean found = false;
                        while (entryIndex < entryCount) {
                            Object entryObject = entries.get(entryIndex);
                            entryIndex++;
                            if (((FirewallAppItem) entryObject).packageName.equals(appPackageName)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // New apps start with every blocking flag off.
                            FirewallAppItem firewallAppEntry = new FirewallAppItem();
                            firewallAppEntry.label = String.valueOf(appInfo.loadLabel(firewallAppsActivity.packageManager));
                            firewallAppEntry.packageName = appInfo.packageName;
                            firewallAppEntry.blockedInMode0 = false;
                            firewallAppEntry.blockedInMode1 = false;
                            firewallAppEntry.disallowed = false;
                            entries.add(firewallAppEntry);
                        }
                    }
                }
                firewallAppsActivity.listAdapter = new AppsListAdapter(firewallAppsActivity, entries, firewallAppsActivity.database);
                // The adapter is assigned before runOnUiThread, so it is already in place when the
                // posted runnable runs.
                firewallAppsActivity.runOnUiThread(new DispatchRunnable(22, firewallAppsActivity));
                return;
            default:
                WhitelistActivity whitelistActivity = (WhitelistActivity) baseActivity;
                int noAction = WhitelistActivity.NO_ACTION;
                ArrayList appEntries = new ArrayList();
                ArrayList matchingPackages = new ArrayList();
                // Flag 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions.
                // Without it that field stays null and no package would pass the permission test
                // below.
                List<PackageInfo> installedPackages = whitelistActivity.packageManager.getInstalledPackages(4096);
                // Throws NullPointerException if the activity's adManager is unset.
                Objects.requireNonNull(whitelistActivity.adManager);
                // The camera, microphone and location lists filter by permission, and location
                // accepts either the fine or the coarse permission. Screenshot and clipboard use
                // an empty set. An unknown key also gets an empty set and leaves searchFilter
                // unchanged.
                if ("extra_camera_apps_list".equals(whitelistActivity.appsList)) {
                    permissions = new String[]{"android.permission.CAMERA"};
                    whitelistActivity.searchFilter = "check_type_camera";
                } else if ("extra_microphone_apps_list".equals(whitelistActivity.appsList)) {
                    permissions = new String[]{"android.permission.RECORD_AUDIO"};
                    whitelistActivity.searchFilter = "check_type_microphone";
                } else if ("extra_location_apps_list".equals(whitelistActivity.appsList)) {
                    permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                    whitelistActivity.searchFilter = "check_type_location";
                } else if ("extra_screenshot_apps_list".equals(whitelistActivity.appsList)) {
                    permissions = new String[0];
                    whitelistActivity.searchFilter = "check_type_screenshot";
                } else if ("extra_clipboard_apps_list".equals(whitelistActivity.appsList)) {
                    permissions = new String[0];
                    whitelistActivity.searchFilter = "check_type_clipboard";
                } else {
                    permissions = new String[0];
                }
                for (int i = 0; i < installedPackages.size(); i++) {
                    PackageInfo packageInfo = installedPackages.get(i);
                    // With no permissions to match, only the launch-intent test decides.
                    if (permissions.length == 0) {
                        if (invertFilter) {
                            if (whitelistActivity.packageManager.getLaunchIntentForPackage(packageInfo.packageName) == null && !matchingPackages.contains(packageInfo)) {
                                matchingPackages.add(packageInfo);
                            }
                        } else if (whitelistActivity.packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null && !matchingPackages.contains(packageInfo)) {
                            matchingPackages.add(packageInfo);
                        }
                    } else if (packageInfo.requestedPermissions != null) {
                        for (String requestedPermission : packageInfo.requestedPermissions) {
                            int length = permissions.length;
                            // A package matches when any requested permission equals any
                            // permission in the set and the package passes the launch test. break
                            // leaves only the inner loop, and contains stops a second add.
                            // Example: with invertFilter false, a launchable app requesting
                            // ACCESS_COARSE_LOCATION is added once to the location list.
                            for (int j = 0; j < length; j++) {
                                String permission = permissions[j];
                                // When invertFilter is true and the permission matches but the app
                                // is launchable, the else branch is not tried, so that permission
                                // does not add the app.
                                if (invertFilter && requestedPermission.equals(permission)) {
                                    if (whitelistActivity.packageManager.getLaunchIntentForPackage(packageInfo.packageName) == null) {
                                        if (!matchingPackages.contains(packageInfo)) {
                                            matchingPackages.add(packageInfo);
                                        }
                                        break;
                                    }
                                } else if (requestedPermission.equals(permission)) {
                                    if (whitelistActivity.packageManager.getLaunchIntentForPackage(packageInfo.packageName) != null) {
                                        if (!matchingPackages.contains(packageInfo)) {
                                            matchingPackages.add(packageInfo);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < matchingPackages.size(); i++) {
                    AppEntry appEntry = new AppEntry();
                    PackageInfo matchingPackage = (PackageInfo) matchingPackages.get(i);
                    // Null entries are skipped; the label and icon come from the package's
                    // ApplicationInfo.
                    if (matchingPackage != null) {
                        appEntry.label = matchingPackage.applicationInfo.loadLabel(whitelistActivity.packageManager).toString();
                        appEntry.packageName = matchingPackage.packageName;
                        appEntry.icon = matchingPackage.applicationInfo.loadIcon(whitelistActivity.packageManager);
                        appEntries.add(appEntry);
                    }
                }
                whitelistActivity.adapter = new BlockedDomainsAdapter(whitelistActivity, whitelistActivity.searchFilter, appEntries);
                whitelistActivity.runOnUiThread(new DispatchRunnable2(9, whitelistActivity));
                return;
        }
    }
}
