/*
 * Handles a register request: when the ParseContext's v field is true, it queues a
 * register-success status event with an empty payload and returns true; otherwise it returns false
 * and dispatches nothing.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.events.ParseEvent;
import com.elsarix.extension.parse.util.FREUtils;

public class RegisterFunction implements FREFunction 
{
	public static String TAG = RegisterFunction.class.getSimpleName();

	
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
				// Dispatch is asynchronous, so listeners do not run inside this call.
				context.dispatchStatusEventAsync( ParseEvent.PARSE_REGISTER_SUCCESS, "" );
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
