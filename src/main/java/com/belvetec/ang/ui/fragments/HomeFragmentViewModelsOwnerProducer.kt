/*
 * Function0 that returns the fragment it was built with on every call.
 */
package com.belvetec.ang.ui.fragments

import androidx.fragment.app.Fragment

class HomeFragmentViewModelsOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
