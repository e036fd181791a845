/*
 * Zero-argument callback: when the captured state differs from the holder's current one, it
 * dispatches a ResetCallback, then invalidates.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class InvalidateOnChange(
        private val state: PageState,
        private val holder: StateHolder<PageState>) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (state != holder.current()) {
            DispatchUtils.dispatch(holder.dispatcher(), ResetCallback(state))
            val lb = holder.invalidatable()
            // Skipped when the holder has no invalidatable.
            lb?.invalidate()
        }
    }
}
