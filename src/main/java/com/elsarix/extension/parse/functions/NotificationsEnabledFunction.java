/*
 * Returns to the runtime a boolean equal to the ParseContext's v field; any failure, including a
 * context of another type, is reported through FREUtils and yields null.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.util.FREUtils;

public class NotificationsEnabledFunction implements FREFunction 
{
	public static String TAG = NotificationsEnabledFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject result = null;
		try
		{
			ParseContext pContext = (ParseContext)context;
			// Stays false unless v is true.
			boolean 	enabled = false;
			if (pContext.v)
			{
				enabled = true;
			}
			result = FREObject.newObject( enabled );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
