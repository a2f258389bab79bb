/*
 * Returns the installation id of the current Parse installation as a string.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.util.FREUtils;
import com.parse.ParseInstallation;

public class GetCurrentInstallation implements FREFunction 
{
	public static String TAG = GetCurrentInstallation.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			// Parse throws here until setupApplication has initialised it.
			result = FREObject.newObject( ParseInstallation.getCurrentInstallation().getInstallationId() );
		}
		catch (Exception e)
		{
			// Before setupApplication the failure lands here and is logged, and the call returns
			// null, as ParseSetupTest asserts; after setup the id comes back non-empty.
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
