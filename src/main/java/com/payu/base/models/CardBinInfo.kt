package com.payu.base.models

/**
 * What the gateway knows of a card from its first six digits (its BIN): its type, scheme, issuing
 * bank, whether it pays by EMI, and the charges that the merchant adds for it.
 */
class CardBinInfo : java.io.Serializable {
    var cardType: CardType? = null
    var cardScheme: CardScheme? = null
    var cardCategory: String? = null
    var issuingBank: String? = null
    var isEmiAvailable: Boolean = false
    var additionalCharge: Double? = null
    var gstFlatValue: Double? = null
    var gstPercentageValue: Double? = null
}

/** A card's type: credit or debit, with the name that the screens show. */
enum class CardType(val typeName: String) { CC("Credit Card"), DC("Debit Card") }

/** A card's scheme; each name is the code of its logo among the bundled icons. */
enum class CardScheme { VISA, MAST, MAES, SMAE, AMEX, DINR, JCB, RUPAY, DISCOVER, SODEXO }

/**
 * The gateway's answer on a BIN: the card's details, the convenience fees of its category (SI
 * payments apart), and for an EMI card its tenures and what its EMI screen asks for (emiState).
 */
class BinBaseDetails(
    val cardBinInfo: CardBinInfo?,
    val feeCombinations: FeeCombinations?,
    val feeCombinationsSi: FeeCombinations?,
    val emiOptions: ArrayList<EMIOption>? = null,
    val emiState: PaymentState? = null
)
