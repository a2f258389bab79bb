/*
 * Reads an application id and client key from the runtime arguments, passes them to the helper's
 * setApplicationId, and returns its boolean outcome.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.util.FREUtils;

public class SetupApplicationFunction implements FREFunction {
	
	public static String TAG = SetupApplicationFunction.class.getSimpleName();

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREUtils.log( TAG, "call" );
		
		FREObject result = null;
		try {
			// Expects at least two arguments; with fewer, the index throws, the catch reports it,
			// and null is returned.
			String 		appId 		= args[0].getAsString();
			String 		clientKey 	= args[1].getAsString();
			ParseContext pc = (ParseContext)context;
			Boolean		res = pc.helper().setApplicationId( appId, clientKey );
			result = FREObject.newObject( res.booleanValue() );
			
		} catch (Exception e) {
			FREUtils.handleException( context, e );
		}

		return result;
	}

}
