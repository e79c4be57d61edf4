/*
 * One class implements many unrelated callback interfaces, with b_3 holding the object the work
 * goes to and a holding a tag. Each override casts b_3 to the type it expects and forwards the
 * call. onTextChanged and onMessage also switch on a to pick the target, so the tag and the object
 * stored in b_3 must match. The secondary constructors set fixed tags (6, 8, 0) for their targets.
 */
package androidx.compose.runtime.snapshots

import androidx.media3.exoplayer.P
import com.cashfree.pg.core.api.utils.CFUPIUtil
import com.cashfree.pg.core.api.utils.ThreadUtil
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.reactnativestripesdk.a0
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEvent
import com.stripe.android.financialconnections.analytics.FinancialConnectionsEventListener
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.webviewflutter.PigeonApiFlutterAssetManager
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate
import io.flutter.plugins.webviewflutter.PigeonApiView
import io.flutter.plugins.webviewflutter.PigeonApiWebChromeClient
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings
import java.lang.reflect.Type
import java.util.ArrayList

class f(@JvmField val b_3: Any?, @JvmField val a: Int):
  androidx.media3.common.util.n.b<Any?>, com.google.android.gms.tasks.e<Any?>, CFUPIUtil.UPIAppsCallback,
  com.google.gson.internal.h<Any?>, ChipGroup.c, FinancialConnectionsEventListener, StripeEditText.AfterTextChangedListener,
  BasicMessageChannel.MessageHandler<Any?> {

  constructor(factory: com.google.gson.k, type: Type) : this(factory, 6)

  constructor(sdk: a0, module: com.reactnativestripesdk.z) : this(module, 8)

  /**
   * Tag 0: a() later casts b_3 back to a lambda and adds it to l.h, replacing l.h under the l.c
   * lock.
   */
  constructor(observer: kotlin.jvm.functions.Function2<*, *, *>) : this(observer as kotlin.jvm.internal.Lambda<*>, 0)
  
  override fun b(): Any? =
    (b_3 as com.google.gson.k).a()
  
  override fun d(o0: Any?, events: androidx.media3.common.j) =
    (o0 as androidx.media3.common.v.c).onEvents(
      (b_3 as P).f,
      androidx.media3.common.v.b(events)
    )
  
  fun a() {
    val observer = b_3 as kotlin.jvm.internal.Lambda<*>
    synchronized(l.c) { l.h = l.h.plus(observer) }
  }
  
  override fun onComplete(task: Task<Any?>) {
    val location = b_3 as com.baseflow.geolocator.location.c
    // When task.m() is false, the caller gets the locationServicesDisabled error and no success
    // value.
    if (!task.m()) {
      location.a.error(
        com.baseflow.geolocator.errors.b.locationServicesDisabled.toString(),
        com.baseflow.geolocator.errors.b.locationServicesDisabled.toDescription(),
        null
      )
      return
    }
    val response = task.i() as com.google.android.gms.location.e?
    if (response != null) {
      // Success is true only if the states object exists and a or b_3 is set; for example, a=false
      // and b_3=true gives true.
      val locationSettingsStates = response.a.b_3
      location.a.success(
        locationSettingsStates != null && (locationSettingsStates.a || locationSettingsStates.b_3)
      )
      return
    }
    // A null task result reports the same error as the check above.
    location.a.error(
      com.baseflow.geolocator.errors.b.locationServicesDisabled.toString(),
      com.baseflow.geolocator.errors.b.locationServicesDisabled.toDescription(),
      null
    )
  }
  
  override fun onUPIAppsFetched(e0: ArrayList<*>) {
    val activity = b_3 as CFDropSeamlessActivity
    // The list is stored on the activity before ripple.o(activity, 5) is posted to the UI thread,
    // so that work can read e_3.
    activity.e_3 = e0
    ThreadUtil.runOnUIThread(androidx.compose.material.ripple.o(activity, 5))
  }
  
  override fun onEvent(event: FinancialConnectionsEvent) {
    // g.i turns the event into a map, and a0.y sends it as onFinancialConnectionsEvent with the
    // module's u.
    val eventMap = com.reactnativestripesdk.utils.g.i(event)
    a0.y(
      (b_3 as com.reactnativestripesdk.z).u,
      "onFinancialConnectionsEvent",
      eventMap
    )
  }
  
  override fun onTextChanged(s: String) =
    when (a) {
      // Tag 9 selects CardInputWidget; any other tag goes to CardMultilineWidget.
      9 -> CardInputWidget.h(b_3 as CardInputWidget, s)
      else -> CardMultilineWidget.e(b_3 as CardMultilineWidget, s)
    }
  
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) =
    when (a) {
      // Tags 11 to 16 each map to one API's handler; any other tag, such as 17, falls through to
      // PigeonApiWebSettings.l.
      11 -> Messages.PathProviderApi.b(b_3 as Messages.PathProviderApi, message, reply)
      12 -> AndroidVideoPlayerApi.d(b_3 as AndroidVideoPlayerApi, message, reply)
      13 -> PigeonApiFlutterAssetManager.c(b_3 as PigeonApiFlutterAssetManager, message, reply)
      14 -> PigeonApiSslCertificate.e(b_3 as PigeonApiSslCertificate, message, reply)
      15 -> PigeonApiView.d(b_3 as PigeonApiView, message, reply)
      16 -> PigeonApiWebChromeClient.c(b_3 as PigeonApiWebChromeClient, message, reply)
      else -> PigeonApiWebSettings.l(b_3 as PigeonApiWebSettings, message, reply)
    }


}
