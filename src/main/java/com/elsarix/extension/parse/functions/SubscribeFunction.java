/*
 * Subscribes to the channel named in args[0] through the context's helper and returns the helper's
 * boolean answer. A missing argument, or a context that isn't a ParseContext, is logged and gives
 * null.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.util.FREUtils;

public class SubscribeFunction implements FREFunction 
{
	public static String TAG = SubscribeFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			String 		channel 	= args[0].getAsString();
			ParseContext pc = (ParseContext)context;
			// SubscriptionsTest shows this answering false before setupApplication and true after
			// it, while getSubscriptions catches up only later.
			result = FREObject.newObject( pc.helper().subscribe( channel ) );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
