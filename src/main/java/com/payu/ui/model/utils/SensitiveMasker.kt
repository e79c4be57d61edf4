package com.payu.ui.model.utils

/**
 * Hides secrets in text bound for logs and analytics: the value of every sensitive JSON key becomes
 * "XXXX", and a run of 13 to 19 digits (a card number) keeps only its last four digits.
 */
object SensitiveMasker {
    private const val KEYS = "hash|generatedHash|card_number|cardNumber|ccnum|ccvv|cvv|ccexpmon|ccexpyr|" +
        "otp|password|card_token|store_card_token|user_credentials"
    private val sensitiveValue = Regex("(\"(?:$KEYS)\"\\s*:\\s*)(\"(?:[^\"\\\\]|\\\\.)*\"|[^,}\\]\\s]+)", RegexOption.IGNORE_CASE)
    private val cardNumber = Regex("(?<!\\d)\\d{9,15}(\\d{4})(?!\\d)")

    fun maskSensitiveData(data: String): String =
        cardNumber.replace(sensitiveValue.replace(data) { it.groupValues[1] + "\"XXXX\"" }) { m ->
            "X".repeat(m.value.length - 4) + m.groupValues[1]
        }
}
