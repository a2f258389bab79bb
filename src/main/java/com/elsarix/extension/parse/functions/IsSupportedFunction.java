/*
 * Answers true on every call that succeeds and ignores its arguments. Null comes back only if
 * building the value throws, and that failure is logged.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.util.FREUtils;

public class IsSupportedFunction implements FREFunction 
{
	public static String TAG = IsSupportedFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( true );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
