/*
 * Installs a process-wide handler for uncaught exceptions at startup; the handler logs the
 * exception message and a file:line trace through NativeHelper, then asks NativeHelper to exit the
 * app.
 */
package com.pridetra;

import android.app.Application;
import android.util.Log;

import com.pridetra.ext.NativeHelper;

public class MyApplication extends Application {
	
	@Override
	public void onCreate(){
		super.onCreate();
		// This is set before anything else in onCreate, so an uncaught exception on any thread
		// reaches MyExceptionHandler.
		Thread.setDefaultUncaughtExceptionHandler(MyExceptionHandler);
		try{
		 Log.d("debug","Start Application");		
		}catch(Exception e){
		}
	}
	
  public static final Thread.UncaughtExceptionHandler MyExceptionHandler = new Thread.UncaughtExceptionHandler() {
        
		@Override
        public void uncaughtException(Thread thread, Throwable ex) {
			if (ex == null) {
				NativeHelper.log("Handler Uncaught Exception");
			} else {
				NativeHelper.log("Handler Uncaught Exception:"+ex.getMessage());

				StackTraceElement[] stacks = ex.getStackTrace();
				StringBuilder sb = new StringBuilder();
				sb.append("Exception:");

				if (stacks != null && stacks.length > 0) {
					for (StackTraceElement line : stacks) {
						if (line != null) {
							// Each frame becomes an indented line such as "\n    Foo.java:42" that
							// omits class and method; a null file name prints as "null".
							String detail = String.format("\n    %s:%d",line.getFileName(),line.getLineNumber());
							sb.append(detail);
							
						}
					}
				}
				NativeHelper.log(sb.toString());
			}

			// This runs on both branches, so every uncaught exception ends the app here.
			NativeHelper.exitApp();

        }
    };
	
}
