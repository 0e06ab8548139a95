/*
 * Abstract one-method transformer whose toString gives the simple class name, an at sign and a hex
 * identity from the kotlinx coroutines debug helper, such as MyTransformer@1a2b3c.
 */
package ir.tapsell.plus;

public abstract class Transformer {
   public abstract Object transform(Object input);

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getClass().getSimpleName());
      builder.append("@");
      builder.append(kotlinx.coroutines.DebugStringsKt.getHexAddress(this));
      return builder.toString();
   }
}
