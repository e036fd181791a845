package unnamed;

import androidx.annotation.RestrictTo;

/**
 * Lint flags any use from outside the declaring library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
