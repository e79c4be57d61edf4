package com.payu.ui.model.models

import androidx.fragment.app.Fragment

/** A screen that the checkout is asked to show in place of the current one. */
class FragmentModel {
    var fragment: Fragment? = null
}
