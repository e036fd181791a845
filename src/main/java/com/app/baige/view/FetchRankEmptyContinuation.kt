package com.app.baige.view

class FetchRankEmptyContinuation {
    fun run() {
        // Do nothing
    }
}
