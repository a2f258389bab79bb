/*
 * Dispatches PARSE_UNREGISTERED and answers true only when the context's v flag is set. Otherwise
 * nothing is dispatched and it answers false, so ActionScript can tell whether anything was
 * requested.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.events.ParseEvent;
import com.elsarix.extension.parse.util.FREUtils;

public class UnregisterFunction implements FREFunction 
{
	public static String TAG = UnregisterFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			ParseContext 	pContext	= (ParseContext)context;
			boolean 		requested	= false;		
			if (pContext.v)
			{
				requested = true;
				// The level is left empty, and ParseExtensionTest reads the code as
				// "parse:unregistered", after register's event.
				context.dispatchStatusEventAsync( ParseEvent.PARSE_UNREGISTERED, "" );
			}
			result = FREObject.newObject( requested );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
