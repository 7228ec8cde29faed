/*
 * Returns the ViewModelStore of the owner held in ownerDelegate. The first invoke resolves the
 * Lazy, and later calls reuse that same owner.
 */
package com.belvetec.ang.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
