/*
 * Returns the ParseContext.IMPLEMENTATION constant as a string, which ParseExtensionTest expects
 * to be "Android". The arguments are ignored, and null comes back only if building the value
 * fails.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.util.FREUtils;

public class ImplementationFunction implements FREFunction 
{
	public static String TAG = ImplementationFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			result = FREObject.newObject( ParseContext.IMPLEMENTATION );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
