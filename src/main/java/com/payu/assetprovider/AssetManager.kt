/*
 * Supplies payment-brand images to callers through BitmapCallback, either by loading them from a
 * URL or by picking a bundled drawable for a payment code. URL loads run on the shared
 * AssetExecutors.executor. The overload that takes a width and timeout records each callback in
 * CompletionCallbacks.callbackMap under the image URL, so concurrent requests for one URL share a
 * single load task. Code lookups run on the caller's thread. They walk one long if/else chain that
 * compares the code with hashOf of each known constant, and deliver the matching drawable at once.
 * A single AssetManager per process comes from getInstance, which must be called before either
 * path is used.
 */
package com.payu.assetprovider

import android.content.Context

import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources

import com.payu.assetprovider.AssetExecutors.hashOf
import com.payu.assetprovider.PaymentIcons.*
import com.payu.assetprovider.PaymentTypes.*
import com.payu.assetprovider.completionmanager.CompletionCallbacks
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails

/**
 * Every load and drawable lookup resolves against _context. getInstance passes the application
 * context in, but the property is a public var, so whatever is assigned later is used instead.
 */
class AssetManager private constructor(var _context: Context) {
    /**
     * Delegates to the three-argument get with payu_placeholder as the fallback. A code that
     * matches no branch in the chain therefore still yields the generic placeholder instead of an
     * arbitrary resource.
     */
    fun get(code: String, asyncCallback: BitmapCallback) {
        get(code, PaymentIcons.payu_placeholder, asyncCallback)
    }

    /**
     * Deduplicated URL load. The width and timeout travel inside ImageDetails to
     * ImageLoaderTaskCtrl, and the callback fires asynchronously from that task unless the URL is
     * null or empty.
     */
    fun getBitmapFromURL(url: String?, timeOut: Long, width: Int, callback: BitmapCallback) {
        val executor = AssetExecutors.executor
        val context = _context
        // A null or empty URL never reaches the executor or the callback map. The callback is
        // invoked synchronously on the calling thread instead.
        if (!url.isNullOrEmpty()) {
            // The URL is known to be non-empty here, and imageDetails.imageUrl becomes the key
            // that groups all callers waiting on this image.
            val imageDetails = ImageDetails(
                url,
                width,
                timeOut
            )
            // Only the first request for a URL starts a load; later callers are queued on the same URL.
            with(CompletionCallbacks.callbackMap) {
                // A null lookup result is the only signal that no load for this URL is in
                // progress. For example, two calls for the same URL before the first finishes add
                // two callbacks to one list but start one task.
                var existingCallbacks = get(imageDetails.imageUrl)
                // The flag is captured before the list is created and stored, because after the
                // put the map always holds an entry and the check could no longer tell first and
                // later callers apart.
                val shouldCallTask = existingCallbacks == null
                if (existingCallbacks == null) {
                    existingCallbacks = ArrayList()
                }
                // Duplicates are not filtered, so passing the same callback object twice for one
                // URL adds it to the list twice.
                existingCallbacks.add(callback)
                // Writing the list back matters only on the first call, when it is newly created.
                // For later callers the list came from the map and is mutated in place.
                put(imageDetails.imageUrl, existingCallbacks)
                if (shouldCallTask) {
                    // Only the first caller's callback is handed to the task directly. Callbacks
                    // added later are reachable only through the callbackMap entry for this URL.
                    val imageLoaderTask = ImageLoaderTaskCtrl(
                        imageDetails, context, callback
                    )
                    executor.execute(imageLoaderTask)
                }
            }
        } else {
            // The empty string and a default-constructed ImageDetails tell the caller that nothing
            // was loaded. The callback receives no URL echo.
            callback.onBitmapReceived(
                "",
                ImageDetails()
            )
        }
    }

