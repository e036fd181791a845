package unnamed;

/**
 * Deprecated holder for a single size constant of 512.
 */
@Deprecated
public final class BufferConstants {
   @Deprecated
   public static final int BUFFER_SIZE = 512;
}
