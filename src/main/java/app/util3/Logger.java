/*
 * Singleton that writes debug and info lines through one shared logger tagged "Base", joining the
 * caller's tag and message with a space, so ("Net", "ok") is logged as "Net ok".
 */
package app.util3;

import kotlin.jvm.internal.Intrinsics;

public final   class Logger {

    public static final Logger INSTANCE = new Logger();
    public static final app.log.Logger.Tagged baseLogger = app.log.Logger.tag("Base");

    public  final   void  logDebug(final String tag, final String msg){
        Intrinsics.checkNotNullParameter(tag , "tag");
        Intrinsics.checkNotNullParameter(msg,"msg");
        baseLogger.debug(tag + " " + msg);
    }


    public final  void logInfo(final String tag, final String message){
        Intrinsics.checkNotNullParameter(tag,"tag");
        Intrinsics.checkNotNullParameter(message,"msg");
        baseLogger.info(tag + " " + message);
    }
}
