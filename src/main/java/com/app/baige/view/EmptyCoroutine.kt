package com.app.baige.view

/**
 * 空协程：执行时不做任何事
 */
class EmptyCoroutine {
    fun run() {
    }

    // Does no work; the block only completes with Unit.
    fun invokeSuspend() {
    }
}
