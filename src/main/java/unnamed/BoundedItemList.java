/*
 * Keeps a list of ListItem2 together with count, which refill uses as a cap, checkInbounds as the
 * slot to write, and findIndex and take as a base position. snapshot and refill hold the instance
 * lock; checkInbounds, take, findIndex and getAt do not take it. The index and limit checks use
 * values derived at runtime through IntMixer.mix, and a failed check throws EmptyListException or
 * FullListException.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class BoundedItemList {

    public final ArrayList<ListItem2> items;
    public int count;

    /**
     * Mode 1 starts count at 0, so refill keeps nothing until count grows; every other mode starts
     * it at 128.
     */
    public BoundedItemList(int mode) {
        switch (mode) {
            case 1:
                items = new ArrayList<>();
                count = 0;
                return;
            default:
                items = new ArrayList<>();
                count = 128;
                return;
        }
    }

    /**
     * Copies under the lock and wraps the copy, so callers see neither later changes nor a list
     * they can modify.
     */
    public synchronized List<ListItem2> snapshot() {
        return DesugarCollections.unmodifiableList(new ArrayList<>(items));
    }

    /**
     * Replaces the contents with at most count leading items of source: with count 128 and 200
     * items, only the first 128 are kept. It returns false when nothing is added, as with an empty
     * source or a count of 0, and leaves count unchanged.
     */
    public boolean refill(final List<ListItem2> source) {
        synchronized (this) {
            items.clear();
            if (source.size() <= count) {
                return items.addAll(source);
            }
            final List<ListItem2> sub = source.subList(0, count);
            return items.addAll(sub);
        }
    }

    public int findIndex(long value) {
        // Offsets are derived at runtime from the constants below
        int[] ints = {2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437, 1141616124,
                84353895};
        int k0 = ints[0];
        int k1 = ints[1];
        int k2 = ints[2];
        int k3 = ints[3];
        int k4 = ints[4];
        int k5 = ints[5];
        int k6 = ints[6];
        int k7 = ints[7];
        int mixed = IntMixer.mix(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
        int remainder = k7 % 84353895;
        long[] longs = {269441500L, 1994078854L, 158128940L, -158130045L, -1992289935L, 556430036L, 8936987L,
                2147469841L, 438792350L};
        long w0 = longs[0];
        long w1 = longs[1];
        long w2 = longs[2];
        long w3 = longs[3];
        long w4 = longs[4];
        long w5 = longs[5];
        long w6 = longs[6];
        long w7 = longs[7];
        long longMixed = (~w0 & w1 | w2) + (w0 & w3 | w4) - w5 + w6;
        long longRemainder = w7 % 438792350L;
        long index;
        // A non-negative value is subtracted from count plus one derived offset. A negative value
        // has its magnitude added to a second, separate offset.
        if (value >= 0L) {
            index = count + (mixed ^ remainder) - value;
        } else {
            index = (longMixed ^ longRemainder) + -value;
        }
        // Any result outside 0 to count - 1, or past the end of items, throws EmptyListException,
        // so getAt never passes such an index to items.get.
        if (index < 0L || index >= count || index >= items.size()) {
            throw new EmptyListException();
        }
        // The cast keeps every bit, because the check above holds index below count, which is an
        // int.
        return (int) index;
    }

    /**
     * Appends item when count equals the list size, otherwise overwrites slot count, and then
     * advances count. Once count reaches the derived limit val, it throws FullListException
     * instead.
     */
    public void checkInbounds(ListItem2 item) {
        int[] ints = {524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375,
                937558955};
        int k0 = ints[0];
        int k1 = ints[1];
        int k2 = ints[2];
        int k3 = ints[3];
        int k4 = ints[4];
        int k5 = ints[5];
        int k6 = ints[6];
        int k7 = ints[7];
        int mixed = IntMixer.mix(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
        int remainder = k7 % 937558955;
        int val = remainder ^ mixed;
        if (count < val) {
            if (count == items.size()) {
                items.add(item);
            } else {
                items.set(count, item);
            }
            count++;
        } else {
            throw new FullListException();
        }
    }

    /**
     * Returns the item at count plus a derived offset, nulls that slot so it is handed out once,
     * and moves count by the same offset.
     */
    public ListItem2 take() {
        int[] ints = {91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305,
                459541652};
        int k0 = ints[0];
        int k1 = ints[1];
        int k2 = ints[2];
        int k3 = ints[3];
        int k4 = ints[4];
        int k5 = ints[5];
        int k6 = ints[6];
        int k7 = ints[7];
        int mixed = IntMixer.mix(k1 & ~k0 | k2, k0 & k3 | k4, k5, k6);
        int remainder = k7 % 459541652;
        // When count is 0 or below, or the slot lies past the end of items, EmptyListException is
        // thrown before the list is read.
        if (count > 0 && count + (remainder ^ mixed) < items.size()) {
            int removeAt = remainder ^ mixed;
            ListItem2 item = items.get(count + removeAt);
            items.set(count + removeAt, null);
            count += removeAt;
            return item;
        } else {
            throw new EmptyListException();
        }
    }

    /**
     * Relies on findIndex to throw EmptyListException before items.get could receive an index out
     * of range.
     */
    public ListItem2 getAt(long index) {
        return items.get(findIndex(index));
    }
}
