/*
 * Singleton comparator that orders values opposite to their compareTo by calling it with the
 * arguments swapped; reversed hands back NaturalOrdering's instance.
 */
package app.util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrdering implements Comparator {
   public static final ReverseOrdering INSTANCE = new ReverseOrdering();

   private ReverseOrdering() {
      super();
   }

   public int compareReverse(Comparable a, Comparable b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      // Swapping the operands instead of negating the result avoids overflow, because negating
      // Integer.MIN_VALUE still gives a negative number.
      return b.compareTo(a);
   }

   @Override
   public int compare(Object first, Object second) {
      // Uses the same casts and null checks as NaturalOrdering.compare.
      return this.compareReverse((Comparable)first, (Comparable)second);
   }

   @Override
   public final Comparator reversed() {
      return NaturalOrdering.INSTANCE;
   }
}