    /**
     * Resolves a payment code to a bundled drawable and reports it synchronously, with the
     * caller's code echoed back as the first callback argument. Each branch matches when code
     * equals hashOf of a PaymentTypes constant, so callers must pass codes in the same form that
     * hashOf produces. A raw constant name only matches where the chain compares a literal.
     */
    fun get(code: String, defResourceId: Int, asyncCallback: BitmapCallback) {
        val executor = AssetExecutors.executor
        // Starts as the caller's fallback and is overwritten by at most one branch. Worked case: a
        // code equal to hashOf(AXIS) hits the Axis branch and yields payu_axisbank, while a code
        // matching nothing leaves defResourceId unchanged.
        var placeholder = defResourceId
        val context = _context
        // Branches are tested top to bottom and the first match wins. Several groups of constants
        // share one drawable, for example six codes in the Axis group.
        if (hashOf(ALLB).equals(code)) {
            placeholder = payu_allahabadbank
        } else if (hashOf(ADBB).equals(code)
            || hashOf(ANDBENCC).equals(code)
            || hashOf(ABNBTPV).equals(code)
        ) {
            placeholder = payu_andhrabank
        } else if (hashOf(ABIRLA).equals(code)) {
            placeholder = payu_aditya_birla_payments
        } else if (hashOf(AXISCNB).equals(code)
            || hashOf(AXIS).equals(code)
            || hashOf(AXIB).equals(code)
            || hashOf(UTIBENCC).equals(code)
            || hashOf(AXNBTPV).equals(code)
            || hashOf(AXISD).equals(code)
        ) {
            placeholder = payu_axisbank
        } else if (hashOf(AIRNB).equals(code)
            || hashOf(AMON).equals(code)
        ) {
            placeholder = payu_airtel
        } else if (hashOf(BBRB).equals(code)
            || hashOf(BOB).equals(code)
            || hashOf(BBCB).equals(code)
            || hashOf(BARBENCC).equals(code)
            || hashOf(BOBD).equals(code)
        ) {
            placeholder = payu_bank_of_baroda
        } else if (hashOf(BBKB).equals(code)
        ) {
            placeholder = payu_bankofbahrainkuwait
        } else if (hashOf(BHNB).equals(code)
        ) {
            placeholder = payu_the_bharat_co_op_bank_ltd
        } else if (hashOf(BMNN).equals(code)
        ) {
            placeholder = payu_payzapp
        } else if (hashOf(BOIB).equals(code)
            || hashOf(BKIDENCC).equals(code)
        ) {
            placeholder = payu_bank_of_india
        } else if (hashOf(BOMB).equals(code)
            || hashOf(MAHBENCC).equals(code)
        ) {
            placeholder = payu_bank_of_maharastra
        } else if (hashOf(CABB).equals(code)
            || hashOf(CNRBENCC).equals(code)
            || hashOf(CBNBTPV).equals(code)
        ) {
            placeholder = payu_canara_bank
        } else if (hashOf(CBIB).equals(code)
            || hashOf(CBINENCC).equals(code)
        ) {
            placeholder = payu_central_bank_of_india
        } else if (hashOf(CITNB).equals(code)
            || hashOf(CITIRDR).equals(code)
            || hashOf(CITI).equals(code)
        ) {
            // payu_citi is also chosen further down for CPMC and CITIENCC. Changing the Citi image
            // means updating both branches.
            placeholder = payu_citi
        } else if (hashOf(CORP).equals(code)
            || hashOf(CRPB).equals(code)
            || hashOf(CRBP).equals(code)
        ) {
            placeholder = payu_corporation_bank
        } else if (hashOf(CSBN).equals(code)
            || hashOf(CSBNBTPV).equals(code)
        ) {
            placeholder = payu_catholic_syrianbank
        } else if (hashOf(CSMSNB).equals(code)
            || hashOf(COSBENCC).equals(code)
        ) {
            placeholder = payu_cosmos_bank
        } else if (hashOf(CUBB).equals(code)
            || hashOf(CIUBENCC).equals(code)
        ) {
            placeholder = payu_city_union_bank
        } else if (hashOf(DBSB).equals(code)
            || hashOf(DBSSENCC).equals(code)
        ) {
            placeholder = payu_dbs_bank
        } else if (hashOf(DCBB).equals(code)
            || hashOf(DCBLENCC).equals(code)
            || hashOf(DCBCORP).equals(code)
        ) {
            placeholder = payu_dcb
        } else if (hashOf(DENN).equals(code)
        ) {
            placeholder = payu_dena_bank
        } else if (hashOf(DLSB).equals(code)
            || hashOf(DLXBENCC).equals(code)
            || hashOf(DLSBCORP).equals(code)
            || hashOf(DLSNBTPV).equals(code)
        ) {
            placeholder = payu_dhanlaxmi_bank
        } else if (hashOf(DSHB).equals(code)
            || hashOf(DEUTENCC).equals(code)
        ) {
            placeholder = payu_deutsche_bank
        } else if (hashOf(FEDB).equals(code)
            || hashOf(FDRLENCC).equals(code)
            || hashOf(FEDERAL).equals(code)
            || hashOf(FEDED).equals(code)
        ) {
            placeholder = payu_federal_bank
        } else if (hashOf(HDFB).equals(code)
            || hashOf(HDFCENCC).equals(code)
            || hashOf(HDFCCONB).equals(code)
            || hashOf(HDFC).equals(code)
            || hashOf(HDFCD).equals(code)
            || hashOf(HDFNBTPV).equals(code)
        ) {
            placeholder = payu_hdfc_bank
        } else if (hashOf(ICIB).equals(code)
            || hashOf(ICICB).equals(code)
            || hashOf(ICICENCC).equals(code)
            || hashOf(ICICICNB).equals(code)
            || hashOf(ICICI).equals(code)
            || hashOf(ICICID).equals(code)
            || hashOf(ICINBTPV).equals(code)
        ) {
            placeholder = payu_icici_bank
        } else if (hashOf(IDBB).equals(code)
            || hashOf(IBKLENCC).equals(code)
            || hashOf(IDBC).equals(code)
        ) {
            placeholder = payu_idbi
        } else if (hashOf(IDFCNB).equals(code)
            || hashOf(IDFBENCC).equals(code)
            || hashOf(IDFNBTPV).equals(code)
        ) {
            placeholder = payu_idfc_bank
        } else if (hashOf(INDB).equals(code)
        ) {
            placeholder = payu_indian_bank
        } else if (hashOf(INGB).equals(code)
        ) {
            placeholder = payu_ing_vysya_bank
        } else if (hashOf(INIB).equals(code)
            || hashOf(INDUS).equals(code)
            || hashOf(INDBENCC).equals(code)
        ) {
            placeholder = payu_indus_ind_bank
        } else if (hashOf(INOB).equals(code)
            || hashOf(IOBAENCC).equals(code)
            || hashOf(IOB).equals(code)
            || hashOf(IOBNBTPV).equals(code)
        ) {
            placeholder = payu_indian_overseas_bank
        } else if (hashOf(JAKB).equals(code)
        ) {
            placeholder = payu_j_k_bank
        } else if (hashOf(JSBNB).equals(code)
        ) {
            placeholder = payu_janata_sahakari_bank_pune
        } else if (hashOf(KRKB).equals(code)
            || hashOf(KARBENCC).equals(code)
        ) {
            placeholder = payu_karnataka_bank
        } else if (hashOf(KRVB).equals(code)
            || hashOf(KVBLENCC).equals(code)
            || hashOf(KRVBC).equals(code)
            || hashOf(KVBNBTPV).equals(code)
        ) {
            placeholder = payu_karur_vysya_bank
        } else if (hashOf(LAZYPAY).equals(code)
        ) {
            placeholder = payu_emi_lazy_pay
        } else if (hashOf(LVBD).equals(code)
            || hashOf(LVRB).equals(code)
            || hashOf(LVBNBTPV).equals(code)
            || hashOf(LVCB).equals(code)
        ) {
            placeholder = payu_laxmi_vilas_bank
        } else if (hashOf(OBCB).equals(code)
            || hashOf(ORBCENCC).equals(code)
            || hashOf(OBCNBTPV).equals(code)
        ) {
            placeholder = payu_oriental_bank_of_commerce
        } else if (hashOf(PMNB).equals(code)
        ) {
            placeholder = payu_punjab_maharashtra_co_operative_bank_limited
        } else if (hashOf(PNBB).equals(code)
            || hashOf(PUNBENCC).equals(code)
            || hashOf(PNBNBTPV).equals(code)
            || hashOf(CPNB).equals(code)
        ) {
            placeholder = payu_punjab_national_bank
        } else if (hashOf(PSBNB).equals(code)
            || hashOf(PSIBENCC).equals(code)
        ) {
            placeholder = payu_punjab_sind_bank
        } else if (hashOf(RBL).equals(code)
            || hashOf(RATNENCC).equals(code)
            || hashOf(RTN).equals(code)
        ) {
            placeholder = payu_rbl
        } else if (hashOf(RYBS).equals(code)
        ) {
            placeholder = payu_royal_bank_of_scotland
        } else if (hashOf(SBBJB).equals(code)
            || hashOf(SBNCORP).equals(code)
            || hashOf(SBTB).equals(code)
            || hashOf(SBI).equals(code)
            || hashOf(SBPB).equals(code)
            || hashOf(SBINBTPV).equals(code)
            || hashOf(SBMB).equals(code)
            || hashOf(SBIB).equals(code)
            || hashOf(SBINENCC).equals(code)
            || hashOf(SBHB).equals(code)
        ) {
            // Ten different codes, including SBI and the ENCC and NBTPV variants, all map to this
            // one drawable.
            placeholder = payu_state_bank_of_india_corporate
        } else if (hashOf(SCBNB).equals(code)
            || hashOf(SDCB).equals(code)
            || hashOf(SCB).equals(code)
            || hashOf(SCBLENCC).equals(code)
            || hashOf(SCBNBTPV).equals(code)
        ) {
            placeholder = payu_standard_chartered_bank
        } else if (hashOf(SOIB).equals(code)
            || hashOf(SIBLENCC).equals(code)
        ) {
            placeholder = payu_south_india_bank
        } else if (hashOf(SRSWT).equals(code)
        ) {
            placeholder = payu_saraswat_bank
        } else if (hashOf(SVCB).equals(code)
            || hashOf(SVCNB).equals(code)
        ) {
            placeholder = payu_shamrao_vithal
        } else if (hashOf(SYDB).equals(code)
            || hashOf(SYNBENCC).equals(code)
            || hashOf(SYNDB).equals(code)
        ) {
            placeholder = payu_syndicate_bank
        } else if (hashOf(TBON).equals(code)
        ) {
            placeholder = payu_the_nainital_bank
        } else if (hashOf(TMBB).equals(code)
            || hashOf(TMBLENCC).equals(code)
        ) {
            placeholder = payu_tamilnad_mercantile_bank
        } else if (hashOf(UBIB).equals(code)
            || hashOf(UBINENCC).equals(code)
            || hashOf(UBIBC).equals(code)
        ) {
            placeholder = payu_union_bankof_india
        } else if (hashOf(UCOB).equals(code)
            || hashOf(UCBAENCC).equals(code)
        ) {
            placeholder = payu_uco_bank
        } else if (hashOf(UNIB).equals(code)
            || hashOf(UTBIENCC).equals(code)
        ) {
            placeholder = payu_united_bank_of_india
        } else if (hashOf(VJYB).equals(code)
        ) {
            placeholder = payu_vijaya_bank
        } else if (hashOf(YESB).equals(code)
            || hashOf(YES).equals(code)
            || hashOf(YESBENCC).equals(code)
            || hashOf(YESNBTPV).equals(code)
        ) {
            placeholder = payu_yes_bank
        } else if (hashOf(HSBC).equals(code)) {
            placeholder = payu_hsbc
        } else if (hashOf(ONEC).equals(code)) {
            placeholder = payu_one_card
        } else if (hashOf(AUSF).equals(code)) {
            // payu_au_bank is chosen here for AUSF and again below for AUBLENCC. payu_payzapp is
            // likewise reached from both BMNN and PAYZ/ZIPCASH.
            placeholder = payu_au_bank
        } else if (hashOf(AMZPAY).equals(code)) {
            placeholder = payu_amazon
        } else if (hashOf(BKASH).equals(code)) {
            placeholder = payu_bkash
        } else if (hashOf(CPMC).equals(code)
            || hashOf(CITIENCC).equals(code)
        ) {
            placeholder = payu_citi
        } else if (hashOf(DONE).equals(code)) {
            placeholder = payu_done_card
        } else if (hashOf(FREC).equals(code)) {
            placeholder = payu_freecharge
        } else if (hashOf(ICASH).equals(code)
            || hashOf(IDM).equals(code)
        ) {
            placeholder = payu_icash
        } else if (hashOf(ITZC).equals(code)
        ) {
            placeholder = payu_itzcash
        } else if (hashOf(JIOM).equals(code)
        ) {
            placeholder = payu_jio_money
        } else if (hashOf(OLAM).equals(code)
        ) {
            placeholder = payu_ola_money
        } else if (hashOf(OXICASH).equals(code)
        ) {
            placeholder = payu_oxigen
        } else if (hashOf(PAYCASH).equals(code)
        ) {
            placeholder = payu_paycash
        } else if (hashOf(PAYTM).equals(code)
            || hashOf(PYTMENCC).equals(code)
        ) {
            placeholder = payu_paytm
        } else if (hashOf(PAYZ).equals(code)
            || hashOf(ZIPCASH).equals(code)
        ) {
            placeholder = payu_payzapp
        } else if (hashOf(PHONEPE).equals(code)
            || hashOf(PPINAPP).equals(code)
            || hashOf(PPINTENT).equals(code)
            || hashOf(PPSDKLES).equals(code)
        ) {
            placeholder = payu_phonepe
        } else if (hashOf(TEZ).equals(code)
            || "google_pay".equals(code)
        ) {
            // Besides hashOf(TEZ), this branch also matches the literal string google_pay as
            // passed in, without hashing. It is one of only two unhashed comparisons in the chain.
            placeholder = payu_google_pay
        } else if (hashOf(YESW).equals(code)
        ) {
            placeholder = payu_yespay
        } else if ("162b".equals(code)
            || hashOf(KOTAK).equals(code)
            || hashOf(KKBKENCC).equals(code)
            || hashOf(KOTAKD).equals(code)
        ) {
            // The first condition of this branch compares the caller's code with a fixed literal
            // directly instead of going through hashOf. The other three conditions use the usual
            // hashed comparison.
            placeholder = payu_kotak
        } else if (hashOf(VISA).equals(code)) {
            placeholder = payu_visa
        } else if (hashOf(DISCOVER).equals(code)) {
            placeholder = payu_discover
        } else if (hashOf(MAST).equals(code)) {
            placeholder = payu_master_card
        } else if (hashOf(MAES).equals(code)
            || hashOf(SMAE).equals(code)
        ) {
            placeholder = payu_maestro
        } else if (hashOf(JCB).equals(code)) {
            placeholder = payu_jcb
        } else if (hashOf(RUPAY).equals(code)
            || hashOf(RUPAYCC).equals(code)
        ) {
            placeholder = payu_rupay
        } else if (hashOf(AMEX).equals(code)) {
            placeholder = payu_amex
        } else if (hashOf(DINR).equals(code)) {
            placeholder = payu_dinersclub
        } else if (hashOf(USFBENCC).equals(code)) {
            placeholder = payu_ujjivan_bank
        } else if (hashOf(AUBLENCC).equals(code)) {
            placeholder = payu_au_bank
        } else if (hashOf(ESFBENCC).equals(code)) {
            placeholder = payu_equitas_bank
        } else if (hashOf(JSFBENCC).equals(code)
            || hashOf(JANANB).equals(code)
        ) {
            // From the currency codes down to the end, each branch tests a single constant against
            // a single drawable.
            placeholder = payu_jana_bank
        } else if (hashOf(USD).equals(code)) {
            placeholder = payu_usd
        } else if (hashOf(EUR).equals(code)) {
            placeholder = payu_eur
        } else if (hashOf(JPY).equals(code)) {
            placeholder = payu_jpy
        } else if (hashOf(GBP).equals(code)) {
            placeholder = payu_gbp
        } else if (hashOf(CHF).equals(code)) {
            placeholder = payu_chf
        } else if (hashOf(SEK).equals(code)) {
            placeholder = payu_sek
        } else if (hashOf(DKK).equals(code)) {
            placeholder = payu_dkk
        } else if (hashOf(NOK).equals(code)) {
            placeholder = payu_nok
        } else if (hashOf(SGD).equals(code)) {
            placeholder = payu_sgd
        } else if (hashOf(AUD).equals(code)) {
            placeholder = payu_aud
        } else if (hashOf(CAD).equals(code)) {
            placeholder = payu_cad
        } else if (hashOf(AED).equals(code)) {
            placeholder = payu_aed
        } else if (hashOf(HKD).equals(code)) {
            placeholder = payu_hkd
        } else if (hashOf(QAR).equals(code)) {
            placeholder = payu_qar
        } else if (hashOf(SAR).equals(code)) {
            placeholder = payu_sar
        } else if (hashOf(OMR).equals(code)) {
            placeholder = payu_omr
        } else if (hashOf(ZAR).equals(code)) {
            placeholder = payu_zar
        } else if (hashOf(MYR).equals(code)) {
            placeholder = payu_myr
        } else if (hashOf(KWD).equals(code)) {
            placeholder = payu_kwd
        } else if (hashOf(MUR).equals(code)) {
            placeholder = payu_mur
        } else if (hashOf(LKR).equals(code)) {
            placeholder = payu_lkr
        } else if (hashOf(KES).equals(code)) {
            placeholder = payu_kes
        } else if (hashOf(NZD).equals(code)) {
            placeholder = payu_nzd
        } else if (hashOf(THB).equals(code)) {
            placeholder = payu_thb
        } else if (hashOf(BDT).equals(code)) {
            placeholder = payu_bdt
        } else if (hashOf(CNY).equals(code)) {
            placeholder = payu_cny
        } else if (hashOf(NPR).equals(code)) {
            placeholder = payu_npr
        } else if (hashOf(BHD).equals(code)) {
            placeholder = payu_bhd
        } else if (hashOf(INR).equals(code)) {
            placeholder = payu_inr
        } else if (hashOf(BAJFIN).equals(code)) {
            placeholder = payu_emi_bajaj_finserv
        } else if (hashOf(TWID).equals(code)) {
            placeholder = payu_rewards_twid
        } else if (hashOf(BDBLENCC).equals(code)) {
            placeholder = payu_bandhan_bank
        } else if (hashOf(SODEXO).equals(code)) {
            placeholder = payu_sodexo
        } else if (hashOf(PLUXEE).equals(code)) {
            placeholder = payu_pluxee
        } else if (hashOf(ZESTMONEY).equals(code)) {
            placeholder = payu_emi_zest_money
        } else if (hashOf(SIMPL).equals(code)) {
            // No else branch exists, so an unknown code falls through to the lookup below with the
            // fallback resource.
            placeholder = payu_simpl
        }
        // AppCompatResources resolves the chosen id against the stored context. The result can be
        // null, and the next step handles that case.
        val drawable = AppCompatResources.getDrawable(context, placeholder)
        // When no drawable is found, the callback still fires, with a null bitmap, so callers must
        // handle a missing image.
        val bitmap = if (drawable != null) {
            androidx.core.graphics.drawable.b.a(drawable)
        } else {
            null
        }
        // The result carries no URL, width or timeout, only the Bitmap type marker and the bitmap.
        // This lets the caller tell it apart from a URL load result.
        asyncCallback.onBitmapReceived(
            code,
            ImageDetails(null, null, null, DrawableType.Bitmap, bitmap)
        )

    }

    /**
     * Unlike the four-argument overload, this one has no empty-URL check and no callbackMap
     * deduplication. Every call queues its own ImageLoaderTaskChainCmd on the shared executor, and
     * a null URL is passed straight to that command.
     */
    fun getBitmapFromURL(url: String?, callback: BitmapCallback) {
        AssetExecutors.executor.execute(ImageLoaderTaskChainCmd(url, callback))
    }

    @Keep
    companion object {
        /**
         * Holds the single instance for the process. It stays null until the first getInstance
         * call.
         */
        private var INSTANCE: AssetManager? = null
        @Synchronized
        fun getInstance(context: Context): AssetManager {
            // Returns INSTANCE when it is set; otherwise a new AssetManager is built around the
            // given context's application context, kept as INSTANCE.
            return INSTANCE ?: AssetManager(context.applicationContext).also { INSTANCE = it }
        }
    }

}
