/*
 * Forwards three Guava ListMultimap calls: reading all values for a key, removing them, and
 * replacing them.
 */
package ir.tapsell.plus;

import com.google.common.collect.ListMultimap;

import java.util.Collection;

public abstract class ListMultimapHelper {
   public static Collection getValues(ListMultimap multimap, Object key) {
      // Guava returns a view of the key's values, empty rather than null when the key is absent.
      return multimap.get(key);
   }

   public static Collection removeValues(ListMultimap multimap, Object key) {
      // Returns the values that were removed, and the key has no values afterwards.
      return multimap.removeAll(key);
   }

   public static Collection replaceValuesFor(ListMultimap multimap, Object key, Iterable values) {
      // Returns the values held before the replacement.
      return multimap.replaceValues(key, values);
   }
}
