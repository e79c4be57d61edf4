package com.payu.base.models

/** The toolbar that the payment page shows above the bank's page. */
class PayuToolbar(var title: String?, var textColor: Int, var bgColor: Int)
