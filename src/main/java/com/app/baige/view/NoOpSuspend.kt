/*
 * Callable object whose invoke does nothing and returns Unit.
 */
package com.app.baige.view

class NoOpSuspend {

    /**
     * 不做任何处理
     */
    operator fun invoke() = Unit
}
