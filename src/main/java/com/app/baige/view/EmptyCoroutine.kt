package com.app.baige.view

/**
 * 空协程：执行时不做任何事
 */
class EmptyCoroutine {
    fun run() {
    }
}
