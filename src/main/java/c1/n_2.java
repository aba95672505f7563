/*
 * Serializable value holding two Integers and a TextLayoutResult, compared, hashed and printed
 * field by field in the order b, c, d.
 */
package c1;

public final class n_2 implements java.io.Serializable {
public final java.lang.Integer b;
public final java.lang.Integer c;
public final androidx.compose.ui.text.TextLayoutResult d;
public n_2(java.lang.Integer b, java.lang.Integer c, androidx.compose.ui.text.TextLayoutResult d) {
      super();
      this.b = b;
      this.c = c;
      this.d = d;
   }

   @Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) return true;
      if (!(other instanceof n_2)) return false;
      n_2 that = (n_2) other;
      if(!b.equals(that.b)) return false;
      if(!c.equals(that.c)) return false;
      if(!d.equals(that.d)) return false;
      return true;
   }
   @Override
   public final int hashCode() {
      // Folds in the fields with multiplier 31: for b = 1 and c = 2 the result is 31, then (31 +
      // 2) * 31 = 1023, then 1023 plus d's hash.
      int result = b.hashCode() * 31;
      result = (result + c.hashCode()) * 31;
      result = (result + d.hashCode());
      return result;
   }
   @Override
   public final java.lang.String toString() {
      // Prints the three fields as a parenthesised tuple, separated by commas.
      return ("(" + b + ", " + c + ", " + d + ")");
   }}
