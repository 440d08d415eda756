/*
 * Static helpers that read the ends of a collection, insist on exactly one element, test small
 * count thresholds and remove elements from a list in place. Each takes the collection or count as
 * its first parameter, and none keeps state between calls.
 */
package com.moloco.sdk.internal.bidtoken;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import predicate.IndexUpdateResult;

public final class CollectionUtilsKt {
   /**
    * Returns the first element, or defaultValue when the collection is empty; for example, an
    * empty list with "x" gives "x".
    */
   public static Object firstOrDefault(Collection $this$firstOrDefault, String defaultValue) {
      Iterator iterator = $this$firstOrDefault.iterator();
      Object first = defaultValue;
      if (iterator.hasNext()) {
         first = iterator.next();
      }

      return first;
   }

   public static Object last(Iterable $this$last) {
      // An empty list throws NoSuchElementException before the indexed helper is reached.
      if ($this$last instanceof List) {
         List list = (List)$this$last;
         if (list.isEmpty()) {
            throw new NoSuchElementException();
         }

         return androidx.activity.a_2.i(1, list);
      } else {
         Iterator iterator = $this$last.iterator();
         Object last;
         // Other iterables are walked to the end, keeping each element in turn; an empty one
         // throws NoSuchElementException from the first next().
         for(last = iterator.next(); iterator.hasNext(); last = iterator.next()) {
         }

         return last;
      }
   }

   public static Object lastOrNull(Iterable $this$lastOrNull) {
      // Empty collections give null at once, and a non-collection iterable with nothing in it
      // gives null at the hasNext check below.
      if ($this$lastOrNull instanceof Collection && ((Collection)$this$lastOrNull).isEmpty()) {
         return null;
      } else if ($this$lastOrNull instanceof List) {
         return androidx.activity.a_2.i(1, (List)$this$lastOrNull);
      } else {
         Iterator iterator = $this$lastOrNull.iterator();
         if (!iterator.hasNext()) {
            return null;
         } else {
            Object last;
            for(last = iterator.next(); iterator.hasNext(); last = iterator.next()) {
            }

            return last;
         }
      }
   }

   public static Object single(List $this$single) {
      Iterator iterator = $this$single.iterator();
      // An empty list throws NoSuchElementException here; a list of exactly one element returns
      // it.
      Object single = iterator.next();
      if (!iterator.hasNext()) {
         return single;
      } else {
         StringBuilder message = (new StringBuilder()).append("expected one element but was: <");
         message.append(single);

         // The message shows at most five elements, then ", ..." if more remain; for example, [a,
         // b, c, d, e, f] gives "expected one element but was: <a, b, c, d, e, ...>".
         for(int i = 0; i < 4 && iterator.hasNext(); ++i) {
            message.append(", ");
            message.append(iterator.next());
         }

         if (iterator.hasNext()) {
            message.append(", ...");
         }

         message.append('>');
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static boolean hasAtLeastOne(int $this$hasAtLeastOne) {
      return $this$hasAtLeastOne >= 1;
   }

   public static boolean hasAtLeastTwo(int $this$hasAtLeastTwo) {
      return $this$hasAtLeastTwo >= 2;
   }

   /**
    * First, indices from the last one down to end + 1 are tested, and those the predicate accepts
    * are removed. Then indices end - 1 down to start are removed with no test. The element at end
    * is kept and never tested. Working from high to low keeps the lower indices valid. Example:
    * size 6, start 1, end 3 tests indices 5 and 4, then removes 2 and 1.
    */
   public static void removeMatching(List $this$removeMatching, IndexUpdateResult predicate, int start, int end) {
      int index;
      for(int i = $this$removeMatching.size() - 1; i > end; --i) {
         if (predicate.apply($this$removeMatching.get(i))) {
            $this$removeMatching.remove(i);
         }
      }

      for(index = end - 1; index >= start; --index) {
         $this$removeMatching.remove(index);
      }

   }
}
