/*
 * Adapts a one-argument Kotlin callback to one of two uses, chosen by the selector i given at
 * construction. With selector 0, the target is a Flutter BasicMessageChannel reply and the
 * argument is a ResultHolder. Any other selector hands both the target and the argument to
 * com.ogury.ad.internal.x_2.c and returns its result.
 */
package app.ads2;

import com.ogury.ad.internal.d9_2;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import result.ResultHolder;

public final class ReplyHandler implements Function1 {
    public final int i;
    public final Object target;

    public ReplyHandler(Object obj, int i) {
        this.i = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.i) {
            case 0:
                {
                    // Forwards the result to the message reply, as an error list on failure.
                    Throwable error = ResultHolder.exceptionOrNull(((ResultHolder) obj).value);
                    BasicMessageChannel.Reply reply = (BasicMessageChannel.Reply) target;
                    // A non-null throwable sends the error list built by MessageUtils.toErrorList.
                    // Otherwise the success branch replies with no error data.
                    if (error != null) {
                        reply.reply(MessageUtils.toErrorList(error));
                    } else {
                        StandardMethodCodec codec = MessageUtils.codec;
                        reply.reply(kotlin.collections.s_2.c(null));
                    }
                    // Returning Unit lets Kotlin callers treat this branch as a function with no
                    // result.
                    return Unit.INSTANCE;
                }
            default:
                return com.ogury.ad.internal.x_2.c((com.ogury.ad.internal.x_2) target, (d9_2) obj);
        }
    }
}
