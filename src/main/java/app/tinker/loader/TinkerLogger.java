/*
 * Sends String.format output to android.util.Log under the tag "SDLog" at info, warn or error
 * level. debug discards its arguments.
 */
package app.tinker.loader;

import android.util.Log;

import com.obrevo.mobile.annotation.JXCStub;

public class TinkerLogger {

    @JXCStub
    public static void debug( String format, Object... args){
    }
    @JXCStub
    public static void info(String format, Object... args){
        Log.i("SDLog",String.format(format,args));
    }

    @JXCStub
    public static void warn(String format, Object... args){
        Log.w("SDLog",String.format(format,args));
    }

    @JXCStub
    public static void error(String format, Object... args){
        Log.e("SDLog",String.format(format,args));
    }


}
