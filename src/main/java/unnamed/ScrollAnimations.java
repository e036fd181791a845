/*
 * Holds three shared tween specs for Dp values and a suspending helper that moves an
 * Animatable<Dp> to a target value. animateToTarget picks its spec from whichever scroll target it
 * is given and animates with that spec, or jumps straight to the value when it has none. The
 * $default variant clears the targets the caller left out and then delegates.
 */
package unnamed;

public final class ScrollAnimations {
    @NonNull
    public static final TweenSpec<Dp> standardTween = new TweenSpec<>(120, 0, Easings.fastOutSlowIn(), 2, null);
    @NonNull
    public static final TweenSpec<Dp> emphasizedTween = new TweenSpec<>(150, 0, new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f), 2, null);
    /**
     * Same curve as emphasizedTween, but 120 ms instead of 150.
     */
    @NonNull
    public static final TweenSpec<Dp> quickTween = new TweenSpec<>(120, 0, new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f), 2, null);

    /**
     * These getters return the same static instance on every call.
     */
    public static final TweenSpec getStandardTween() {
        return standardTween;
    }

    public static final TweenSpec getEmphasizedTween() {
        return emphasizedTween;
    }

    public static final TweenSpec getQuickTween() {
        return quickTween;
    }

    // Bits 2 and 4 of the mask mark the targets left out by the caller.
    public static Object animateToTarget$default(Animatable animatable, float f, ScrollTargetBase scrollTargetBase, ScrollTargetBase scrollTargetBase2, Continuation continuation, int mask, Object marker) {
        if ((mask & 2) != 0) {
            scrollTargetBase = null;
        }
        if ((mask & 4) != 0) {
            scrollTargetBase2 = null;
        }
        // With mask 6 both targets are cleared, so the call falls through to snapTo.
        return animateToTarget(animatable, f, scrollTargetBase, scrollTargetBase2, continuation);
    }

    @Nullable
    public static final Object animateToTarget(@NonNull Animatable<Dp, ?> animatable, float f, @Nullable ScrollTargetBase scrollTargetBase, @Nullable ScrollTargetBase scrollTargetBase2, @NonNull Continuation<? super Unit> continuation) {
        // When both targets are present, the second one wins and only indexSpec is consulted;
        // offsetSpec is used only when the second target is null.
        AnimationSpec<Dp> tweenSpecIndexSpec = null;
        if (scrollTargetBase2 != null) {
            tweenSpecIndexSpec = ScrollSpecs.INSTANCE.indexSpec(scrollTargetBase2);
        } else if (scrollTargetBase != null) {
            tweenSpecIndexSpec = ScrollSpecs.INSTANCE.offsetSpec(scrollTargetBase);
        }
        if (tweenSpecIndexSpec != null) {
            Object objAnimateTo$default = Animatable.animateTo$default(animatable, Dp.boxImpl(f), tweenSpecIndexSpec, null, null, continuation, 12, null);
            // Returns COROUTINE_SUSPENDED when animateTo suspended, so the caller suspends too;
            // otherwise the animation finished at once and Unit is returned.
            return objAnimateTo$default == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objAnimateTo$default : Unit.INSTANCE;
        }
        // Without a spec the value jumps straight to the target.
        Object objSnapTo = animatable.snapTo(Dp.boxImpl(f), continuation);
        return objSnapTo == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? objSnapTo : Unit.INSTANCE;
    }
}
