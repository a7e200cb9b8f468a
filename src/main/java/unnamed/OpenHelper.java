package unnamed;

import androidx.room.RoomOpenDelegate;

/**
 * Room's RoomOpenDelegate: the schema version and identity hash of a database.
 */
public abstract class OpenHelper extends RoomOpenDelegate {
    public OpenHelper(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
