/*
 * Keeps the set of bought product ids in one app-wide Repository, so every part of the app reads
 * and writes the same purchases.
 */
package com.abcmethodlp.camerascanner

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ScannerApplication : Application() {
    val appContainer = AppContainer()
}

class AppContainer {
    val repository = Repository()
}

class Repository {
    private val boughtIds = MutableStateFlow(setOf<String>())

    fun addProduct(productId: String) {
        // Assigns a new set to the flow; re-adding an id gives an equal set, which StateFlow does
        // not emit again.
        boughtIds.value += productId
    }

    /**
     * For "premium", this emits false until addProduct("premium") is called and true after that.
     */
    fun observeProduct(productId: String) = boughtIds.map { productId in it }
}
