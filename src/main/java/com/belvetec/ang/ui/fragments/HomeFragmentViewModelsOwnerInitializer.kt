/*
 * Function0 that calls ownerProducer on every invoke, without caching the owner.
 */
package com.belvetec.ang.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelsOwnerInitializer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
