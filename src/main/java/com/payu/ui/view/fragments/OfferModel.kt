package com.payu.ui.view.fragments

import com.payu.base.models.OfferInfo

/** An offer as a bank list shows it: the gateway's offer, which the user may apply. */
class OfferModel(val offerInfo: OfferInfo)
