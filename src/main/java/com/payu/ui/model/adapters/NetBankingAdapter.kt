// Placeholder of the net-banking list adapter (P4, the net-banking screen) that only a branch of a merged dispatcher
// that no job reaches uses (media3 common.util t kind 6).
package com.payu.ui.model.adapters

class NetBankingAdapter
