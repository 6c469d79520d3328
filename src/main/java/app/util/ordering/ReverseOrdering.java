package app.util.ordering;

import java.util.Comparator;

import w5.n_2;

/**
 * Singleton comparator that swaps the operands of compareTo, giving descending order; mirrors
 * NaturalOrdering.
 */
final class ReverseOrdering implements Comparator {
   public static final ReverseOrdering INSTANCE = new ReverseOrdering();

   private ReverseOrdering() {
      super();
   }

   public int compareReverse(Comparable a, Comparable b) {
      n_2.e(a, "a");
      n_2.e(b, "b");
      // Operands are swapped, so for 1 and 2 this returns a positive value.
      return b.compareTo(a);
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareReverse((Comparable)first, (Comparable)second);
   }

   @Override
   public final Comparator reversed() {
      return NaturalOrdering.INSTANCE;
   }
}
