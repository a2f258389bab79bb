/*
 * Returns the helper's subscription list to the runtime as an array of strings, giving an empty
 * array when the helper returns null.
 */
package com.elsarix.extension.parse.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.ParseContext;
import com.elsarix.extension.parse.util.FREUtils;

import java.util.List;

public class GetSubscriptionsFunction implements FREFunction 
{
	private static String TAG = GetSubscriptionsFunction.class.getSimpleName();

	
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREUtils.log( TAG, "call()" );
		FREObject result = null;
		try
		{
			// A context that is not a ParseContext throws here; the catch below reports it and the
			// caller gets null.
			ParseContext c = (ParseContext)context;
			List<String> subs = c.helper().getSubscriptions();
			if (subs != null)
			{
				// The array is sized to the list, so toArray fills it directly.
				result = FREUtils.GetStringArrayAsFREArray( subs.toArray( new String[subs.size()] ));
			}
			else
			{
				result = FREUtils.GetStringArrayAsFREArray( new String[] {} );
			}
		}
		catch (Exception e)
		{
			FREUtils.handleException( context, e );
		}

		return result;
	}
	
}
