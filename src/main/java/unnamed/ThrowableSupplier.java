package unnamed;

import unnamed.Nullable;

/**
 * T must be a Throwable that also implements this interface; get may return null.
 */
@y52
public interface ThrowableSupplier<T extends Throwable & ThrowableSupplier<T>> {
   @Nullable
   T get();
}
