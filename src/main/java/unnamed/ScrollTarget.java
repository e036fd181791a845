/*
 * Defines three kinds of scroll target, each an immutable ScrollTarget that is set once in its
 * constructor. IndexTarget and KeyTarget each wrap an OffsetTarget rather than holding their own
 * number. OffsetTarget holds a single long offset.
 */
package unnamed;

public interface ScrollTarget extends ScrollTargetBase {
    @StabilityInfo(parameters = 1)
    public static final class IndexTarget implements ScrollTarget {
        public static final int STABLE_MARKER = 0;
        @NonNull
        public final OffsetTarget target;

        @NonNull
        public final OffsetTarget getTarget() {
            return this.target;
        }

        /**
         * The wrapped OffsetTarget is stored as given.
         */
        public IndexTarget(@NonNull OffsetTarget target) {
            this.target = target;
        }
    }

    @StabilityInfo(parameters = 1)
    public static final class KeyTarget implements ScrollTarget {
        public static final int STABLE_MARKER = 0;
        @NonNull
        public final OffsetTarget target;

        @NonNull
        public final OffsetTarget getTarget() {
            return this.target;
        }

        public KeyTarget(@NonNull OffsetTarget target) {
            this.target = target;
        }
    }

    @StabilityInfo(parameters = 1)
    public static final class OffsetTarget implements ScrollTarget {
        public static final int STABLE_MARKER = 0;
        public final long offset;

        public final long getOffset() {
            return this.offset;
        }

        public OffsetTarget(long offset) {
            this.offset = offset;
        }

        /**
         * The marker argument is ignored, so this constructor builds the same object as the
         * single-argument one.
         */
        public OffsetTarget(long offset, DefaultConstructorMarker marker) {
            this(offset);
        }
    }
}
