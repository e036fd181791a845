/*
 * Names the three positions of a swipe-to-dismiss item: at rest, dismissed toward the end, or
 * dismissed toward the start.
 */
package unnamed;

@h62
@gi1(level = mi1.WARNING, message = "DismissValue is no longer used by SwipeToDismissState. Please use SwipeToDismissValue instead.")
public enum SwipeDismissValue {
    Default,
    DismissedToEnd,
    DismissedToStart;
}
