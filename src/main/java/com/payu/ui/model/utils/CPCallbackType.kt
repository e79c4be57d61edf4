package com.payu.ui.model.utils

/** The checkout callbacks that analytics records. */
enum class CPCallbackType {
    Cancel
}
