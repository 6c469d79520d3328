/*
 * Singleton comparator that orders values by their own compareTo. It is paired with
 * ReverseOrdering, so each one's reversed returns the other's single instance instead of a new
 * wrapper.
 */
package app.util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrdering implements Comparator {
   public static final NaturalOrdering INSTANCE = new NaturalOrdering();

   private NaturalOrdering() {
      super();
   }

   public int compareNatural(Comparable a, Comparable b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }

   @Override
   public int compare(Object first, Object second) {
      // A value that is not Comparable throws ClassCastException on the cast, and nulls are
      // rejected by the parameter checks.
      return this.compareNatural((Comparable)first, (Comparable)second);
   }

   @Override
   public final Comparator reversed() {
      return ReverseOrdering.INSTANCE;
   }
}
