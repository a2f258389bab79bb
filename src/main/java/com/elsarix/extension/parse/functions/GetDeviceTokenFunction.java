package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.util.FREUtils;

public class GetDeviceTokenFunction implements FREFunction 
{
	public final static String TAG = GetDeviceTokenFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			String deviceToken	= "";
			// Always returns an empty string as the token. If the conversion throws, the error is
			// reported and null is returned.
			result = FREObject.newObject( deviceToken );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
