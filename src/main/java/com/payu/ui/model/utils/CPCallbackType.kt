package com.payu.ui.model.utils

/** The merchant callbacks that analytics records. */
enum class CPCallbackType { Success, Failure, Cancel }
