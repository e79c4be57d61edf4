package com.payu.base.models

/** What a card's bin tells of it: its scheme and whether it is a credit or a debit card. */
class CardBinInfo : java.io.Serializable {
    var cardScheme: CardScheme? = null
    var cardType: CardType? = null
}

/** The card networks whose cards the checkout takes. */
enum class CardScheme { VISA, MAST, MAES, SMAE, AMEX, DINR, JCB, RUPAY, DISCOVER, SODEXO }

/** Credit or debit, with the name that the screens show. */
enum class CardType(val typeName: String) { CC("Credit Card"), DC("Debit Card") }
