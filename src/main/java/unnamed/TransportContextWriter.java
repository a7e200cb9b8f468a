/*
 * Holds one next-request time in milliseconds. It writes that time either to the
 * transport_contexts table, keyed by the owner's backend and priority, or to shared preferences,
 * depending on which constructor supplied the owner.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

public final class TransportContextWriter
  implements DbFunction, PrefsSink
{
  public final long nextRequestMs;
  public final Object owner;

  public TransportContextWriter(long nextRequestMs, TransportContext owner)
  {
    this.nextRequestMs = nextRequestMs;
    this.owner = owner;
  }

  public TransportContextWriter(ConfigCallback owner, long nextRequestMs)
  {
    this.owner = owner;
    this.nextRequestMs = nextRequestMs;
  }

  /**
   * Updates the row for this backend name and priority first. A new row with the same time is
   * inserted only when no row changed. Priority is stored as PriorityMapper's int, both in the
   * filter and in the inserted column.
   */
  @Override
  public Object apply(Object value)
  {
    String[] args = new String[2];
    TransportContext transportContext = (TransportContext) owner;
    SQLiteDatabase database = (SQLiteDatabase) value;
    ContentValues values = new ContentValues();
    values.put("next_request_ms", Long.valueOf(nextRequestMs));
    String backendName = args[0] = transportContext.backendName;
    EventPriority priority = transportContext.priority;
    args[1] = String.valueOf(PriorityMapper.toInt(priority));
    if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1)
    {
      values.put("backend_name", backendName);
      values.put("priority", Integer.valueOf(PriorityMapper.toInt(priority)));
      database.insert("transport_contexts", null, values);
    }
    return null;
  }

  /**
   * Writes the time through the owner's editor with apply, so the change is saved asynchronously.
   */
  @Override
  public void persistNextRequestTime(Task task)
  {
    ((SharedPreferences.Editor) ((ConfigCallback) owner).editor).putLong("VHFrou8NLQ", nextRequestMs).apply();
  }
}
