// Stand-in for toro's CacheManager, written for this project: gives the key under which a
// Container keeps the playback position of the item at an adapter position, so that it follows
// the item when the list changes.
package im.ene.toro;

public interface CacheManager {

    Object getKeyForOrder(int order);
}
