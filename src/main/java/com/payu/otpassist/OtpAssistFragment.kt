/*
 * Builds or reuses an OtpAssistViewModel, ties each of its LiveData fields to a view of this
 * screen, and starts the payment once from the "post_data" argument. The view model pushes status
 * text, progress and error messages, the native OTP entry, the bank page (posted URL or inline ACS
 * template) and the secure custom-tab flow. The submit and resend buttons call back into it.
 * Because the instance is retained, viewModel outlives view recreation, and the created flag keeps
 * startPayment from running twice. The companion's a closes the screen.
 */
package com.payu.otpassist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.payu.olamoney.utils.PaymentUtils
import com.payu.otpassist.viewmodel.OtpAssistViewModel

/**
 * The OTP assist screen: starts the payment from its "post_data" argument and shows what the view
 * model says (native OTP entry, bank page, secure web view). Hosted by PayUOtpAssistActivity, or by
 * the merchant's activity when it comes from openSeamless.
 */
internal class OtpAssistFragment(@Suppress("UNUSED_PARAMETER") unused: Any? = null) : Fragment() {
    companion object {
        /** Closes the screen as the payment flow ends: the host activity, or this fragment in the merchant's one. */
        @JvmStatic
        fun a(fragment: OtpAssistFragment) {
            // With no activity attached nothing is closed. PayUOtpAssistActivity is finished as a
            // whole. In any other host activity only this fragment is removed, and the activity
            // keeps running.
            val host = fragment.activity ?: return
            if (host is PayUOtpAssistActivity) host.finish()
            else fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Null until the first onViewCreated, then kept across view recreation because the instance is
     * retained.
     */
    var viewModel: OtpAssistViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so viewModel, through configuration changes.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.payu_fragment_otp_assist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val host = requireActivity()
        // True only for the first view of this instance. It gates startPayment at the end, so a
        // recreated view only rebinds its observers.
        val created = viewModel == null
        // getAnalytics must give non-null here, or !! throws.
        val vm = viewModel ?: OtpAssistViewModel(host.application, PaymentUtils.getAnalytics(host)!!)
        viewModel = vm
        // Re-pointed at the current activity each time, since after recreation the earlier one is
        // gone.
        vm.fragmentManager = host
        (host as? PayUOtpAssistActivity)?.viewModel = vm
        val status = view.findViewById<TextView>(R.id.tvStatus)
        val progress = view.findViewById<TextView>(R.id.tvProgress)
        val error = view.findViewById<TextView>(R.id.tvError)
        val otp = view.findViewById<EditText>(R.id.etOtp)
        val submit = view.findViewById<Button>(R.id.btnSubmit)
        val resend = view.findViewById<Button>(R.id.btnResend)
        val webView = view.findViewById<WebView>(R.id.webView)
        // Tied to viewLifecycleOwner, so the observers go with the view and are not doubled when
        // the view is rebuilt.
        fun <T> show(data: MutableLiveData<T>, action: (T) -> Unit) = data.observe(viewLifecycleOwner) { action(it) }
        show(vm.statusLiveData) { status.text = it }
        show(vm.progressMessageLiveData) { progress.text = it }
        // Progress and processing messages share one view, so the latest posted one wins. Errors
        // and submit results do the same below.
        show(vm.processingMessageLiveData) { progress.text = it }
        show(vm.submitResultLiveData) { error.text = it }
        show(vm.errorLiveData) { error.text = it }
        show(vm.toastLiveData) { Toast.makeText(host, it, Toast.LENGTH_SHORT).show() }
        // Any response value, whatever its content, reveals the OTP field, submit and resend.
        show(vm.responseLiveData) {
            for (v in listOf(otp, submit, resend)) v.visibility = View.VISIBLE
        }
        show(vm.resendEnabledLiveData) { resend.isEnabled = it }
        show(vm.resendTextLiveData) { resend.text = it }
        show(vm.showResendLiveData) { resend.visibility = if (it == true) View.VISIBLE else View.GONE }
        show(vm.issuerUrlLiveData) {
            webView.visibility = View.VISIBLE
            // The issuer URL must be non-null. Missing post data is posted as an empty body.
            webView.postUrl(it!!, (vm.issuerPostDataLiveData.value ?: "").toByteArray())
        }
        show(vm.acsTemplateLiveData) {
            webView.visibility = View.VISIBLE
            // A null template loads an empty page.
            webView.loadDataWithBaseURL(null, it ?: "", "text/html", "UTF-8", null)
        }
        // Binds the custom tabs service for vm.chromePackage, starts the status-check foreground
        // service, then opens acsUrl in that same package.
        show(vm.secureFlowLiveData) {
            CustomTabsClient.bindCustomTabsService(host, vm.chromePackage, vm.customTabsConnection)
            host.startService(Intent(host, CheckTxnStatusForegroundService::class.java).setAction("com.payu.otpassist.START_API_CALL"))
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(vm.acsUrl)).setPackage(vm.chromePackage))
        }
        show(vm.loadingFinishedLiveData) {
            // Posted to the main looper, so it runs after the current message finishes.
            android.os.Handler(android.os.Looper.getMainLooper()).post(androidx.media3.exoplayer.analytics.f(this, 4))
        }
        submit.setOnClickListener { vm.submitOtp(otp.text.toString(), true) }
        resend.setOnClickListener { vm.resendOtp() }
        // A missing argument starts the payment with an empty string.
        if (created) vm.startPayment(arguments?.getString("post_data") ?: "")
    }
}
