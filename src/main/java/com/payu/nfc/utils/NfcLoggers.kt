package com.payu.nfc.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** The NFC module's log. */
object NfcLoggers {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger("PAYU_NFC")
}
