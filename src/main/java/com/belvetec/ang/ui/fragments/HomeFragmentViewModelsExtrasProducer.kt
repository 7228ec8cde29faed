/*
 * Supplies the CreationExtras for a ViewModel lookup. A caller-given producer wins when it returns
 * non-null. Otherwise the extras come from the lazily resolved owner, or are empty.
 */
package com.belvetec.ang.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("DEPRECATION")
class HomeFragmentViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner Lazy is resolved only when no producer is set or it returned null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // Owners without a default factory give CreationExtras.Empty.
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
