/*
 * Checks a developer key passed from ActionScript, stores the verdict on the context and returns
 * it as a boolean.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.licence.DeveloperKey;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.util.FREUtils;

public class VDKFunction implements FREFunction 
{
	public static String TAG = VDKFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			ParseContext 	pContext	= (ParseContext)context;
			// The developer key in args[0] decides pContext.v, which gates register,
			// unregister and notificationsEnabled.
			pContext.v = DeveloperKey.isValid( args[0].getAsString() );
			// The DeveloperKey shown returns false for any key, so this answers false. A missing
			// argument throws at args[0] before v is assigned, leaving it unchanged, and the call
			// returns null.
			result = FREObject.newObject( pContext.v );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
