package com.app.baige.view

class EmptyCoroutine {

    // Does no work; the block only completes with Unit.
    fun invokeSuspend() {
    }
}
