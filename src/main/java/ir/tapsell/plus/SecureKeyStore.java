/*
 * Abstract closeable key holder whose class initializer registers KeyHolderBase.BASE_KEY with
 * Logger2 under the name baseKey.
 */
package ir.tapsell.plus;

import java.io.Closeable;

public abstract class SecureKeyStore extends KeyHolderBase implements Closeable {
  static {
    Logger2.register(KeyHolderBase.BASE_KEY, "baseKey");
  }
}
