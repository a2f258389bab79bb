/*
 * Passes ActionScript's active flag from args[0] to ApplicationState. PushTest shows later pushes
 * reported as foreground after true and background after false. The call always returns null, and
 * a missing or non-boolean argument is only logged.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.util.ApplicationState;
import com.elsarix.extension.parse.util.FREUtils;

public class ApplicationActivateFunction implements FREFunction 
{
	public static String TAG = ApplicationActivateFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			ApplicationState.setActive( args[0].getAsBool() );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
