package com.payu.base.models

/** The kinds of bottom sheet of the checkout: the sheet that a tile of the options screen opens. */
enum class BottomSheetType { L1_BOTTOM_SHEET }
