/*
 * Runs one of two deferred actions when invoked with no arguments, using the target and two
 * arguments stored at construction. kind picks the action. Kind 0 sends a named call with data
 * over the plugin's method channel and reports any failure as an error. Any other kind combines
 * two StateFlows through StateFlowsKt.b with the target function.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;
import com.stripe.android.uicore.utils.StateFlowsKt;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class ChannelInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public ChannelInvoker(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        // kind selects which of the merged lambda bodies runs
        switch (this.kind) {
            case 0: {
                CheckoutPlugin checkoutPlugin = (CheckoutPlugin) this.target;
                String method = (String) this.firstArg;
                Object data = this.secondArg;
                // Any exception from invokeMethod is reported as error code 101 with the message
                // "Invalid method name", not only a bad name, and Unit is still returned.
                try {
                    MethodChannel channel = checkoutPlugin.channel;
                    channel.invokeMethod(method, data);
                } catch (Exception exception) {
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setErrorMessage("Invalid method name");
                    errorResponse.setErrorCode(101);
                    checkoutPlugin.sendError(errorResponse);
                }
                return Unit.INSTANCE;
            }
            default: {
                // These casts throw ClassCastException unless the constructor got two StateFlows and
                // a target of type Function2.
                StateFlow firstFlow = (StateFlow) this.firstArg;
                StateFlow secondFlow = (StateFlow) this.secondArg;
                return StateFlowsKt.b((Function2) this.target, firstFlow, secondFlow);
            }
        }
    }
}
