package app.util3;

import o0oooOo0.oo0O00oo.o0O00000.oOOoOO0o_2;

public final   class Logger {

    public static final Logger INSTANCE = new Logger();
    /**
     * One shared logger tagged Base; every message is prefixed with the caller's tag and a space.
     */
    public static final app.mod.log.Logger.Base baseLogger = app.mod.log.Logger.create("Base");

    public  final   void  logDebug(final String tag, final String msg){
        oOOoOO0o_2.o0(tag , "tag");
        oOOoOO0o_2.o0(msg,"msg");
        // Both parts are null-checked first, so neither a null tag nor a null message reaches the
        // output.
        baseLogger.debug(tag + " " + msg);
    }


    public final  void logInfo(final String tag, final String message){
        oOOoOO0o_2.o0(tag,"tag");
        oOOoOO0o_2.o0(message,"msg");
        baseLogger.info(tag + " " + message);
    }
}
