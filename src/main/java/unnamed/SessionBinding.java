package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Immutable pairing of a session with its config. Both fields are final and annotated non-null,
 * and the getters return them directly.
 */
@yg7
@i62
public final class SessionBinding {
   @NotNull
   public final Session session;
   @NotNull
   public final SessionConfig config;
   public static final int NONE = 0;

   public SessionBinding(@NotNull Session session, @NotNull SessionConfig config) {
      this.session = session;
      this.config = config;
   }

   @NotNull
   public final Session getSession() {
      return this.session;
   }

   @NotNull
   public final SessionConfig getConfig() {
      return this.config;
   }
}
