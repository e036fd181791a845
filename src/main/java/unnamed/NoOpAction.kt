/*
 * Zero-argument callback whose invoke does nothing, usable wherever a Function0 is expected.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        //NO-OP
    }
}
