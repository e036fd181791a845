package unnamed;

/**
 * Memberless interface whose meaning comes only from its annotations.
 */
@z6
@jg1(
   parent = d97.class
)
public interface ParentMarker {
}
