/*
 * Defines the status-event codes sent to the runtime for registration and notification states, and
 * turns an Android Intent's extras into a JSON string used as a notification event payload.
 */
package com.elsarix.extension.parse.events;

import android.content.Intent;

import com.elsarix.extension.parse.ParseExtension;
import com.elsarix.extension.parse.util.FREUtils;

import java.util.Set;

import org.json.JSONObject;

public class ParseEvent 
{	
	public static String PARSE_REGISTERING			= "parse:registering";
	public static String PARSE_REGISTER_SUCCESS		= "parse:register:success";
	public static String PARSE_REGISTER_FAILED		= "parse:register:failed";
	public static String PARSE_UNREGISTERED			= "parse:unregistered";
	
	public static String NOTIFICATION_SELECTED				= "parse:notification:selected";
	public static String NOTIFICATION_RECEIVED				= "parse:notification:received";
	
	public static String NOTIFICATION_RECEIVED_FOREGROUND	= "parse:notification:received:foreground";
	public static String NOTIFICATION_RECEIVED_BACKGROUND	= "parse:notification:received:background";
	
	
	/**
	 * Returns "" when the intent or its extras are null, or when building the JSON throws; the
	 * error is then reported through FREUtils with the shared extension context.
	 */
	public static String getNotificationPayloadForEvent( Intent intent )
	{
		String payload = "";
		try
		{
			if (intent != null)
			{
				if (intent.getExtras() != null)
				{
					Set<String> keys = intent.getExtras().keySet();
					JSONObject json = new JSONObject();
					for	 (String key : keys)
					{
						// Non-string extras come back as null from getStringExtra, and putting
						// null removes the key, so extras {alert:"Hi", count:3} give
						// {"alert":"Hi"}.
						json.put(key, intent.getStringExtra(key));
					}
					payload = json.toString();
				}
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( ParseExtension.context, e  );
		}
		
		return payload;
	}

}
