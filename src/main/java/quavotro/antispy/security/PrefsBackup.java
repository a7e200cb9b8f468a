package quavotro.antispy.security;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import unnamed.FirewallConfig;

//This class helps backing up app preferences
public class PrefsBackup extends BackupAgentHelper
{
    public final FirewallConfig guard = new FirewallConfig(7);

    //Called when the backup agent is created
    @Override
    public final void onCreate()
    {
        //Prepare Backup helper
        SharedPreferencesBackupHelper prefsHelper = new SharedPreferencesBackupHelper(this,"yMGuWYO3HX");

        //Add BackupHelper to Backup agent
        addHelper("mP9sPOcIrM",prefsHelper);
    }
}
