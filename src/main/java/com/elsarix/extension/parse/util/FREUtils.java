/*
 * Helpers shared by the extension's functions: debug logging, exception logging, and turning a
 * Java string array into an ActionScript array.
 */
package com.elsarix.extension.parse.util;

import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

public class FREUtils
{
	public static String TAG = FREUtils.class.getSimpleName();


	public static void log( String tag, String message )
	{
		Log.d( tag, message );
	}


	/**
	 * Logs the exception with its stack trace; context may be null.
	 */
	public static void handleException( FREContext context, Exception e )
	{
		// The context argument is unused, so every function's failure goes only to the log under
		// FREUtils's tag.
		Log.e( TAG, "exception", e );
	}


	/**
	 * Builds an array of the same length and fills index i with strings[i]. An empty input gives
	 * an empty array, and a null input throws to the caller.
	 */
	public static FREArray GetStringArrayAsFREArray( String[] strings ) throws Exception
	{
		FREArray array = FREArray.newArray( strings.length );
		for (int i = 0; i < strings.length; i++)
		{
			array.setObjectAt( i, FREObject.newObject( strings[i] ) );
		}
		return array;
	}
}
