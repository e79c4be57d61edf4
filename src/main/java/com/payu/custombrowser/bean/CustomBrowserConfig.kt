/*
 * Carries the payment page's settings as mutable properties. The page shows htmlData when it is
 * set, and otherwise posts payuPostData (empty when null) to postURL. toolBarView goes above the
 * page only while isActionBarPresent is true.
 */
package com.payu.custombrowser.bean

import android.view.View

/** What the payment page needs: where to post (postURL, payuPostData) or what to show (htmlData), and how. */
class CustomBrowserConfig(var merchantKey: String?, var transactionId: String?) {
    var merchantCheckoutActivityPath: String? = null
    var viewPortWideEnable: Boolean = false
    var autoApprove: Boolean = false
    var autoSelectOTP: Boolean = false
    var merchantName: String? = null
    var userCredential: String? = null
    var firstName: String? = null
    var phoneNumber: String? = null
    var email: String? = null
    var oneClickPayBankCodes: HashSet<String>? = null
    var primaryColor: String? = null
    var baseTextColor: String? = null
    var production: Boolean = false
    var disableBackButtonDialog: Boolean = false
    var merchantSMSPermission: Boolean = false
    var enableSurePay: Int = 0
    var merchantResponseTimeout: Int = 0
    /**
     * When this is set it wins over payuPostData, and postURL then serves only as the base URL for
     * the page's relative links.
     */
    var htmlData: String? = null
    var payuPostData: String? = null
    var postURL: String? = null
    var protectedScreen: Boolean = false
    var toolbarTitle: String? = null
    var toolBarView: View? = null
    var packageNameForSpecificApp: String? = null
    var disableIntentSeamlessFailure: Int = 0
    /**
     * Defaults to true, so a supplied toolBarView is shown unless this is cleared.
     */
    var isActionBarPresent: Boolean = true
    var enableSslDialog: Boolean = false
}
