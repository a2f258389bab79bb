/*
 * Lets ParseNotificationsReceiver dispatch from the intent that started the AIR app's main
 * activity. The call always returns null, and any failure, such as a null activity, is only
 * logged.
 */
package com.elsarix.extension.parse.functions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseNotificationsReceiver;
import com.elsarix.extension.parse.util.FREUtils;

public class CheckStartupDataFunction implements FREFunction 
{
	public static String TAG = CheckStartupDataFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			// Dispatches NOTIFICATION_SELECTED when the app was started from a notification.
			Activity activity = context.getActivity();
			// PushTest shows that a plain ACTION_MAIN launch dispatches nothing, and that an
			// ACTION_PUSH_RECEIVE launch dispatches the received events instead of selected.
			ParseNotificationsReceiver.handleIntent( activity, activity.getIntent() );
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
