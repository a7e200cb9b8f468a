/*
 * Relays events and state saving to a shared ListenerState, and on config load installs a
 * ModalHolder and a ConfigCallback into it. onEvent and onConfigLoaded both lock the holder, so
 * swapping its listener cannot interleave with event delivery. Events are queued in holder.pending
 * while the listener is a BufferingListener, and are still forwarded to that listener.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class ChainedListener implements EventListener, StateSaver, LifecycleAware {
   public final ListenerState holder;

   public ChainedListener(ListenerState holder) {
      this.holder = holder;
   }

   public void onConfigLoaded(ResultHolder result) {
      ListenerState holder = this.holder;
      ConfigSource source = (ConfigSource)result.get();
      ConfigKeys keys = new ConfigKeys(8, source);
      ConfigQuery query = new ConfigQuery(3, false);
      // Looks up "clx" first and falls back to "crash"; when neither is found nothing is installed
      // and the holder keeps its current listener.
      ConfigValue found = ((ConfigReader)source).read("clx", query);
      ConfigValue value = found;
      if (found == null) {
         value = ((ConfigReader)source).read("crash", query);
      }

      if (value != null) {
         ModalHolder modal = new ModalHolder(4);
         ConfigCallback callback = new ConfigCallback(keys);
         synchronized(holder) {
            ArrayList pending = (ArrayList)holder.pending;
            int size = pending.size();
            // only the last pending event ends up on the modal
            for (int i = 0; i < size; i++) {
               modal.lastEvent = (Event2)pending.get(i);
            }

            // After the loop the query receives the callback and modal, and the holder's listener
            // becomes the modal, so later onEvent calls reach it instead of the buffering listener
            // and stop queueing.
            query.callback = callback;
            query.modal = modal;
            holder.listener = modal;
            holder.callback = callback;
         }
      }
   }

   public void onEvent(Event2 event) {
      ListenerState holder = this.holder;
      synchronized(holder) {
         if (holder.listener instanceof BufferingListener) {
            ((ArrayList)holder.pending).add(event);
         }

         ((EventListener)holder.listener).onEvent(event);
      }
   }

   /**
    * Delegates to whatever StateSaver holder.callback holds, which onConfigLoaded replaces with
    * its ConfigCallback.
    */
   public void saveState(Bundle bundle) {
      ((StateSaver)this.holder.callback).saveState(bundle);
   }
}
